/*
 * Shows a pre-class screen for a multi-student online course and lets the user enter the
 * classroom. The course id from the launching intent is stored on the view model, class info is
 * requested on every resume, and each successful result is bound to the layout and the student
 * list adapter. Entering the classroom shows a progress dialog until the view model's returned
 * live data emits. A main-thread event-bus string "One2MoreFinish" closes the screen.
 */
package com.melveren.feature_course.activity.online

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.commonlib.base.BaseDataBindingActivity
import com.example.commonlib.setOnDelayClickListener
import com.melveren.adapter.OnlineMorePreStudentAdapter
import com.melveren.feature_course.R
import com.melveren.feature_course.databinding.ActivityMoreSparringPreBinding
import com.melveren.feature_course.viewmodel.prepare.OnlineMoreSparringPreVM
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OnlineMoreSparringPreActivity:
    BaseDataBindingActivity<ActivityMoreSparringPreBinding>(R.layout.activity_more_sparring_pre) {
    private val viewModel by viewModels<OnlineMoreSparringPreVM>()
    private lateinit var mStudentAdapter: OnlineMorePreStudentAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra or intent leaves the course id as an empty string, not null.
        viewModel.courseId = intent?.getStringExtra("courseId") ?: ""

        // The adapter is lateinit and used by the observer below, so it must be created before any
        // result can arrive.
        initRvStudentList()
        viewModel.ldClassInfo.observe(this) {
            if (it.isSuccess()) {
                binding.item = it.resultData
                // With no result data, the adapter falls back to the piano flag true.
                mStudentAdapter.setPiano(it.resultData?.isPiano ?: true)
                mStudentAdapter.setNewInstance(it.resultData?.studentList?.toMutableList())

            }
        }
        setClicks()
    }

    private fun setClicks() {
        binding.ivBack.setOnDelayClickListener {
            finish()
        }
        binding.topHead.btnOnlingCourse.setOnDelayClickListener {
            showProgressDialog()
            // The dialog closes on any emitted value, whatever its outcome.
            viewModel.inClassRoom().observe(this){
                stopProgressDialog()
            }
        }
    }

    private fun initRvStudentList():RecyclerView {
        binding.listStudent.layoutManager = LinearLayoutManager(binding.listStudent.context)
        mStudentAdapter = OnlineMorePreStudentAdapter()
        binding.listStudent.adapter = mStudentAdapter
        return binding.listStudent
    }

    override fun onResume() {
        super.onResume()
        // Requesting here covers both the first display and returning from another screen.
        viewModel.getOnlineMorePre()
    }

    /**
     * Any string other than "One2MoreFinish" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun subScribeFun2(event: String) {
        when (event) {
            "One2MoreFinish" -> {
                finish()
            }
        }

    }




}
