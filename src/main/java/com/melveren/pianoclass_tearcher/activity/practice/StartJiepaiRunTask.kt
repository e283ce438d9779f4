/*
 * Restarts playerHelp_dizao from 0 on the IO dispatcher, sleeps 300 ms, then calls startJiePai
 * with start and end ticks and the shared hasneedyubeipai value.
 */
package com.melveren.pianoclass_tearcher.activity.practice

import fr.grame.android.drawcommand.GmnUtils

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartJiepaiRunTask(
    private val activity: SVGPlaySingActivity,
    private val hasneedyubeipai: Ref.BooleanRef
) {

    @Throws(InterruptedException::class)
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            //从头开始播放
            activity.playerHelp_dizao?.seekTo(0)
            activity.playerHelp_dizao?.startdizao(false)
        }

        //等待300毫秒
        Thread.sleep(300)

        //开始播放接拍
        activity.dianziqupuHelper!!.startJiePai(
            if (activity.isRenSing && activity.needyubeipai) {
                // Start tick is 0 when isRenSing and needyubeipai both hold, else GmnUtils'
                // startPlayTick; end tick is -1 in free practice or isGenDeng mode, else
                // endPlayTick.
                0
            } else
                GmnUtils.getInstance().startPlayTick,
            if (!activity.isFreePractice && !activity.isGenDeng)
                GmnUtils.getInstance().endPlayTick
            else
                -1,
            hasneedyubeipai.element
        )

    }


}
