// Stand-in for Qiniu QNDroidRTC, which no registry serves: camera events.
package com.qiniu.droid.rtc;

import org.qnwebrtc.Size;

import java.util.List;

public interface QNCameraEventListener {
    int[] onCameraOpened(List<Size> sizes, List<Integer> fpsList);

    void onCaptureStarted();

    void onCaptureStopped();

    void onError(int errorCode, String errorMessage);

    void onPushImageError(int errorCode, String errorMessage);
}
