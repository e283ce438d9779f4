// Stand-in for Qiniu QNDroidRTC, which no registry serves: a user's audio volume.
package com.qiniu.droid.rtc;

public class QNAudioVolumeInfo {
}
