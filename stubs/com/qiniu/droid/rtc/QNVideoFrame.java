// Stand-in for Qiniu QNDroidRTC, which no registry serves: a raw video frame pushed into a custom track.
package com.qiniu.droid.rtc;

public class QNVideoFrame {
    public byte[] buffer;
    public int width;
    public int height;
    public long timestampNs;
}
