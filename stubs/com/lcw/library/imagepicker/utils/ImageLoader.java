// Stand-in for ImagePicker (lcw), which no registry serves: how the picker loads thumbnails.
package com.lcw.library.imagepicker.utils;

public interface ImageLoader {
}
