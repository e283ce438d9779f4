package com.example.commonlib.utils

import android.os.Environment
import java.io.File

object FolderUtil {

    /** The recording of a one-to-one course, in the app's external files folder. */
    @JvmStatic
    fun getCourseRecordPathOne(packageName: String, courseId: String): String {
        val dir = File(Environment.getExternalStorageDirectory(), "Android/data/$packageName/files/record")
        dir.mkdirs()
        return File(dir, "$courseId.mp3").path
    }
}
