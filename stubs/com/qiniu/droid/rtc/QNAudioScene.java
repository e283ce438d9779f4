// Stand-in for Qiniu QNDroidRTC, which no registry serves: audio scenes.
package com.qiniu.droid.rtc;

public enum QNAudioScene { DEFAULT, VOICE_CHAT }
