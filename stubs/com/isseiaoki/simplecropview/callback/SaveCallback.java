// Stand-in for SimpleCropView, which no registry serves: the crop save result.
package com.isseiaoki.simplecropview.callback;

import android.net.Uri;

public interface SaveCallback {
    void onSuccess(Uri outputUri);

    void onError();
}
