// Stand-in for Qiniu QNDroidRTC, which no registry serves: camera capture presets.
package com.qiniu.droid.rtc;

public enum QNVideoCaptureConfigPreset { CAPTURE_640x480, CAPTURE_1280x720 }
