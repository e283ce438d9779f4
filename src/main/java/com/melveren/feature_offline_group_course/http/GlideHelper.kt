package com.melveren.feature_offline_group_course.http

import android.text.TextUtils
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders

/**
 * Image URLs of the course storage refuse requests without the app's Referer; this wraps such a
 * URL for Glide with that header.
 */
object GlideHelper {
    private const val REFERER = "https://api.example"

    @JvmStatic
    fun loaderProtectURL(url: String?): Any? {
        if (TextUtils.isEmpty(url) || !url!!.startsWith("http")) return url
        return GlideUrl(url, LazyHeaders.Builder().addHeader("Referer", REFERER).build())
    }
}
