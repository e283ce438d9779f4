// Stand-in for the ZEGO avkit2 SDK, which no registry serves: the audio packet rewrite callback.
package com.zego.zegoavkit2.audioencryptdecrypt;

import java.nio.ByteBuffer;

public interface IZegoAudioEncryptDecryptCallback {
    int onAudioEncryptDecrypt(String streamID, ByteBuffer inData, int inDataLen, ByteBuffer outData, int maxOutBufLen);
}
