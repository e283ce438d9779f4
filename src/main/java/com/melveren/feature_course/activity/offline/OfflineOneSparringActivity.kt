/*
 * Shows an offline one-on-one sparring course. It takes the course id from the intent and reloads
 * course info on every resume. Two observers share the view model's ldClassInfo: one fills the
 * binding, the review inflater's flags and studentId, and the other refills the sheet-music
 * adapter. The confirm button ends the course with a recording file and, on success, opens the
 * submit screen and closes this one. initSheetMusicList runs before setClicks, so the adapter
 * exists by the time the click event reads its count.
 */
package com.melveren.feature_course.activity.offline

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.commonlib.base.BaseDataBindingActivity
import com.example.commonlib.router.jump
import com.example.commonlib.setOnDelayClickListener
import com.example.commonlib.utils.DialogUtils
import com.melveren.pianoclass_tearcher.utils.SpaceItemDecoration
import com.melveren.feature_course.R
import com.melveren.feature_course.adapter.SheetMusicAdapter
import com.melveren.feature_course.databinding.ActivityOfflineOneSparringBinding
import com.melveren.feature_course.databinding.MainCourseReviewInflater
import com.melveren.feature_course.databinding.clicks.CourseClickEvent
import com.melveren.feature_course.viewmodel.prepare.OfflineOneSparringVM
import java.io.File
import java.io.Serializable
import ysgq.yuehyf.com.communication.utils.FileUtils

/**
 * 线下1v1陪练课
 */
class OfflineOneSparringActivity : BaseDataBindingActivity<ActivityOfflineOneSparringBinding>(R.layout.activity_offline_one_sparring) {
    private lateinit var mMainCourseReviewInflater: MainCourseReviewInflater
    private lateinit var mSheetMusicAdapter: SheetMusicAdapter
    private val viewModel: OfflineOneSparringVM by viewModels()
    private var haslastclass = false
    /**
     * Stays empty until a successful load copies studentUserId into it. The top-right button sends
     * whatever value it holds then.
     */
    private var studentId = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra leaves courseId as an empty string rather than null, so later string
        // joins and bundles still work.
        viewModel.courseId = intent?.getStringExtra("courseId") ?: ""

        initSheetMusicList()
        binding.topBar.tvRight.text = getString(R.string.last_course_list)
        binding.topBar.tvRight.background = getDrawable(R.drawable.shape_btn_white_kuang_12)


        mMainCourseReviewInflater = MainCourseReviewInflater(binding.mainCourseView)
        viewModel.ldClassInfo.observe(this) {
            val data = it.resultData
            if (it.isSuccess && data != null) {
                binding.result = data
                // A null isPianoCourse counts as a piano course, the same default used when
                // opening the sheet-music screen.
                mMainCourseReviewInflater.setPiano(data.isPianoCourse ?: true)
                mMainCourseReviewInflater.setIstyk(data.type==2)
                studentId = data.studentUserId.toString()
                // Only a non-empty prevCourseId sets the flag. A later load without one does not
                // clear it.
                if (!data.prevCourseId.isNullOrEmpty()){
                   haslastclass = true
                }
                data.mainCourseInfo?.let {
                    mMainCourseReviewInflater.inflater(it)
                }
            }
        }

        // A true value from the save-course LiveData closes the screen.
        viewModel._ldSaveCourse.observe(this) {
            if (it) {
                finish()
            }
        }


        binding.topBar.tvRight.visibility = View.VISIBLE
        setClicks()
    }

    override fun onResume() {
        super.onResume()
        // Loading here instead of in onCreate refreshes the data after returning from the
        // sheet-music or submit screens.
        viewModel.getOfflineOneSparring()
    }

    private fun setClicks() = binding.apply {
        clickEvent = object : CourseClickEvent(viewModel.courseId) {
            // Reads the adapter's count when called, not when the click event is built, so it
            // reflects the latest list.
            override fun getSheetMusicSize(): Int {
                return mSheetMusicAdapter.itemCount
            }
        }

        btnConfim.setOnDelayClickListener {
            // The dialog is stopped in the observer for both results. On false the screen stays
            // open with nothing else shown.
            showProgressDialog()
            val mp3Dir = FileUtils.getFile(baseContext, "mp3")
            // The file name is the course id, so courseId "42" gives mp3Dir + "42.mp3".
            val recordFile = File(mp3Dir + viewModel.courseId + ".mp3")
            // endCourse returns a new LiveData for each tap, so each tap adds its own observer
            // tied to this activity.
            viewModel.endCourse(recordFile, true).observe(this@OfflineOneSparringActivity) {
                stopProgressDialog()
                if (it) {
                    val bundle = Bundle()
                    bundle.putString("courseId", viewModel.courseId)
                    jump(
                        "/course/OfflineOneSparringSubmitActivity", bundle
                    )
                    finish()
                }
            }
        }

        topBar.tvRight.setOnDelayClickListener {
            val bundle = Bundle()
            bundle.putString("studentUserId", studentId)
            jump("/web/WebLastClassActivity", bundle)
        }


    }

    private fun initSheetMusicList() :RecyclerView{
        val view = binding.prepare.listQupu
        view.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        view.addItemDecoration(SpaceItemDecoration(10))
        mSheetMusicAdapter = SheetMusicAdapter {
            // Passes the whole list with the tapped index, plus the course id, piano flag and
            // fixed toolTag and type values for the target screen.
            setOnItemClicked { datas, index ->
                val bundle = Bundle()
                bundle.putString("courseId", viewModel.courseId)
                bundle.putInt("position", index)
                bundle.putSerializable("data", datas as Serializable)
                bundle.putInt("toolTag", 3)
                bundle.putBoolean("isPiano", viewModel.ldClassInfo.value?.resultData?.isPianoCourse ?: true)
                bundle.putString("type", "11")
                jump("/app/MainCourseQupuActivity", bundle)
            }
            setDelete(true)
            // Deletion waits for the dialog's confirm callback. Cancel does nothing.
            setOnItemDelet { data, index ->
                val utils = DialogUtils(context)
                utils.initDialog(getString(com.melveren.feature_course.R.string.sure_delete_qupu))
                utils.setCallBack(object : DialogUtils.Callback {
                    override fun confim() {
                        viewModel.delCourseQupu(data[index])
                    }

                    override fun cancle() {}

                })
            }
        }
        view.adapter = mSheetMusicAdapter
        // A failed or empty result passes null to setNewInstance.
        viewModel.ldClassInfo.observe(this) {
            mSheetMusicAdapter.setNewInstance(it?.resultData?.courseMusicInfoList?.toMutableList())
        }
        return  view
    }

    /**
     * Events from this hook are ignored here.
     */
    override fun OnMainEvent(event: String?) {
    }
}
