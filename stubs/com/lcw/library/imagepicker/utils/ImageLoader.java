// Stand-in for ImagePicker (lcw), which no registry serves: how the picker loads thumbnails.
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(ImageView imageView, String imagePath);
}
