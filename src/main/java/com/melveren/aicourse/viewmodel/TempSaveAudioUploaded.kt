/*
 * Handles a finished temporary-save audio upload: a non-empty path is stored under audioPath, and
 * the map is passed on either way.
 */
package com.melveren.aicourse.viewmodel

internal class TempSaveAudioUploaded(
    private val map: MutableMap<String, Any?>,
    private val invoker: (Map<String, Any?>) -> Unit
) : (String) -> Unit {
    override fun invoke(it: String) {
        if (it.isNotEmpty()) {
            map["audioPath"] = it
        }
        invoker(map)
    }
}
