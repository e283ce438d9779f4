/*
 * Sets up a FileUploader for temporary-save audio. Files get an mp3 suffix, success stores the
 * path and forwards the map, and failure shows a toast and flags the save as failed.
 */
package com.melveren.aicourse.viewmodel

import com.example.commonlib.utils.FileUploader

internal class TempSaveUploadConfig(
    private val map: MutableMap<String, Any?>,
    private val invoker: (Map<String, Any?>) -> Unit,
    private val vm: OfflineOneMainAiCourseVM
) : (FileUploader) -> Unit {
    override fun invoke(uploader: FileUploader) {
        uploader.suffix = "mp3"
        uploader.onSuccess = TempSaveAudioUploaded(map, invoker)
        uploader.onError = TempSaveUploadError(vm)
    }
}
