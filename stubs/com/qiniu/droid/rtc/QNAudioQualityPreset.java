// Stand-in for Qiniu QNDroidRTC, which no registry serves: microphone quality presets.
package com.qiniu.droid.rtc;

public enum QNAudioQualityPreset { STANDARD, HIGH_STEREO }
