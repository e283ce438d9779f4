/*
 * Maps a successful HTTP reply to a course status on the view model: 3 when the teacher comment
 * has neither text nor audio, otherwise 4.
 */
package com.melveren.aicourse.viewmodel

import com.melveren.feature_course.databinding.bean.ITeacherComment
import ysgq.yuehyf.com.communication.bean.HttpResult

internal class DianpingResultHandler(
    private val teacherComment: ITeacherComment?,
    private val vm: OfflineOneMainAiCourseVM) : (HttpResult<String>) -> Unit {
    override fun invoke(it: HttpResult<String>) {
        if (it.isSuccess) {
            // A null teacherComment makes both checks true, so the status becomes 3.
            vm.ldCourseStatus.value = if (teacherComment?.teacherComment.isNullOrEmpty() && teacherComment?.audioPath.isNullOrEmpty()) 3 else 4
        }
    }
}
