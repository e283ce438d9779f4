/*
 * Handles a failed temporary-save audio upload by showing a centered failure toast. It also sets
 * the view model's temp save live data to false.
 */
package com.melveren.aicourse.viewmodel

import com.example.commonlib.str
import com.example.commonlib.utils.ToastUtil
import com.melveren.feature_course.R

internal class TempSaveUploadError(private val vm: OfflineOneMainAiCourseVM) : () -> Unit {
    override fun invoke() {
        ToastUtil.showCenterToast(str(R.string.audio_upload_failed))
        vm._ldTempSaveCourse.value = false
    }

}
