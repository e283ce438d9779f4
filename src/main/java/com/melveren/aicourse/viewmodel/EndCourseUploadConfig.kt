/*
 * Sets up a FileUploader for end-of-course audio. It uses an mp3 suffix, stores the path and
 * forwards the map on success, and shows a toast on error.
 */
package com.melveren.aicourse.viewmodel

import com.example.commonlib.utils.FileUploader

internal class EndCourseUploadConfig(
    private val map: MutableMap<String, Any?>,
    private val invoker: (Map<String, Any?>) -> Unit
) : (FileUploader) -> Unit {
    override fun invoke(uploader: FileUploader) {
        uploader.suffix = "mp3"
        uploader.onSuccess = EndCourseAudioUploaded(map, invoker)
        uploader.onError = EndCourseUploadError
    }
}
