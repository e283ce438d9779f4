// Stand-in for Qiniu QNDroidRTC, which no registry serves: remote video figures.
package com.qiniu.droid.rtc;

public class QNRemoteVideoTrackStats {
    public int uplinkFrameWidth;
    public int uplinkFrameHeight;
    public int downlinkBitrate;
}
