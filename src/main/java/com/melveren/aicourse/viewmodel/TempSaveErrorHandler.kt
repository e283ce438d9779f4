/*
 * Marks a temporary course save as failed on the view model when the request errors. The message
 * and the exception are ignored.
 */
package com.melveren.aicourse.viewmodel

internal class TempSaveErrorHandler(private val vm: OfflineOneMainAiCourseVM) : (String, Throwable) -> Unit {
    override fun invoke(s: String, throwable: Throwable) {
        vm._ldTempSaveCourse.value = false
    }
}
