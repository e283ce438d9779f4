// Stand-in for Qiniu QNDroidRTC, which no registry serves: the publish result.
package com.qiniu.droid.rtc;

public interface QNPublishResultCallback {
    void onPublished();

    void onError(int errorCode, String errorMessage);
}
