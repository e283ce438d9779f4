/*
 * Shows an offline course with several students: it loads the class info and student list, then
 * the selected student's sheet music and main course review, and lets the user add, open or delete
 * sheet music and end the course. onCreate stores the course id in the view model first, builds
 * both lists, observes class info, per-student info and save results, then starts the first load.
 * Tapping a student in the student adapter loads that student's data. The adapter's selectId goes
 * with every sheet music action. When the course ends successfully, the submit screen opens and
 * this one closes.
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
import com.example.commonlib.utils.ToastUtil
import com.melveren.adapter.OfflineMoreSparringStudentAdapter
import com.melveren.pianoclass_tearcher.utils.SpaceItemDecoration
import com.melveren.feature_course.R
import com.melveren.feature_course.adapter.SheetMusicAdapter
import com.melveren.feature_course.databinding.ActivityOfflineMoreSparringBinding
import com.melveren.feature_course.databinding.MainCourseReviewInflater
import com.melveren.feature_course.databinding.clicks.CourseClickEvent
import com.melveren.feature_course.viewmodel.prepare.OfflineMoreSparringVM
import java.io.Serializable
import ysgq.yuehyf.com.communication.utils.FileUtils

class OfflineMoreSparringActivity :
    BaseDataBindingActivity<ActivityOfflineMoreSparringBinding>(R.layout.activity_offline_more_sparring) {

    private val viewModel: OfflineMoreSparringVM by viewModels()

    private lateinit var mMainCourseReviewInflater: MainCourseReviewInflater
    private lateinit var mSheetMusicAdapter: SheetMusicAdapter
    lateinit var mStudentAdapter: OfflineMoreSparringStudentAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The course id is set before anything else because the click event and every request read
        // it. A missing extra becomes an empty string.
        viewModel.courseId = intent?.getStringExtra("courseId").orEmpty()
        mMainCourseReviewInflater = MainCourseReviewInflater(binding.mainCourseView)

        initRvStudentList()
        initSheetMusicList()

        viewModel.ldClassInfo.observe(this) { result ->
            binding.result = result?.resultData
            // When class info is missing, piano mode is used.
            mMainCourseReviewInflater.setPiano(result?.resultData?.isPianoCourse ?: true)
            // This replaces the whole student list, so a null list clears it.
            mStudentAdapter.setNewInstance(result?.resultData?.studentList?.toMutableList())
        }
        viewModel.studentClassInfo.observe(this) { info ->
            mSheetMusicAdapter.setNewInstance(info?.courseMusicInfoList?.toMutableList())
            binding.mainCourseResult = info?.mainCourseInfo
            // The review is inflated only when main course info is present. Otherwise the inflater
            // is not called.
            info?.mainCourseInfo?.let {
                mMainCourseReviewInflater.inflater(it)
            }
        }
        // The screen closes only when a save reports true. A false result keeps it open.
        viewModel._ldSaveCourse.observe(this) {
            if (it) {
                finish()
            }
        }
        setClicks()
        // The first load runs after both adapters exist, because the observers write into them.
        viewModel.getOfflineMoreSparring()
    }

    private fun setClicks() = binding.apply {
        // The click event gets the course id followed by a colon.
        clickEvent = object : CourseClickEvent("${viewModel.courseId}:") {
            override fun onUploadSheet(view: View) {
                val size = getSheetMusicSize()
                // The count is the number of items already shown. With 12 items the toast appears
                // and nothing opens. With 11 items the upload screen opens and receives size 11.
                if (size > 11) {
                    ToastUtil.showToast(getString(R.string.most_12))
                    return
                }
                Bundle().apply {
                    putInt("size", size)
                    putInt("tag", 1)
                    putString("courseId", courseId)
                    // This ties the uploaded music to the currently selected student.
                    putString("studentId", mStudentAdapter.selectId)
                }.let { jump("/app/QupuMainActivity", it) }
            }

            override fun getSheetMusicSize(): Int {
                return mSheetMusicAdapter.itemCount
            }
        }

        btnConfim.setOnDelayClickListener {
            showProgressDialog()
            val mp3Dir = FileUtils.getFile(baseContext, "mp3")
            // The progress dialog closes on any result, but the screen moves on only on success,
            // so a failure leaves it open to retry.
            viewModel.endCourse(mp3Dir).observe(this@OfflineMoreSparringActivity) {
                stopProgressDialog()
                if (it) {
                    Bundle().apply {
                        putString("courseId", viewModel.courseId)
                    }.let { bundle -> jump("/course/OfflineMoreSparringSubmitActivity", bundle) }
                    finish()
                }
            }
        }
    }

    private fun initRvStudentList() {
        // Tapping a student loads that student's info. A null user id is sent as an empty string.
        mStudentAdapter = OfflineMoreSparringStudentAdapter {
            viewModel.getOfflineMoreSparringOfStudent(it.studentUserId ?: "")
        }
        binding.rvStudents.apply {
            adapter = mStudentAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
    }

    /**
     * 曲谱 List
     */
    private fun initSheetMusicList() = binding.prepare.listQupu.apply {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // This adds a space of 10 between sheet music items.
        addItemDecoration(SpaceItemDecoration(10))
        mSheetMusicAdapter = SheetMusicAdapter {
            // The opened screen receives the whole list plus the tapped position, along with the
            // course id and the selected student.
            setOnItemClicked { boxs, position ->
                Bundle().apply {
                    putString("courseId", viewModel.courseId)
                    putInt("position", position)
                    putSerializable("data", boxs as Serializable)
                    putInt("toolTag", 3)
                    // This falls back to piano when class info has not loaded yet.
                    putBoolean("isPiano", viewModel.ldClassInfo.value?.resultData?.isPianoCourse?:true)
                    putString("type","11")
                    putString("studentId", mStudentAdapter.selectId)
                }.let { jump("/app/MainCourseQupuActivity", it) }
            }
            setDelete(true)
            setOnItemDelet { musicList, position ->
                // context of the adapter this lambda configures
                val duilogUtil = DialogUtils(context)
                duilogUtil.initDialog(getString(R.string.sure_delete_qupu))
                duilogUtil.setCallBack(object : DialogUtils.Callback {
                    override fun confim() {
                        // The item is removed only after the user confirms. Cancel leaves the list
                        // unchanged.
                        viewModel.delCourseQupu(musicList[position],mStudentAdapter.selectId)
                    }

                    override fun cancle() {

                    }
                })
            }
        }
        adapter = mSheetMusicAdapter
    }

    /**
     * When another screen posts "changeCourseMusicBox", the selected student's music reloads.
     * "removeOldMusic" is accepted but does nothing.
     */
    override fun OnMainEvent(event: String?) {
        when (event) {
            "changeCourseMusicBox" -> { // 更新曲谱
                viewModel.getOfflineMoreSparringOfStudent(mStudentAdapter.selectId)
            }
            "removeOldMusic" -> {

            }
        }
    }
}
