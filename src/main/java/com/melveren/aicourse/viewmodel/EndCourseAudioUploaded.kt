/*
 * Handles a finished end-of-course audio upload by storing the returned path in the map, then
 * passing the map on.
 */
package com.melveren.aicourse.viewmodel

internal class EndCourseAudioUploaded(
    private val map: MutableMap<String, Any?>,
    private val invoker: (Map<String, Any?>) -> Unit
) : (String)-> Unit {
    override fun invoke(it: String) {
        // An empty path leaves the map as it was, but the invoker still runs.
        if (it.isNotEmpty()) {
            map["audioPath"] = it
        }
        invoker(map)
    }
}
