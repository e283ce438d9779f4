/*
 * Runs the screen where a lesson is written up and either submitted or saved as a draft, for the
 * course id passed in the intent. Every onResume calls getOfflineOneMainAfterClass, which refills
 * ldClassInfo. Several observers on that one LiveData then fill the bindings, the recording
 * player, the practice times and the lists for videos, sheet music, course files, last lesson's
 * material, practice tasks and the weekday grid. Before either save path runs,
 * inittaskweektimeanddate copies the chosen weekdays, the scores and the typed comment onto the
 * view model and its resultData. The observers use adapters and mCourseClickEvent that are created
 * later in onCreate; this works because LiveData delivers values only once the activity has
 * started.
 */
package com.melveren.feature_course.activity.offline

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.commonlib.base.BaseDataBindingActivity
import com.example.commonlib.router.jump
import com.example.commonlib.setOnDelayClickListener
import com.example.commonlib.str
import com.example.commonlib.utils.DialogUtils
import com.example.commonlib.utils.TimeUtil
import com.example.commonlib.utils.ToastUtil
import com.melveren.adapter.ClassMarkRvAdapter
import com.melveren.pianoclass_tearcher.utils.SpaceItemDecoration
import com.melveren.adapter.practicetask.PracticeTaskBuZhiContentAdapter
import com.melveren.feature_course.R
import com.melveren.feature_course.adapter.SheetMusicAdapter
import com.melveren.feature_course.adapter.VideoAdapter
import com.melveren.feature_course.adapter.practicetask.ChoseTaskTimeAdapter
import com.melveren.feature_course.databinding.ActivityOfflineOneMainSubmitBinding
import com.melveren.feature_course.databinding.ProviderClassVideoBinding
import com.melveren.feature_course.databinding.ProviderOfflineNewCourseBinding
import com.melveren.feature_course.databinding.ProviderOfflinePreviousCourseBinding
import com.melveren.feature_course.databinding.clicks.CourseClickEvent
import com.melveren.feature_course.view.PianoTaskPicker
import com.melveren.feature_course.viewmodel.RecordVM
import com.melveren.feature_course.viewmodel.prepare.OfflineOneMainVM
import com.melveren.feature_sheet_music.SheetMusicBuilder
import java.io.File
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ysgq.yuehyf.com.communication.entry.VedioURL
import ysgq.yuehyf.com.communication.entry.VideoListBean
import ysgq.yuehyf.com.communication.utils.FileUtils
import ysgq.yuehyf.com.communication.utils.GlobalUtils

class OfflineOneMainSubmitActivity : BaseDataBindingActivity<ActivityOfflineOneMainSubmitBinding>(R.layout.activity_offline_one_main_submit) {
    /**
     * Weekday grid adapter; its choseDay set is read when saving to build the weeks and dates
     * strings.
     */
    private lateinit var mTaskTimeAdapter: ChoseTaskTimeAdapter

    /**
     * Holds the course id, the practice start and end hour/minute fields, weeks, dateTimes and the
     * class info LiveData that every list observes.
     */
    internal val viewModel by viewModels<OfflineOneMainVM>()
    /**
     * Recording state: isRecording blocks submission, and ldRecordFile's value is handed to both
     * endCourse and tempSave.
     */
    private val mRecordViewModel by viewModels<RecordVM>()

    private lateinit var mVideoAdapter: VideoAdapter
    private lateinit var mMainMarkAdapter: ClassMarkRvAdapter
    private lateinit var mReviewMarkAdapter: ClassMarkRvAdapter
    private lateinit var mMainSheetMusicAdapter: SheetMusicAdapter
    private lateinit var mReviewClassSheetMusicAdapter: SheetMusicAdapter

    private lateinit var mPracticeTaskContentAdapter: PracticeTaskBuZhiContentAdapter
    private lateinit var mCourseClickEvent: CourseClickEvent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The comment view is bound to the recorder before any class info arrives, so the recorder
        // can be initialised from that data without rebinding.
        binding.comment.setViewModel(mRecordViewModel)
        // Sheet music is configured with camera and upload switched off for this screen.
        SheetMusicBuilder {
            this.enableCamera = false
            enableUpload = false
        }.build()
        // A missing courseId extra becomes an empty string, both in the global holder and in the
        // view model.
        GlobalUtils.courseId = intent?.getStringExtra("courseId") ?: ""
        viewModel.courseId = intent?.getStringExtra("courseId") ?: ""
        // Runs on every reload, and onResume reloads each time, so this observer can fire many
        // times per visit.
        viewModel.ldClassInfo.observe(this@OfflineOneMainSubmitActivity) { gsonOfflineOneMainBeanHttpResult ->
            val infoBean = gsonOfflineOneMainBeanHttpResult?.resultData
            infoBean?.let {
                binding.evaluate = it
                // Keeps whatever the teacher has already typed; without this, each reload would
                // replace the draft comment with the server's value.
                if (!TextUtils.isEmpty(binding.comment.tvJianyi.text.toString())){
                    it.teacherComment = binding.comment.tvJianyi.text.toString()
                }
                binding.item = it
                mCourseClickEvent.studentId = infoBean.studentUserId.toString()
                // The local recording path is the result of FileUtils.getFile for "mp3" followed
                // by the course id and ".mp3", e.g. course "123" gives "<dir>123.mp3".
                val simpleAudioPath =
                    FileUtils.getFile(this@OfflineOneMainSubmitActivity, "mp3") + viewModel.courseId + ".mp3"

                // The local file wins only when the server has no audio path and the file exists;
                // otherwise the server path is used, or the local path when audioPath is null.
                if (TextUtils.isEmpty(infoBean.audioPath) && File(simpleAudioPath).exists()) {
                    mRecordViewModel.init(this@OfflineOneMainSubmitActivity, simpleAudioPath)

                } else {
                    mRecordViewModel.init(
                        this@OfflineOneMainSubmitActivity,
                        infoBean.audioPath ?: simpleAudioPath
                    )

                }
                // Type 2 lessons get a different confirm label, the "yxk" tag on the button and a
                // different step label.
                if (infoBean.type == 2) {
                    //体验课
                    mTiYian = true
                    binding.btnConfim.text = getString(R.string.finish_class_test)
                    binding.btnConfim.tag = "yxk"
                    binding.tstep2value.text = getString(R.string.tyk)

                }
                // Both sheet music lists, this lesson's and the previous lesson's, are told
                // whether the lesson is piano.
                mMainSheetMusicAdapter.setPiano(infoBean.isPiano)
                mReviewClassSheetMusicAdapter.setPiano(infoBean.isPiano)
            }
        }
        // Finishes the screen only when the save result is true.
        viewModel._ldSaveCourse.observe(this) {
            if (it) {
                finish()
            }
        }
        // Default label; it is set before any class info is delivered, so the type 2 label set in
        // the observer replaces it.
        binding.btnConfim.text = getString(R.string.submit_class)
        initVideoView()
        initNewCourseView()
        initTaskList()
        initWeekSelectRv()
        initReviewView()
        setClicks()


    }

    private fun setClicks() {
        // Built after courseId is set in onCreate; the sheet music count is read from the main
        // adapter at each call, not captured here.
        mCourseClickEvent = object : CourseClickEvent(viewModel.courseId) {
            override fun getSheetMusicSize(): Int =
                mMainSheetMusicAdapter.itemCount
        }
        binding.llBack.setOnClickListener {
            onBackPressed()
        }
        binding.clickEvent = mCourseClickEvent
        // The current end time is captured when the picker opens, and a new start is accepted only
        // if it is strictly before that end.
        binding.tvStartLianqin.setOnDelayClickListener {
            val endShi = viewModel.endShi
            val endFen = viewModel.endFen
            PianoTaskPicker.show(
                it.context,
                viewModel.startShi, viewModel.startFen
            ) { dialogInterface, i, i2 ->
                val shi = String.format("%02d", i)
                val fen = String.format("%02d", i2)
                val startTime = "$shi:$fen"
                val eshi = String.format("%02d", endShi)
                val efen = String.format("%02d", endFen)
                val endTime = "$eshi:$efen"
                val beforeResult =
                    TimeUtil.parseServerTime2(startTime)
                        ?.before(TimeUtil.parseServerTime2(endTime)) == true
                // An equal time is rejected: end 18:30 and a chosen start of 18:30 give false, so
                // a toast shows and the dialog stays open for another pick.
                if (beforeResult) {
                    viewModel.startShi = i
                    viewModel.startFen = i2
                    binding.tvStartLianqin.text = startTime
                    dialogInterface.dismiss()
                } else {
                    ToastUtil.toast(str(R.string.select_time_limit1))
                }
            }
        }
        // Mirror of the start picker: the start is captured on open, and the new end must be
        // strictly after it.
        binding.tvEndLianqin.setOnDelayClickListener {
            val shi = viewModel.startShi
            val fen = viewModel.startFen
            PianoTaskPicker.show(
                it.context,
                viewModel.endShi, viewModel.endFen
            ) { dialogInterface, i, i2 ->
                val startTime = "${String.format("%02d", shi)}:${String.format("%02d", fen)}"
                val endTime = "${String.format("%02d", i)}:${String.format("%02d", i2)}"
                // If the start string fails to parse, the safe call yields null, the comparison
                // with true is false, and the pick is rejected.
                val beforeResult =
                    TimeUtil.parseServerTime2(startTime)
                        ?.before(TimeUtil.parseServerTime2(endTime)) == true
                if (beforeResult) {
                    viewModel.endShi = i
                    viewModel.endFen = i2
                    binding.tvEndLianqin.text = endTime
                    dialogInterface.dismiss()
                } else {
                    ToastUtil.toast(getString(R.string.select_time_limit))
                }
            }
        }
        // Submitting is refused while a recording is running; otherwise the typed comment is
        // written into resultData before the confirm dialog opens.
        binding.btnConfim.setOnDelayClickListener {

            if (mRecordViewModel.isRecording) {
                ToastUtil.toast(getString(R.string.needfinishedtip))
                return@setOnDelayClickListener
            }
            viewModel.ldClassInfo.value?.resultData?.teacherComment =
                binding.comment.tvJianyi.text.toString()
            showCloseCourse()
        }

    }

    /**
     * Back never closes the screen directly: the recorder's dispatcher is stopped, then the dialog
     * either saves a draft and finishes, or finishes without saving.
     */
    override fun onBackPressed() {
        mRecordViewModel.stoplistenerDispatcher()
        val dialogUtils = DialogUtils(this)
        dialogUtils.initDialog(
            null,
            getString(R.string.is_save_edit),
            getString(R.string.save),
            getString(R.string.not_save)
        )
        dialogUtils.setCallBack(object : DialogUtils.Callback {
            override fun confim() {
                // 点击确定
                showProgressDialog()
                // Weekdays and scores must be copied onto the view model and class info before
                // tempSave reads them.
                inittaskweektimeanddate()
                viewModel.ldClassInfo.value?.resultData?.teacherComment =
                    binding.comment.tvJianyi.text.toString()

                // Finishes on the first emission from tempSave, whatever value it carries.
                viewModel
                    .tempSave(mRecordViewModel.ldRecordFile.value)
                    .observe(this@OfflineOneMainSubmitActivity) {
                        stopProgressDialog()
                        finish()
                    }

            }

            override fun cancle() {
                // 点击取消
                finish()
            }
        })

    }

    /**
     * Refetching on every resume makes lists changed on other screens, such as new videos or
     * records, show up on return.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getOfflineOneMainAfterClass()
    }

    /**
     * Joins the chosen days in sorted order into two parallel comma-separated strings; e.g. days
     * (weekI 1, day 3) and (weekI 3, day 5) give weeks "1,3" and dates "3,5".
     */
    private fun inittaskweektimeanddate() {
        val days = mTaskTimeAdapter.choseDay.toMutableList()
        // sort() uses the natural ordering of the day items, so the order of the two strings
        // follows that ordering.
        days.sort()
        var weeks: String = ""
        var dates: String = ""
        days.forEach {
            val weekI = it.weekI
            // An empty weeks string marks the first item, so no leading comma is added; with no
            // chosen days both strings stay empty.
            if (TextUtils.isEmpty(weeks)) {
                weeks = weekI.toString() + ""
                dates = it.day.toString()
            } else {
                weeks = weeks + "," + weekI
                dates = dates + "," + it.day
            }
        }
        viewModel.weeks = weeks
        viewModel.dateTimes = dates
        // Scores are copied only once binding.evaluate is set, that is, after class info has
        // arrived at least once.
        val preEvaluate = binding.lessonsEvaluate.getEvaluate()
        viewModel.ldClassInfo.value?.resultData?.let { gsonOfflineOneMainBean ->
            if (binding.evaluate != null) {
                gsonOfflineOneMainBean.flowerNum = preEvaluate.flowerNum
                gsonOfflineOneMainBean.score1 = preEvaluate.score1
                gsonOfflineOneMainBean.score2 = preEvaluate.score2
                gsonOfflineOneMainBean.score3 = preEvaluate.score3
                gsonOfflineOneMainBean.score4 = preEvaluate.score4
                gsonOfflineOneMainBean.score5 = preEvaluate.score5
            }
        }
    }

    /**
     * 提交课单确认弹窗
     */
    private fun showCloseCourse() {
        // The dialog can't be dismissed by tapping outside or pressing back, so the teacher must
        // choose submit or cancel.
        val dialogUtils = DialogUtils(this)
        dialogUtils.initDialog(getString(R.string.submit_kedan1))
            .setCancelable(false)
        dialogUtils.setCallBack(object : DialogUtils.Callback {
            override fun confim() {
                // 点击确定
                showProgressDialog()
                // Same preparation as the draft path, so the submitted data holds the current
                // weekdays, scores and comment.
                inittaskweektimeanddate()
                // Submits with the current recording and false; the progress dialog closes on any
                // result, but the screen closes only on true.
                viewModel.endCourse(
                    mRecordViewModel.ldRecordFile.value,
                    false
                )
                    .observe(this@OfflineOneMainSubmitActivity) {
                        stopProgressDialog()
                        if (it) finish()
                    }
            }

            override fun cancle() {
                // 点击取消

            }
        })
    }

    /**
     * Practice tasks are shown in a vertical list whose items can be deleted.
     */
    private fun initTaskList(): RecyclerView {
        return binding.listTask.apply {
            mPracticeTaskContentAdapter = PracticeTaskBuZhiContentAdapter()
            mPracticeTaskContentAdapter.setCouldDel(true)
            setAdapter(mPracticeTaskContentAdapter)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
    }

    private fun initWeekSelectRv(): RecyclerView {
        return binding.listTaskTime.apply {
            mTaskTimeAdapter = ChoseTaskTimeAdapter()
            adapter = mTaskTimeAdapter
            // Seven columns, so each row of the grid holds one week.
            layoutManager = GridLayoutManager(context, 7)

        }
    }

    private fun initVideoView(): ProviderClassVideoBinding {
        return binding.classVideo.apply {
            rvVideo.apply {
                mVideoAdapter = VideoAdapter()
                // Deleting a video goes through the view model's delCourseVideo.
                mVideoAdapter.setCanDeleteCallback {
                    viewModel.delCourseVideo(it)
                }
                adapter = mVideoAdapter
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                addItemDecoration(SpaceItemDecoration(10))
            }
            // 初始化视频列表
            viewModel.ldClassInfo.observe(this@OfflineOneMainSubmitActivity) {
                val classInfo = it?.resultData
                // The whole video list is replaced from courseVideoList on each reload.
                mVideoAdapter.setNewInstance(classInfo?.courseVideoList?.toMutableList())
            }
        }
    }

    private fun initNewCourseView(): ProviderOfflineNewCourseBinding {
        return binding.newCourse.apply {
            // 五线谱列表
            rvQupu.apply {
                mMainSheetMusicAdapter = SheetMusicAdapter()
                adapter = mMainSheetMusicAdapter
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                addItemDecoration(SpaceItemDecoration(10))
            }
            listMark.apply {
                mMainMarkAdapter = ClassMarkRvAdapter()

                adapter = mMainMarkAdapter
                layoutManager =
                    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                addItemDecoration(SpaceItemDecoration(10))
                // Deleting a course file uses the same delCourseVideo call as deleting a video.
                mMainMarkAdapter.setCanDeleteCallback {
                    viewModel.delCourseVideo(it)
                }
            }
            // 初始化课程资料
            viewModel.ldClassInfo.observe(this@OfflineOneMainSubmitActivity) {
                val classInfo = it?.resultData
                // The course file list is replaced from courseFileList on each reload.
                mMainMarkAdapter.setNewInstance(classInfo?.courseFileList?.toMutableList())
            }
            // 刷新五线谱
            viewModel.ldRefreshSheetMusic.observe(this@OfflineOneMainSubmitActivity) {
                // Sheet music is fed by its own LiveData, not by ldClassInfo.
                mMainSheetMusicAdapter.setNewInstance(it?.toMutableList())
            }
        }
    }

    /**
     * 初始化 上节课 view
     */
    private fun initReviewView(): ProviderOfflinePreviousCourseBinding {
        return binding.previousCourse.apply {
            // 五线谱列表
            rvQupu.apply {
                mReviewClassSheetMusicAdapter = SheetMusicAdapter()
                adapter = mReviewClassSheetMusicAdapter
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                addItemDecoration(SpaceItemDecoration(10))
            }
            listMark.apply {
                mReviewMarkAdapter = ClassMarkRvAdapter()
                // The previous lesson's file list allows deletion, again routed through
                // delCourseVideo.
                mReviewMarkAdapter.setEnableDelete(true)
                mReviewMarkAdapter.title = 2
                mReviewMarkAdapter.setCanDeleteCallback {
                    viewModel.delCourseVideo(it)
                }
                adapter = mReviewMarkAdapter

                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                addItemDecoration(SpaceItemDecoration(10))
            }
            // 初始化数据
            viewModel.ldClassInfo.observe(this@OfflineOneMainSubmitActivity) {
                val info = it?.resultData
                // The stored time must be in "HH:mm" form: "07:45" sets startShi 7 and startFen
                // 45, and the pickers then open at that time.
                info?.beginExerciseTime?.let {
                    binding.tvStartLianqin.text = it
                    it.split(":").let { times ->
                        viewModel.startShi = times[0].toInt()
                        viewModel.startFen = times[1].toInt()
                    }
                }
                // Same parsing for the end time, which the start picker then uses as its upper
                // bound.
                info?.endExerciseTime?.let {
                    binding.tvEndLianqin.text = it
                    it.split(":").let { times ->
                        viewModel.endShi = times[0].toInt()
                        viewModel.endFen = times[1].toInt()
                    }
                }
                info?.taskPianos?.let {
                    // Marks the weekdays already saved for practice in the grid.
                    mTaskTimeAdapter.setChoiceWeekDay(it)
                }

                mReviewClassSheetMusicAdapter.setNewInstance(info?.prevMainCourseMusicList?.toMutableList())
                mReviewMarkAdapter.setNewInstance(info?.prevCourseFileList?.toMutableList())
                // Tasks are replaced only when the list is non-empty, so an empty list from the
                // server leaves the current tasks shown.
                info?.pianoTasks?.let {
                    if (it.isNotEmpty()) {
                        mPracticeTaskContentAdapter.setNewInstance(it.toMutableList())
                        mPracticeTaskContentAdapter.setCourseId(viewModel.courseId)
                    }
                }

            }
        }
    }
    /**
     * Request code 1 with RESULT_OK opens either the recording screen for this course or the video
     * editor for the first picked item.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data?.getBooleanExtra("isCamera", false) == true) {
                jump(
                    "/app/ChengGuoRecordActivity", bundleOf(
                        "courseId" to viewModel.courseId
                    )
                )
            } else {
                // The editor expects at least one path in selectItems, since only the first entry
                // is passed on.
                val items = data?.getStringArrayListExtra("selectItems")
                jump(
                    "/app/EditRecordVideoActivity",
                    bundleOf(
                        "isnomidifile" to false,
                        "isFromAblum" to true,
                        "path" to items?.get(0)
                    )
                )
            }

        }
    }
    /**
     * Runs on the main thread; a video event is saved only when both its cover and its video are
     * present, otherwise a toast is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(vedioURL: VedioURL?) {
        if (vedioURL != null) {
            if (!TextUtils.isEmpty(vedioURL.videoCover) && !TextUtils.isEmpty(vedioURL.video)) {
                // The midi path, video path, cover and content title are copied into a new
                // VideoListBean before saveCourseVideo is called.
                val bean = VideoListBean()
                bean.setMidiPath(vedioURL.midiUrl)
                bean.setVideoPath(vedioURL.video)
                bean.setCover(vedioURL.videoCover)
                bean.title = vedioURL.content

                viewModel.saveCourseVideo(bean)
            } else {
                ToastUtil.toast(getString(R.string.video_destory))
            }
        }
    }



    override fun OnMainEvent(event: String?) {

    }

    /**
     * The recorder's dispatcher is stopped before the activity is torn down, as is also done on
     * back.
     */
    override fun onDestroy() {
        mRecordViewModel.stoplistenerDispatcher()
        super.onDestroy()
    }

    /**
     * Set to true when the loaded lesson has type 2.
     */
    private var mTiYian = false

}
