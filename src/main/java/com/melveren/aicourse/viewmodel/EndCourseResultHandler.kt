/*
 * Sets the view model's course status to 4 after a successful end-of-course HTTP reply. A failed
 * reply leaves the status unchanged.
 */
package com.melveren.aicourse.viewmodel

import com.melveren.feature_course.databinding.bean.ITeacherComment
import ysgq.yuehyf.com.communication.bean.HttpResult

internal class EndCourseResultHandler(
    private val teacherComment: ITeacherComment?,
    private val vm: OfflineOneMainAiCourseVM) : (HttpResult<String>) -> Unit {
    override fun invoke(it: HttpResult<String>) {
        if (it.isSuccess) {
            vm.ldCourseStatus.value = if (teacherComment?.teacherComment.isNullOrEmpty() && teacherComment?.audioPath.isNullOrEmpty()) 4 else 4
        }
    }
}
