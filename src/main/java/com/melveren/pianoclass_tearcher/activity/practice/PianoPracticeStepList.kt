package com.melveren.pianoclass_tearcher.activity.practice

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.activity.one2moreai.AIJoinStep1Activity
import com.melveren.pianoclass_tearcher.activity.one2moreai.AIJoinStep2Activity
import com.melveren.pianoclass_tearcher.activity.one2moreai.AIJoinStep3Activity
import com.melveren.pianoclass_tearcher.base.BaseActivity

/** The practice steps of the accompaniment picked in step 3; a tap opens that step on it. */
class PianoPracticeStepList : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val steps = listOf(AIJoinStep1Activity::class.java, AIJoinStep2Activity::class.java, AIJoinStep3Activity::class.java)
        val list = ListView(this)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1,
            listOf(R.string.language_step1, R.string.language_step2, R.string.language_step3).map { getString(it) })
        list.setOnItemClickListener { _, _, position, _ ->
            startActivity(Intent(this, steps[position]).putExtras(intent).putExtra("id", intent.getStringExtra("musicId")))
        }
        setContentView(list)
    }
}
