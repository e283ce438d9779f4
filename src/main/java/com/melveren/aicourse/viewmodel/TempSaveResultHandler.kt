/*
 * Publishes whether a temporary course save request succeeded to the view model's temp save live
 * data.
 */
package com.melveren.aicourse.viewmodel

import ysgq.yuehyf.com.communication.bean.HttpResult

internal class TempSaveResultHandler(private val vm: OfflineOneMainAiCourseVM) : (HttpResult<String>) -> Unit {
    override fun invoke(result: HttpResult<String>) {
        vm._ldTempSaveCourse.value = result.isSuccess
    }
}
