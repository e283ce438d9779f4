// Stand-in for ImagePicker (lcw), which no registry serves: the picker builder; start / startLand open the picker screen (ImagePickerActivity) for a result.
package com.lcw.library.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.lcw.library.imagepicker.utils.ImageLoader;

public class ImagePicker {
    /** Result extras: the chosen paths, or true when the user chose to shoot instead. */
    public static final String EXTRA_SELECT_IMAGES = "selectItems";
    public static final String EXTRA_IS_CAMERA = "isCamera";

    private static final ImagePicker INSTANCE = new ImagePicker();

    public String title;
    public boolean showCamera;
    public boolean showImage = true;
    public boolean showVideo = true;
    public boolean filterGif;
    public boolean singleType;
    public ImageLoader imageLoader;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public ImagePicker setTitle(String title) {
        this.title = title;
        return this;
    }

    public ImagePicker showCamera(boolean show) {
        showCamera = show;
        return this;
    }

    public ImagePicker showImage(boolean show) {
        showImage = show;
        return this;
    }

    public ImagePicker showVideo(boolean show) {
        showVideo = show;
        return this;
    }

    public ImagePicker filterGif(boolean filter) {
        filterGif = filter;
        return this;
    }

    /** True: pictures and videos are not chosen together. */
    public ImagePicker setSingleType(boolean single) {
        singleType = single;
        return this;
    }

    public ImagePicker setImageLoader(ImageLoader loader) {
        imageLoader = loader;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class), requestCode);
    }

    public void startLand(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class).putExtra(ImagePickerActivity.EXTRA_LAND, true), requestCode);
    }
}
