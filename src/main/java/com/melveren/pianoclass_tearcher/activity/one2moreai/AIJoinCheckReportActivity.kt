/*
 * Report screen that reuses its parent's layout and score handling. It shows the total score from
 * the score extra in place of the selection text and divider. Its data come from the launch
 * intent, with practiceType defaulting to 3. When no xmlFile is given it stops after setting up
 * the web view, without a progress dialog or score download.
 */
package com.melveren.pianoclass_tearcher.activity.one2moreai

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.example.commonlib.utils.PracticeUtil
import com.melveren.pianoclass_tearcher.R

import dramebex.ELEMusiceScoreHelper1
import fr.grame.android.drawcommand.GmnUtils

import ysgq.yuehyf.com.androidframework.ScreenUtil

/**
 * 测评练习(practiceType 3)的回放报告: the scores come with the extras, and the score of
 * "xmlFile"/"gmnFile" is drawn as played, without the time ranges of the other practice types.
 */
open class AIJoinCheckReportActivity : AIJoinCheckReportComposeActivity() {

    override fun initView() {
        super.initView()
        selectText.visibility = View.GONE
        findViewById<View>(R.id.view_fenge).visibility = View.GONE
        findViewById<TextView>(R.id.tv_score).apply {
            visibility = View.VISIBLE
            // A missing extra shows 0.
            text = intent.getIntExtra("score", 0).toString()
        }
    }

    override fun initData() {
        enterTime = System.currentTimeMillis()
        practiceType = intent.getIntExtra("practiceType", 3)
        musicId = intent.getStringExtra("musicId")
        courseId = intent.getStringExtra("courseId")
        studentUserId = intent.getStringExtra("studentUserId")
        eleFile = intent.getStringExtra("xmlFile")
        gmnFile = intent.getStringExtra("gmnFile")
        myPianoService = application.service
        PracticeUtil.initWebView(webView)
        if (TextUtils.isEmpty(eleFile)) {
            return
        }
        // The dialog and the GmnUtils load callback are set before downLoadxml, so load status
        // reports reach this screen.
        showProgressDialog(getString(R.string.ele_loading), false)
        GmnUtils.getInstance().setguidoLoadStatuCallback(this)
        dianziqupuHelper = ELEMusiceScoreHelper1(webView, 4, null)
        dianziqupuHelper?.setScreenWidth(ScreenUtil.getScreenWidth(mContext))
        GmnUtils.getInstance().setMidiPlayMode(true)
        downLoadxml()
    }
}
