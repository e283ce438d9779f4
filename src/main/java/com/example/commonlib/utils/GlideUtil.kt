/*
 * Loads images into views through Glide, with presets for round and centre-cropped pictures.
 */
package com.example.commonlib.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

object GlideUtil {

    /**
     * The options are applied to every load, so callers pass a preset below or their own.
     */
    fun displayImage(context: Context, imageView: ImageView, url: String?, options: RequestOptions) {
        Glide.with(context).load(url).apply(options).into(imageView)
    }

    /** Round head pictures. */
    @JvmStatic
    fun getHeadOpt(): RequestOptions = RequestOptions.circleCropTransform()

    /** Square covers filling their view. */
    @JvmStatic
    fun getFangOptions(): RequestOptions = RequestOptions.centerCropTransform()
}
