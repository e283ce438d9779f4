// Stand-in for Qiniu QNDroidRTC, which no registry serves: engine set-up and track creation; nothing is captured or sent.
package com.qiniu.droid.rtc;

import android.content.Context;

public class QNRTC {
    /**
     * Init, deinit, logging setup and log upload do nothing; the upload callback is never called.
     */
    public static void init(Context context, QNRTCSetting setting, Object eventListener) {
    }

    public static void deinit() {
    }

    public static void setLogConfig(QNLogConfig config) {
    }

    public static void uploadLog(QNUploadLogResultCallback callback) {
    }

    public static QNRTCClient createClient(QNClientEventListener listener) {
        return new QNRTCClient(listener);
    }

    public static QNMicrophoneAudioTrack createMicrophoneAudioTrack(QNMicrophoneAudioTrackConfig config) {
        return new QNMicrophoneAudioTrack(config.getTag());
    }

    public static QNCameraVideoTrack createCameraVideoTrack(QNCameraVideoTrackConfig config) {
        return new QNCameraVideoTrack(config.getTag());
    }

    public static QNCustomVideoTrack createCustomVideoTrack(QNCustomVideoTrackConfig config) {
        return new QNCustomVideoTrack(config.getTag());
    }
}
