// Stand-in for Qiniu QNDroidRTC, which no registry serves: hooks on outgoing audio packets.
package com.qiniu.droid.rtc;

import java.nio.ByteBuffer;

public interface QNAudioEncryptListener {
    int onPutExtraData(ByteBuffer extraData, int extraDataMaxSize);

    int onSetMaxEncryptSize(int size);

    int onEncrypt(ByteBuffer frame, int size, ByteBuffer encryptedFrame);
}
