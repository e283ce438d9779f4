// Stand-in for Qiniu QNDroidRTC, which no registry serves: renderer scaling modes.
package org.qnwebrtc;

public class RendererCommon {
    public enum ScalingType { SCALE_ASPECT_FIT, SCALE_ASPECT_FILL }
}
