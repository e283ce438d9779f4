// Stand-in for ImagePicker (lcw), which no registry serves: the picker builder; the picker screen is not part of this build, so start does not open it and no result returns.
package com.lcw.library.imagepicker;

import android.app.Activity;

import com.lcw.library.imagepicker.utils.ImageLoader;

public class ImagePicker {
    private static final ImagePicker INSTANCE = new ImagePicker();

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImagePicker setTitle(String title) {
        return this;
    }

    public ImagePicker showCamera(boolean show) {
        return this;
    }

    public ImagePicker showImage(boolean show) {
        return this;
    }

    public ImagePicker showVideo(boolean show) {
        return this;
    }

    public ImagePicker filterGif(boolean filter) {
        return this;
    }

    public ImagePicker setSingleType(boolean single) {
        return this;
    }

    public ImagePicker setImageLoader(ImageLoader loader) {
        return this;
    }

    public void start(Activity activity, int requestCode) {
    }

    public void startLand(Activity activity, int requestCode) {
    }
}
