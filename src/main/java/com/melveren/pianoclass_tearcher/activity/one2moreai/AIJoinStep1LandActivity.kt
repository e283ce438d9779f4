/*
 * Sends onCreate through the companion weave class, which times the parent onCreate.
 */
package com.melveren.pianoclass_tearcher.activity.one2moreai

import android.os.Bundle

open class AIJoinStep1LandActivity : AIJoinStep1Activity() {
    /**
     * Internal so the weave class can call the plain super.onCreate without looping back into the
     * overridden onCreate.
     */
    internal fun onCreateOriginal(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    // 耗时统计由织入类完成
    override fun onCreate(savedInstanceState: Bundle?) {
        AIJoinStep1LandActivity_boostWeave.MethodProxy_onCreate2(this, savedInstanceState)
    }
}
