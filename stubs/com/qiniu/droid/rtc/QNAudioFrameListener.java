// Stand-in for Qiniu QNDroidRTC, which no registry serves: captured audio frames.
package com.qiniu.droid.rtc;

import java.nio.ByteBuffer;

public interface QNAudioFrameListener {
    void onAudioFrameAvailable(ByteBuffer buffer, int size, int bitsPerSample, int sampleRate, int numberOfChannels);
}
