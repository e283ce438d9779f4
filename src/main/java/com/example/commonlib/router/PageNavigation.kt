package com.example.commonlib.router

import android.os.Bundle

object PageNavigation {

    @JvmStatic
    fun jumpActivity(path: String, bundle: Bundle?) = jump(path, bundle)

    /** Opens an H5 screen; the page's own data goes along as the bundle extra "businessData". */
    @JvmStatic
    fun jumpH5(path: String, bundle: Bundle, businessData: Bundle?) {
        bundle.putBundle("businessData", businessData)
        jump(path, bundle)
    }
}
