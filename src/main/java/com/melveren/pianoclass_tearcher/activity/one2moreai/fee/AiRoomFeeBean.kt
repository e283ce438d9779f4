/*
 * Times one billed stream with the monotonic clock: startRecord marks the start, stopRecord adds
 * the elapsed span, and duration exposes the total for the report.
 */
package com.melveren.pianoclass_tearcher.activity.one2moreai.fee

import android.os.SystemClock
import java.math.BigDecimal

/**
 * 计费
 */
open class AiRoomFeeBean constructor(){
    var feeType :Int = 1 //收费类型 默认为 1，连麦时为 99
    var model :Int = 3   // 3.视频，4.只音频,5.连麦
    private var startTime :Long = 0
    private var endTime :Long = 0
    private var durationMs :Long = 0
    var ratio :String = ""
    /**
     * Milliseconds are divided by 1000, rounded to two places, then truncated by toLong, so 2500
     * ms gives 2.50 and then 2.
     */
    val duration :Long get() = BigDecimal(durationMs).divide(BigDecimal(1000)).setScale(2, BigDecimal.ROUND_HALF_UP).toLong()

    fun startRecord(){
        startTime = SystemClock.elapsedRealtime()
    }

    fun stopRecord(){
        endTime = SystemClock.elapsedRealtime()
        durationMs = duration + (endTime - startTime)
    }

    override fun toString(): String {
        return "AiRoomFeeBean(feeType=$feeType, model=$model, startTime=$startTime, endTime=$endTime, ratio='$ratio', duration=$duration)"
    }

}
