/*
 * Shows the three AI practice steps as a vertical column of images. Each image comes from
 * GJHHelper using the step's string resource, and tapping it starts the matching step activity.
 * The step gets all of this screen's intent extras, plus this screen's "musicId" extra again under
 * "id", which the steps read as the piece id.
 */
package com.melveren.pianoclass_tearcher.activity.practice

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import com.example.commonlib.base.GJHHelper
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.activity.one2moreai.AIJoinStep1Activity
import com.melveren.pianoclass_tearcher.activity.one2moreai.AIJoinStep2Activity
import com.melveren.pianoclass_tearcher.activity.one2moreai.AIJoinStep3Activity
import com.melveren.pianoclass_tearcher.base.BaseActivity

/** The practice steps of the accompaniment picked in step 3, shown as the practice room shows them; a tap opens that step on it. */
class PianoPracticeStepList : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Indexes line up with the resource list below: image i opens steps[i].
        val steps = listOf(AIJoinStep1Activity::class.java, AIJoinStep2Activity::class.java, AIJoinStep3Activity::class.java)
        val list = LinearLayout(this)
        list.orientation = LinearLayout.VERTICAL
        listOf(R.string.language_step1, R.string.language_step2, R.string.language_step3).forEachIndexed { i, name ->
            val step = ImageView(this)
            step.setImageResource(GJHHelper.getLocalDrawableId(this, name))
            step.setOnClickListener {
                // putExtras copies every extra first, so the "id" added after it replaces any "id"
                // that was already there.
                startActivity(Intent(this, steps[i]).putExtras(intent).putExtra("id", intent.getStringExtra("musicId")))
            }
            list.addView(step)
        }
        setContentView(list)
    }
}
