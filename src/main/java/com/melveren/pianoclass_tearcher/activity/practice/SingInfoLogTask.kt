/*
 * Writes the activity's musicName and musiclibraryId to Bugly's log at error level under the
 * SingInfo tag.
 */
package com.melveren.pianoclass_tearcher.activity.practice

import com.tencent.bugly.crashreport.BuglyLog

internal class SingInfoLogTask(private val activity: SVGPlaySingActivity?) {

    fun invoke() {
        BuglyLog.e("SingInfo", "name:" + activity!!.musicName + "fileId:" + activity.musiclibraryId)
    }
}
