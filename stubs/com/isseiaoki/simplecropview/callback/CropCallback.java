// Stand-in for SimpleCropView, which no registry serves: the cropped bitmap, before it is saved.
package com.isseiaoki.simplecropview.callback;

import android.graphics.Bitmap;

public interface CropCallback {
    void onSuccess(Bitmap cropped);
}
