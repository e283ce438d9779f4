package com.example.commonlib.base

import android.app.Application

/**
 * Holds the running application for code that has no context at hand.
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        mApplication = this
    }

    companion object {
        @get:JvmName("application")
        lateinit var mApplication: BaseApplication
            private set

        @JvmStatic
        fun getMApplication(): BaseApplication = mApplication
    }
}
