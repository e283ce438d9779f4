// Stand-in for Qiniu QNDroidRTC, which no registry serves: beauty filter levels.
package com.qiniu.droid.rtc;

public class QNBeautySetting {
    private final float smooth, whiten, redden;

    public QNBeautySetting(float smooth, float whiten, float redden) {
        this.smooth = smooth;
        this.whiten = whiten;
        this.redden = redden;
    }
}
