// Stand-in for the ZEGO LiveRoom SDK, which no registry serves: the raw audio record callback.
package com.zego.zegoliveroom.callback;

public interface IZegoAudioRecordCallback2 {
    void onAudioRecordCallback(byte[] data, int dataLen, int sampleRate, int channels, int bitDepth);
}
