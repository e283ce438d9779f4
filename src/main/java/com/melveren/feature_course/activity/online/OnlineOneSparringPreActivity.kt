/*
 * Shows the pre-class page of an online one-to-one sparring lesson and lets the teacher enter the
 * live room from it. Unlike the main-lesson page, it fetches its own data in onResume through the
 * course API and httpRun. That data fills the binding, the sheet-music adapter and the main-course
 * review block. The view model is used only for the course id and for requesting the room. The
 * confirm button turns the room response, plus the loaded lesson's name and instrument, into the
 * bundle for the class screen.
 */
package com.melveren.feature_course.activity.online

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.commonlib.base.BaseDataBindingActivity
import com.example.commonlib.httpRun
import com.example.commonlib.router.jump
import com.example.commonlib.setOnDelayClickListener
import com.melveren.pianoclass_tearcher.utils.SpaceItemDecoration
import com.melveren.feature_course.R
import com.melveren.feature_course.adapter.SheetMusicAdapter
import com.melveren.feature_course.databinding.ActivityOnlineOneSparringPreBinding
import com.melveren.feature_course.databinding.MainCourseReviewInflater
import com.melveren.feature_course.databinding.clicks.CourseClickEvent
import com.melveren.feature_course.http.CourseApiService
import com.melveren.feature_course.viewmodel.prepare.OnlineOneMainPreVM
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

/**
 * 在线课-1V1陪练 课前: the student, the sheet music to practise and the main course it follows; the
 * teacher enters the class room from here.
 */
class OnlineOneSparringPreActivity :
    BaseDataBindingActivity<ActivityOnlineOneSparringPreBinding>(R.layout.activity_online_one_sparring_pre) {
    private val viewModel by viewModels<OnlineOneMainPreVM>()
    /**
     * A Retrofit service for the course API, obtained once when the activity is created.
     */
    private val mCourseService = RetrofitUtils.getInstance(CourseApiService::class.java)
    private lateinit var mSheetMusicAdapter: SheetMusicAdapter
    private lateinit var mMainCourseReviewInflater: MainCourseReviewInflater

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.courseId = intent?.getStringExtra("courseId") ?: ""
        binding.clickEvent = CourseClickEvent(viewModel.courseId)
        mMainCourseReviewInflater = MainCourseReviewInflater(binding.mainCourseView)
        // The istyk extra reaches the review inflater before any data arrives; an absent extra
        // means false.
        mMainCourseReviewInflater.setIstyk(intent?.getBooleanExtra("istyk", false) ?: false)
        binding.prepare.listQupu.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(SpaceItemDecoration(10))
            mSheetMusicAdapter = SheetMusicAdapter()
            adapter = mSheetMusicAdapter
        }
        binding.btnConfim.setOnDelayClickListener {
            showProgressDialog()
            viewModel.inClassRoom().observe(this) { room ->
                stopProgressDialog()
                // A null room only closes the progress dialog.
                room ?: return@observe
                val bundle = Bundle()
                bundle.putString("videoroomtokern", room.rtcRoomToken)
                bundle.putString("courseId", viewModel.courseId)
                bundle.putString("time", room.endTime)
                bundle.putInt("serviceType", room.serviceType ?: 1)
                room.isShowCall?.let { bundle.putBoolean("isShowCall", it) }
                bundle.putInt("isRecording", room.isRecording ?: 0)
                bundle.putString("title", binding.result?.name)
                // If the onResume request has not returned yet, the title is null and isPiano
                // falls back to true.
                bundle.putBoolean("isPiano", binding.result?.isPiano ?: true)
                jump("/app/PianoClassLearningActivity", bundle)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        httpRun(mCourseService.getOnlineOneSparringPrepare(viewModel.courseId), {
            // A response without resultData changes nothing on the page.
            val data = it.resultData ?: return@httpRun
            binding.result = data
            mSheetMusicAdapter.setPiano(data.isPiano)
            mSheetMusicAdapter.setNewInstance(data.courseMusicInfoList?.toMutableList())
            // The main course's own instrument flag, defaulting to true, is set before
            // inflater(info) runs. A missing mainCourseInfo leaves the review block untouched.
            mMainCourseReviewInflater.setPiano(data.isPianoCourse ?: true)
            data.mainCourseInfo?.let { info -> mMainCourseReviewInflater.inflater(info) }
        })
    }

    override fun OnMainEvent(event: String?) {
    }
}
