// Stand-in for Qiniu QNDroidRTC, which no registry serves: hooks on incoming audio packets.
package com.qiniu.droid.rtc;

import java.nio.ByteBuffer;

public interface QNAudioDecryptListener {
    void onGetExtraData(ByteBuffer extraData, int extraDataSize);

    int onSetMaxDecryptSize(int size);

    int onDecrypt(ByteBuffer encryptedFrame, int size, ByteBuffer frame);
}
