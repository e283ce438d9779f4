// Stand-in for ImagePicker (lcw), which no registry serves: the Glide thumbnail loader.
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideLoader implements ImageLoader {
    @Override
    public void loadImage(ImageView imageView, String imagePath) {
        Glide.with(imageView.getContext()).load(imagePath).centerCrop().into(imageView);
    }
}
