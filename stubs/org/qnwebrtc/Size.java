// Stand-in for Qiniu QNDroidRTC, which no registry serves: a camera frame size.
package org.qnwebrtc;

public class Size {
    public int width;
    public int height;
}
