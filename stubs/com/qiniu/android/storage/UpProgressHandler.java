// Stand-in for the Qiniu storage SDK, which no registry serves: upload progress.
package com.qiniu.android.storage;

public interface UpProgressHandler {
    void progress(String key, double percent);
}
