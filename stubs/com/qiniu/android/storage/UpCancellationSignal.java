// Stand-in for the Qiniu storage SDK, which no registry serves: asked whether to cancel an upload.
package com.qiniu.android.storage;

public interface UpCancellationSignal {
    boolean isCancelled();
}
