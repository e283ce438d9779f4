// Stand-in for Qiniu QNDroidRTC, which no registry serves: the log upload result.
package com.qiniu.droid.rtc;

public interface QNUploadLogResultCallback {
    void onUploadLogResult(String fileName, int code, int remaining);
}
