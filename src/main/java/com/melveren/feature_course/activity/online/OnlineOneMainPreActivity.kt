/*
 * Shows the pre-class page of an online one-to-one main lesson and lets the teacher enter the live
 * room from it. onCreate puts the course id into the view model, binds the view model and a click
 * handler, and sets up the horizontal sheet-music list. Each onResume asks the view model to
 * reload, and the ldClassInfo observer pushes the result into the binding and the adapter.
 * Entering the room requests a room from the view model and forwards its token and settings to the
 * class screen.
 */
package com.melveren.feature_course.activity.online

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.commonlib.base.BaseDataBindingActivity
import com.example.commonlib.router.jump
import com.example.commonlib.setOnDelayClickListener
import com.melveren.pianoclass_tearcher.utils.SpaceItemDecoration
import com.melveren.feature_course.R
import com.melveren.feature_course.adapter.SheetMusicAdapter
import com.melveren.feature_course.databinding.ActivityOnlineOneMainBinding
import com.melveren.feature_course.databinding.clicks.CourseClickEvent
import com.melveren.feature_course.http.bean.OnlineOneMainRTCRoomBean
import com.melveren.feature_course.viewmodel.prepare.OnlineOneMainPreVM

/**
 * 在线课-1V1主课 课前: the student, the prepared sheet music and the leave message; the teacher
 * enters the class room from here.
 */
class OnlineOneMainPreActivity :
    BaseDataBindingActivity<ActivityOnlineOneMainBinding>(R.layout.activity_online_one_main) {
    private val viewModel by viewModels<OnlineOneMainPreVM>()
    private lateinit var mSheetMusicAdapter: SheetMusicAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // CourseClickEvent takes the id value when it is built, so the id has to come from the
        // intent first.
        viewModel.courseId = intent?.getStringExtra("courseId") ?: ""
        binding.viewModel = viewModel
        binding.clickEvent = CourseClickEvent(viewModel.courseId)
        binding.prepare.listQupu.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(SpaceItemDecoration(10))
            mSheetMusicAdapter = SheetMusicAdapter()
            adapter = mSheetMusicAdapter
        }
        viewModel.ldClassInfo.observe(this) {
            // A response without resultData leaves the page unchanged.
            val data = it.resultData ?: return@observe
            binding.result = data
            mSheetMusicAdapter.setPiano(data.isPiano)
            mSheetMusicAdapter.setNewInstance(data.courseMusicInfoList?.toMutableList())
        }
        binding.btnLiuyan.setOnDelayClickListener { viewModel.ldEditModel.set(true) }
        binding.btnConfim.setOnDelayClickListener { viewModel.saveLeaveMessage() }
        binding.rlTime.btnOnlingCourse.setOnDelayClickListener {
            // The progress dialog stays up until the room LiveData emits. A null room only closes
            // the dialog and does not navigate.
            showProgressDialog()
            viewModel.inClassRoom().observe(this) { room ->
                stopProgressDialog()
                // If class info has not loaded yet, the title is null and isPiano falls back to
                // true.
                room?.let { enterRoom(it, binding.result?.name, binding.result?.isPiano ?: true) }
            }
        }
    }

    private fun enterRoom(room: OnlineOneMainRTCRoomBean, title: String?, isPiano: Boolean) {
        val bundle = Bundle()
        bundle.putString("videoroomtokern", room.rtcRoomToken)
        bundle.putString("courseId", viewModel.courseId)
        bundle.putString("time", room.endTime)
        // A missing service type becomes 1 and a missing recording flag becomes 0. isShowCall is
        // put only when the server sent it, so an absent value stays absent instead of becoming
        // false.
        bundle.putInt("serviceType", room.serviceType ?: 1)
        room.isShowCall?.let { bundle.putBoolean("isShowCall", it) }
        bundle.putInt("isRecording", room.isRecording ?: 0)
        bundle.putString("title", title)
        bundle.putBoolean("isPiano", isPiano)
        jump("/app/PianoClassLearningActivity", bundle)
    }

    override fun onResume() {
        super.onResume()
        // Reloading here refreshes the page each time it comes back into view, for example after
        // the teacher returns from the score or class screens.
        viewModel.getOnlineOneMainPrepare()
    }

    override fun OnMainEvent(event: String?) {
    }
}
