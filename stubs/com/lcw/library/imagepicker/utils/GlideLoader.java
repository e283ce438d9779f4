// Stand-in for ImagePicker (lcw), which no registry serves: the Glide thumbnail loader.
package com.lcw.library.imagepicker.utils;

public class GlideLoader implements ImageLoader {
}
