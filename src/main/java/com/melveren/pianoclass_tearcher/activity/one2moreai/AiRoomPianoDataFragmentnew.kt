/*
 * Shows one student's AI-practice H5 page in a WebView, built from the student and course passed
 * as arguments. The page is requested with the student's user id, the course id, the language from
 * GlobalUtils and terminalType teacher. A progress view covers the content until the page
 * finishes. An AiRoomRefreshStudent event replaces student and course and requests the page again
 * in the same WebView, which is destroyed with the view.
 */
package com.melveren.pianoclass_tearcher.activity.one2moreai

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import com.melveren.pianoclass_tearcher.activity.one2moreai.event.AiRoomRefreshStudent
import com.melveren.pianoclass_tearcher.base.BaseFragment
import com.melveren.pianoclass_tearcher.databinding.IncludeAiRoomPianoDatanewBinding

import org.greenrobot.eventbus.Subscribe

import ysgq.yuehyf.com.communication.bean.GsonStartCourseOnlineAI
import ysgq.yuehyf.com.communication.manager.APIManager
import ysgq.yuehyf.com.communication.utils.GlobalUtils

/**
 * One student's practice data page in the AI room, shown as the H5 practice page of that student.
 * It reloads when an AiRoomRefreshStudent event arrives.
 */
class AiRoomPianoDataFragmentnew : BaseFragment() {
    private lateinit var binding: IncludeAiRoomPianoDatanewBinding

    companion object {
        /**
         * Arguments use the key names of AiRoomPianoClaimFragment, so both fragments read the same
         * bundle layout.
         */
        fun newInstance(
            courseId: String,
            studentInfo: GsonStartCourseOnlineAI.ResultDataBean.StudentListBean?
        ) = AiRoomPianoDataFragmentnew().apply {
            arguments = Bundle().apply {
                putSerializable(AiRoomPianoClaimFragment.studentBeanType, studentInfo)
                putString(AiRoomPianoClaimFragment.courseIdType, courseId)
            }
        }
    }

    private var studentInfo: GsonStartCourseOnlineAI.ResultDataBean.StudentListBean? = null
    private var courseId = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = IncludeAiRoomPianoDatanewBinding.inflate(inflater, container, false)
        // An empty click listener makes the root clickable, so taps on it are consumed instead of
        // reaching views beneath.
        binding.root.setOnClickListener { }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // as? gives null when the stored object is of another type; a missing courseId becomes
            // an empty string.
            studentInfo = it.getSerializable(AiRoomPianoClaimFragment.studentBeanType) as? GsonStartCourseOnlineAI.ResultDataBean.StudentListBean
            courseId = it.getString(AiRoomPianoClaimFragment.courseIdType, "")
        }
        val webView = binding.roomAnalysisRv
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                binding.aiRoomAnalysisContent.showContent()
            }
        }
        load()
    }

    private fun load() {
        binding.aiRoomAnalysisContent.showProgress()
        // For student id 7 and course c1 the URL is H5_HOST and the ai-practice page path, then
        // userId=7&courseId=c1, the language value and terminalType=teacher.
        binding.roomAnalysisRv.loadUrl(
            APIManager.H5_HOST + "classFeedbackAPPv2/pages/ai-practice/index?userId=" + studentInfo?.studentUserId +
                    "&courseId=" + courseId + "&language=" + GlobalUtils.isFantiStr() + "&terminalType=teacher"
        )
    }

    @Subscribe
    fun onRefresh(event: AiRoomRefreshStudent) {
        courseId = event.courseId
        studentInfo = event.bean
        load()
    }

    override fun onDestroyView() {
        binding.roomAnalysisRv.destroy()
        super.onDestroyView()
    }
}
