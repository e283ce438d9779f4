/*
 * Keeps one lazily built Universal Image Loader option set per picture kind. build gives each set
 * the same placeholder for loading, empty URI and failure, and turns on memory and disk caching
 * and EXIF orientation. The square and avatar sets decode to RGB_565 and scale exactly, while the
 * upload set keeps ARGB_8888 and uses an integer sample size. The AI-room and lesson-list getters
 * hand back the avatar instance itself.
 */
package com.melveren.pianoclass_tearcher.utils;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.melveren.pianoclass_tearcher.R;

/**
 * Display options of the image loader, one set per kind of picture.
 */
public class ImageLoadoptions {
    private static DisplayImageOptions fangOptions;
    private static DisplayImageOptions headOptions;
    private static DisplayImageOptions uploadQupuOptions;

    private static DisplayImageOptions build(int defaultRes, ImageScaleType scaleType, Bitmap.Config config) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultRes)
                .showImageForEmptyUri(defaultRes)
                .showImageOnFail(defaultRes)
                .resetViewBeforeLoading(false)
                .considerExifParams(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(scaleType)
                .bitmapConfig(config)
                .build();
    }

    /** Score covers and other square pictures. */
    public static DisplayImageOptions getFangOptions() {
        if (fangOptions == null) {
            // RGB_565 stores two bytes per pixel against four for ARGB_8888, halving bitmap memory
            // but dropping transparency.
            fangOptions = build(R.drawable.load_default, ImageScaleType.EXACTLY, Bitmap.Config.RGB_565);
        }
        return fangOptions;
    }

    /** User avatars. */
    public static DisplayImageOptions getHeadOptions() {
        if (headOptions == null) {
            headOptions = build(R.drawable.headsculpture_default, ImageScaleType.EXACTLY, Bitmap.Config.RGB_565);
        }
        return headOptions;
    }

    /** Score pages picked or shot for upload, shown large. */
    public static DisplayImageOptions getUploadQupuOptions() {
        if (uploadQupuOptions == null) {
            // Keeps full color depth, and IN_SAMPLE_INT shrinks the decode by an integer factor
            // instead of scaling exactly to the view size.
            uploadQupuOptions = build(R.drawable.load_default, ImageScaleType.IN_SAMPLE_INT, Bitmap.Config.ARGB_8888);
        }
        return uploadQupuOptions;
    }

    /** Student avatars in the AI room. */
    public static DisplayImageOptions getAiStudentOptions() {
        // Same object as getHeadOptions, so any change to that set applies here too.
        return getHeadOptions();
    }

    /** Student avatars on the lesson list. */
    public static DisplayImageOptions getClassOptions() {
        return getHeadOptions();
    }
}
