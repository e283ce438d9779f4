/*
 * Reports a failed end-of-course audio upload with a centered toast that shows the audio upload
 * failure string.
 */
package com.melveren.aicourse.viewmodel

import com.example.commonlib.str
import com.example.commonlib.utils.ToastUtil
import com.melveren.feature_course.R

internal object EndCourseUploadError: () -> Unit {
    override fun invoke() {
        ToastUtil.showCenterToast(str(R.string.audio_upload_failed))
    }
}
