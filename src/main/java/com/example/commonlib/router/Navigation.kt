package com.example.commonlib.router

import android.app.Activity
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter

/** Opens the screen registered under the route path, with the bundle as its extras. */
fun jump(path: String, bundle: Bundle? = null) {
    ARouter.getInstance().build(path).with(bundle).navigation()
}

@JvmName("jumpPath")
fun String.jump(bundle: Bundle? = null) = jump(this, bundle)

/** Opens the screen for a result delivered to the activity's onActivityResult. */
fun jump(path: String, activity: Activity, requestCode: Int, bundle: Bundle? = null) {
    ARouter.getInstance().build(path).with(bundle).navigation(activity, requestCode)
}
