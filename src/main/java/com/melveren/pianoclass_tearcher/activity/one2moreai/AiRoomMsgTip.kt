/*
 * Holder for one room tip: a nullable message text and an integer type. The type codes 4 to 10 are
 * companion constants, and toString prints both fields.
 */
package com.melveren.pianoclass_tearcher.activity.one2moreai

class AiRoomMsgTip {
    companion object {
         const val PRACTICE_PIANO_ACTION = 4
         const val WARNING = 5
         const val ENCOURAGE = 6
         const val CLICK_ANALYSIS = 7//点击分析
         const val SWITCH_SHEET_MUSIC_GUIDE = 8
         const val STEP_GUIDE = 9
        const val AI_AUTO_REWARD = 10
    }
    /**
     * 展示的消息内容
     */
    var message: String? = null

    /**
     * 消息类型，取值见伴生对象中的常量，默认 -1
     */
    var messageType: Int = -1
    override fun toString(): String {
        return "AiRoomMsgTip(message=$message, messageType=$messageType)"
    }
}
