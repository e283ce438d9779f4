// Stand-in for Qiniu QNDroidRTC, which no registry serves: engine settings, only held.
package com.qiniu.droid.rtc;

public class QNRTCSetting {
    /**
     * Held only; the stub engine never reads these settings.
     */
    private boolean maintainResolution, hwCodecEnabled;
    private QNAudioScene audioScene = QNAudioScene.DEFAULT;

    public QNRTCSetting setMaintainResolution(boolean maintainResolution) {
        this.maintainResolution = maintainResolution;
        return this;
    }

    public QNRTCSetting setHWCodecEnabled(boolean hwCodecEnabled) {
        this.hwCodecEnabled = hwCodecEnabled;
        return this;
    }

    public QNRTCSetting setAudioScene(QNAudioScene audioScene) {
        this.audioScene = audioScene;
        return this;
    }
}
