/*
 * Builds a new mutable map of common request parameters that vary by role, and exposes the role
 * checks and the application's package name.
 */
package com.example.commonlib.utils

import android.content.Context
import com.example.commonlib.base.BaseApplication
import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils
import ysgq.yuehyf.com.communication.utils.DeviceUtils

object CommonUtil {

    @JvmStatic
    fun getCommonRequestParam(context: Context): MutableMap<String, Any> {
        val commonParams = mutableMapOf<String, Any>()
        // isStudent compares two different literals, so it returns false and deviceNo is taken
        // from the stored deviceToken preference.
        commonParams.put(
            "deviceNo",
            if (isStudent()) DeviceUtils.getUniqueDeviceId() else SharedPreferencesUtils.getString(
                "deviceToken"
            )
        )
        commonParams.put("systemType", if (isStudent()) 4 else 3)
        commonParams.put("terminal", 3)
        // type is stored as a String ("2" for the non-student role), while systemType and terminal
        // are stored as Int.
        commonParams.put("type", (if (isStudent()) 1 else 2).toString())
        return commonParams
    }

    @JvmStatic
    fun isTeacher(): Boolean {
        return "teacher" == "teacher"
    }

    @JvmStatic
    fun isStudent(): Boolean {
        return "teacher" == "student"
    }

    @JvmStatic
    fun getPackageName(): String {
        return BaseApplication.mApplication.packageName
    }

}
