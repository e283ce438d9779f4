/*
 * Callbacks for per-student analysis actions, each keyed by a student id string. Only the
 * deprecated audio callback returns a Boolean.
 */
package com.melveren.pianoclass_tearcher.activity.one2moreai

interface AiRoomAnalysisView {
    @Deprecated("\u9700\u6c42\u6539\u52a8")
    fun onAnalysisAudio(isOn: Boolean, studentId: String): Boolean

    fun onAnalysisVideo(isOn: Boolean, studentId: String)

    fun onAnalysisReward(studentId: String)

    fun onAnalysisDelReward(studentId: String)

    fun onAnalysisBell(studentId: String)
}
