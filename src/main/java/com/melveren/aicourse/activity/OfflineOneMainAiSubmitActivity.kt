/*
 * Shows a loaded class record so it can be completed and submitted. Most init methods create an
 * adapter and register their own ldClassInfo observer, so each class-info emission refreshes
 * several lists, the exercise times and the chosen weekdays. onResume reloads that data every time
 * the screen comes back. Picked times live in the view model's startShi, startFen, endShi and
 * endFen fields. inittaskweektimeanddate must copy the weekday selection into the view model
 * before tempSave (on back) or endCourse (on confirm) is called. Uploaded videos arrive as
 * EventBus VedioURL events and go to saveCourseVideo.
 */
package com.melveren.aicourse.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.commonlib.base.BaseApplication
import com.example.commonlib.base.BaseDataBindingActivity
import com.example.commonlib.router.jump
import com.example.commonlib.setOnDelayClickListener
import com.example.commonlib.setVisible
import com.example.commonlib.str
import com.example.commonlib.utils.DialogUtils
import com.example.commonlib.utils.TimeUtil
import com.example.commonlib.utils.ToastUtil
import com.melveren.adapter.ClassMarkRvAdapter
import com.melveren.pianoclass_tearcher.utils.SpaceItemDecoration
import com.melveren.adapter.callback.DelCallback
import com.melveren.adapter.practicetask.PracticeTaskBuZhiContentAdapter
import com.melveren.aicourse.viewmodel.OfflineOneAiMainVM
import com.melveren.feature_course.R
import com.melveren.feature_course.adapter.SheetMusicAdapter
import com.melveren.feature_course.adapter.VideoAdapter
import com.melveren.feature_course.adapter.practicetask.ChoseTaskTimeAdapter
import com.melveren.feature_course.databinding.ActivityOfflineOneAimainSubmitBinding
import com.melveren.feature_course.databinding.clicks.CourseClickEvent
import com.melveren.feature_course.view.PianoTaskPicker
import com.melveren.feature_course.viewmodel.RecordVM
import com.melveren.feature_sheet_music.SheetMusicBuilder
import java.io.File
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ysgq.yuehyf.com.communication.entry.VedioURL
import ysgq.yuehyf.com.communication.entry.VideoListBean
import ysgq.yuehyf.com.communication.utils.FileUtils
import ysgq.yuehyf.com.communication.utils.GlobalUtils

/**
 * binding is read with !! throughout, so every access assumes it is non-null by the time
 * onCreateOriginal runs.
 */
class OfflineOneMainAiSubmitActivity :
    BaseDataBindingActivity<ActivityOfflineOneAimainSubmitBinding>(R.layout.activity_offline_one_aimain_submit) {

    /**
     * Holds courseId, the four exercise-time fields and the ldClassInfo LiveData that all
     * observers below share.
     */
    internal val viewModel by viewModels<OfflineOneAiMainVM>()

    /**
     * Owns the voice comment: isRecording blocks submission, and ldRecordFile's value is the file
     * passed to tempSave and endCourse.
     */
    private val mRecordViewModel by viewModels<RecordVM>()

    private lateinit var mMainSheetMusicAdapter: SheetMusicAdapter
    private lateinit var mReviewClassSheetMusicAdapter: SheetMusicAdapter
    private lateinit var mVideoAdapter: VideoAdapter
    private lateinit var mPracticeTaskContentAdapter: PracticeTaskBuZhiContentAdapter
    private lateinit var mMainMarkAdapter: ClassMarkRvAdapter
    private lateinit var mReviewMarkAdapter: ClassMarkRvAdapter
    private lateinit var mTaskTimeAdapter: ChoseTaskTimeAdapter
    /**
     * Set to true only when a loaded class has type 2, and never set back to false within this
     * activity.
     */
    private var mTiYian = false
    /**
     * Assigned in setClicks, which runs after the ldClassInfo observer that writes studentId is
     * registered; LiveData only delivers once the activity is started, so the observer runs after
     * this is set.
     */
    private lateinit var mCourseClickEvent: CourseClickEvent

    /**
     * The real onCreate override forwards here through the boostWeave helper. super.onCreate runs
     * first, before any binding access.
     */
    internal fun onCreateOriginal(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding!!.comment.viewModel = mRecordViewModel
        // Builds a sheet-music configuration with camera and upload turned off; the return value
        // is discarded.
        SheetMusicBuilder {
            enableCamera = false
            enableUpload = false
        }.build()
        // A missing courseId extra becomes "" in both the global holder and the view model.
        GlobalUtils.courseId = intent?.getStringExtra("courseId") ?: ""
        viewModel.courseId = intent?.getStringExtra("courseId") ?: ""

        viewModel.ldClassInfo.observe(this) {
            if (null != it) {
                it.resultData?.let { classInfo ->
                    binding!!.evaluate = classInfo
                    // Text already typed into the comment field overrides the server's
                    // teacherComment, so a reload from onResume does not overwrite what is on
                    // screen.
                    if (!TextUtils.isEmpty(binding!!.comment.tvJianyi.text.toString())) {
                        classInfo.teacherComment = binding!!.comment.tvJianyi.text.toString()
                    }
                    binding!!.item = classInfo
                    mCourseClickEvent.studentId = classInfo.studentUserId.toString()

                    // Local path is the string FileUtils.getFile returns for "mp3" plus courseId
                    // plus ".mp3"; courseId "42" ends in "42.mp3".
                    val audioPath =
                        FileUtils.getFile(this, "mp3") + viewModel.courseId + ".mp3"
                    // The local file is used only if the server has no audioPath and the file
                    // exists. Otherwise the server path is used, falling back to the local path
                    // even when that file is missing.
                    if (TextUtils.isEmpty(classInfo.audioPath) && File(audioPath).exists()) {
                        mRecordViewModel.init(this, audioPath)
                    } else {
                        mRecordViewModel.init(this, classInfo.audioPath ?: audioPath)
                    }

                    // Hidden after a short post delay instead of immediately. This runs again on
                    // every class-info emission.
                    binding!!.rlTask.postDelayed({
                        binding!!.rlTask.visibility = View.GONE
                    }, 90)
                    // Type 2 overrides the button text set in onCreateOriginal, because this
                    // observer fires after that assignment.
                    if (classInfo.type == 2) {
                        mTiYian = true
                        binding!!.btnConfim.text = getString(R.string.finish_class_test)
                        binding!!.btnConfim.tag = "yxk"
                        binding!!.tstep2value.text = getString(R.string.tyk)
                    }
                    // Both sheet-music adapters already exist here, because the init methods
                    // assign them before LiveData delivers to this observer.
                    mMainSheetMusicAdapter.isPiano = classInfo.isPiano
                    mReviewClassSheetMusicAdapter.isPiano = classInfo.isPiano
                }
            }
        }

        viewModel._ldSaveCourse.observe(this) {
            if (it) finish()
        }
        // Default label. A type 2 class replaces it later in the ldClassInfo observer.
        binding!!.btnConfim.text = getString(R.string.submit_class)
        // A Drawable needs bounds before it can draw, so each star gets its intrinsic size. If
        // getDrawable returns null, null is passed on unchanged.
        binding!!.lessonsEvaluate.huaBar.setStarNormal(
            ContextCompat.getDrawable(
                BaseApplication.mApplication, R.drawable.star_default
            )?.also {
                it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            }
        )
        binding!!.lessonsEvaluate.huaBar.setStarSelected(
            ContextCompat.getDrawable(
                BaseApplication.mApplication, R.drawable.star_selected
            )?.also {
                it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            })

        binding!!.lessonsEvaluate.hideshow.visibility = View.GONE
        binding!!.lessonsEvaluate.tvDaxingtitle.text = getString(R.string.classface)
        // Each init assigns its adapter before registering its observer. The observer above uses
        // adapters created only in these calls, so they must stay in onCreateOriginal.
        initVideoView()
        initNewCourseView()
        initTaskList()
        initWeekSelectRv()
        initReviewView()
        setClicks()
    }

    private fun setClicks() {
        // Captures viewModel.courseId now, so this must run after courseId is read from the
        // intent. Its sheet-music count comes from the main adapter.
        mCourseClickEvent = object : CourseClickEvent(viewModel.courseId) {
            override fun getSheetMusicSize(): Int {
                return mMainSheetMusicAdapter.itemCount
            }
        }
        binding!!.llBack.setOnClickListener {
            onBackPressed()
        }
        binding!!.clickEvent = mCourseClickEvent
        // The end time is captured when the picker opens. A new start is accepted only if it is
        // strictly before that end; if parsing yields null, it is rejected too. With end 18:30,
        // picking 18:30 shows the toast and leaves the picker open.
        binding!!.tvStartLianqin.setOnDelayClickListener {
            val endHour = viewModel.endShi
            val endMinute = viewModel.endFen
            PianoTaskPicker
                .show(it.context, viewModel.startShi, viewModel.startFen) { p1, hour, minute ->
                    val selectHour = String.format("%02d", hour)
                    val selectMinute = String.format("%02d", minute)
                    val time = "$selectHour:$selectMinute"

                    val secSelectHour = String.format("%02d", endHour)
                    val secSelectMinute = String.format("%02d", endMinute)
                    val secTime = "$secSelectHour:$secSelectMinute"
                    if (TimeUtil.parseServerTime2(time)
                            ?.before(TimeUtil.parseServerTime2(secTime)) == true
                    ) {
                        viewModel.startShi = hour
                        viewModel.startFen = minute
                        binding!!.tvStartLianqin.text = time
                        p1.dismiss()
                    } else {
                        ToastUtil.toast(str(R.string.select_time_limit1))
                    }
                }
        }

        // Mirror of the start picker: the new end must be strictly after the current start, or the
        // picker stays open with a toast.
        binding!!.tvEndLianqin.setOnDelayClickListener {
            val startHour = viewModel.startShi
            val startMinute = viewModel.startFen
            PianoTaskPicker.show(it.context, viewModel.endShi, viewModel.endFen) { p1, hour, minute ->
                val selectHour = String.format("%02d", startHour)
                val selectMinute = String.format("%02d", startMinute)
                val startTime = "$selectHour:$selectMinute"

                val secSelectHour = String.format("%02d", hour)
                val secSelectMinute = String.format("%02d", minute)
                val endTime = "$secSelectHour:$secSelectMinute"
                if (TimeUtil.parseServerTime2(startTime)
                        ?.before(TimeUtil.parseServerTime2(endTime)) == true
                ) {
                    viewModel.endShi = hour
                    viewModel.endFen = minute
                    binding!!.tvEndLianqin.text = endTime
                    p1.dismiss()
                } else {
                    ToastUtil.toast(getString(R.string.select_time_limit))
                }
            }
        }

        // Submission is blocked while recording, and also when there is neither a recorded file
        // nor typed text. Only then does the confirm dialog appear.
        binding!!.btnConfim.setOnDelayClickListener {
            if (mRecordViewModel.isRecording) {
                ToastUtil.toast(getString(R.string.needfinishedtip))
                return@setOnDelayClickListener
            }
            val bean = viewModel.ldClassInfo.value?.resultData

            // The typed comment is copied into the live class info even when the check below then
            // rejects submission.
            bean?.teacherComment = binding!!.comment.tvJianyi.text.toString()

            if (mRecordViewModel.ldRecordFile.value == null && binding!!.comment.tvJianyi.text.isNullOrEmpty()) {
                ToastUtil.toast(str(R.string.plz_finish_comment))
                return@setOnDelayClickListener
            }
            showCloseCourse()
        }
    }

    /**
     * Never calls super. Leaving the screen always goes through this dialog, and both choices end
     * in finish.
     */
    override fun onBackPressed() {
        mRecordViewModel.stoplistenerDispatcher()
        DialogUtils(this).apply {
            initDialog(null, getString(R.string.is_save_edit), getString(R.string.save), getString(R.string.not_save))
            setCallBack(object : DialogUtils.Callback {
                override fun confim() {
                    showProgressDialog()
                    inittaskweektimeanddate()
                    // Finishes on the first emission, whatever its value, so a failed temp save
                    // still closes the screen.
                    viewModel.tempSave(mRecordViewModel.ldRecordFile.value).observe(this@OfflineOneMainAiSubmitActivity) {
                        stopProgressDialog()
                        finish()
                    }
                }

                override fun cancle() {
                    finish()
                }
            })
        }
    }

    /**
     * Runs on every resume, including the return from screens opened by onActivityResult, so
     * ldClassInfo observers fire again.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getOfflineOneMain()
    }

    /**
     * Sorts the chosen days and joins weekI and day with commas into weeks and dateTimes; days
     * with weekI 1 and 3 give "1,3", and no selection gives "". It also copies flowerNum into the
     * class info. Both save paths call this just before sending.
     */
    private fun inittaskweektimeanddate() {
        val selectedWeekdays =
            mTaskTimeAdapter.choseDay.toMutableList().apply { sort() }
        val timeWeekString = StringBuilder()
        val timeDateString = StringBuilder()
        for (day in selectedWeekdays) {
            val weekI = day.weekI
            if (TextUtils.isEmpty(timeWeekString.toString())) {
                timeWeekString.append(weekI)
                timeDateString.append(day.day)
            } else {
                timeWeekString.append(",").append(weekI)
                timeDateString.append(",").append(day.day)
            }
        }
        viewModel.weeks = timeWeekString.toString()
        viewModel.dateTimes = timeDateString.toString()

        val evaluate = binding!!.lessonsEvaluate.evaluate
        viewModel.ldClassInfo.value?.resultData?.let {
            if (binding!!.evaluate != null
            ) {
                it.flowerNum = evaluate.flowerNum
            }
        }
    }

    /**
     * The dialog cannot be dismissed by back. Cancelling does nothing and leaves the screen as it
     * was.
     */
    private fun showCloseCourse() {
        DialogUtils(this@OfflineOneMainAiSubmitActivity).apply {
            initDialog(
                getString(R.string.submit_kedan1)
            ).setCancelable(false)
            setCallBack(object : DialogUtils.Callback {
                override fun confim() {
                    showProgressDialog()
                    inittaskweektimeanddate()
                    // The screen finishes only on a true result. On false the progress dialog
                    // closes and the user stays here to try again.
                    viewModel.endCourse(
                        mRecordViewModel.ldRecordFile.value, false
                    ).observe(this@OfflineOneMainAiSubmitActivity) {
                        stopProgressDialog()
                        if (it) {
                            finish()
                        }
                    }

                }

                override fun cancle() {

                }
            })
        }
    }

    /**
     * The list starts hidden; the review observer fills its adapter when pianoTasks is non-empty.
     */
    private fun initTaskList() = binding!!.listTask.apply {
        setVisible(false)
        mPracticeTaskContentAdapter = PracticeTaskBuZhiContentAdapter().also {
            adapter = it
        }
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * Hidden seven-column grid whose selection inittaskweektimeanddate reads as choseDay.
     */
    private fun initWeekSelectRv() = binding!!.listTaskTime.apply {
        setVisible(false)
        mTaskTimeAdapter = ChoseTaskTimeAdapter().also {
            adapter = it
        }
        layoutManager = GridLayoutManager(context, 7)
    }

    /**
     * Deleting a video sends its sourceId to delCourseVideo. This list is replaced wholesale on
     * each ldClassInfo emission, and a null list is passed through as null.
     */
    private fun initVideoView() = binding!!.classVideo.apply {
        rvVideo.apply {
            mVideoAdapter = VideoAdapter().also {
                it.setCanDeleteCallback(object : DelCallback {
                    override fun delSourceRequestByUser(sourceId: String) {
                        viewModel.delCourseVideo(sourceId)
                    }
                })
                adapter = it
            }
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(SpaceItemDecoration(10))
        }

        viewModel.ldClassInfo.observe(this@OfflineOneMainAiSubmitActivity) {
            mVideoAdapter.setNewInstance(it?.resultData?.courseVideoList?.toMutableList())
        }
    }

    private fun initNewCourseView() = binding!!.newCourse.apply {
        rvQupu.apply {
            mMainSheetMusicAdapter = SheetMusicAdapter().also {
                adapter = it
            }
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(SpaceItemDecoration(10))
        }

        listMark.apply {
            mMainMarkAdapter = ClassMarkRvAdapter().also {
                adapter = it
            }
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(SpaceItemDecoration(10))
        }
        // Mark deletions go to the same delCourseVideo call as video deletions.
        mMainMarkAdapter.setCanDeleteCallback(object : DelCallback {
            override fun delSourceRequestByUser(sourceId: String) {
                viewModel.delCourseVideo(sourceId)
            }
        })
        viewModel.ldClassInfo.observe(this@OfflineOneMainAiSubmitActivity) {
            mMainMarkAdapter.setNewInstance(it?.resultData?.courseFileList?.toMutableList())
        }

        // Sheet music comes from its own LiveData, not from ldClassInfo.
        viewModel.ldRefreshSheetMusic.observe(this@OfflineOneMainAiSubmitActivity) {
            mMainSheetMusicAdapter.setNewInstance(it?.toMutableList())
        }
    }

    private fun initReviewView() = binding!!.previousCourse.apply {

        rvQupu.apply {
            mReviewClassSheetMusicAdapter = SheetMusicAdapter().also {
                adapter = it
            }
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(SpaceItemDecoration(10))
        }

        listMark.apply {
            mReviewMarkAdapter = ClassMarkRvAdapter().also {
                // Unlike the main mark list, this adapter sets deletion on and sets title to 2.
                it.setEnableDelete(true)
                it.title = 2
                it.setCanDeleteCallback(object : DelCallback {
                    override fun delSourceRequestByUser(sourceId: String) {
                        viewModel.delCourseVideo(sourceId)
                    }
                })
                adapter = it
            }
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(SpaceItemDecoration(10))
        }

        viewModel.ldClassInfo.observe(this@OfflineOneMainAiSubmitActivity) {
            it?.resultData?.run {
                beginExerciseTime?.let { begin ->
                    binding!!.tvStartLianqin.text = begin
                    // Expects an "H:M" string: "08:30" sets startShi 8 and startFen 30. The same
                    // format applies to the end time below.
                    viewModel.startShi = begin.split(":")[0].toInt()
                    viewModel.startFen = begin.split(":")[1].toInt()
                }
                endExerciseTime?.let { end ->
                    binding!!.tvEndLianqin.text = end
                    viewModel.endShi = end.split(":")[0].toInt()
                    viewModel.endFen = end.split(":")[1].toInt()
                }

                taskPianos?.let { pickers ->
                    mTaskTimeAdapter.setChoiceWeekDay(pickers)
                }

            }
            mReviewClassSheetMusicAdapter?.setNewInstance(it?.resultData?.prevMainCourseMusicList?.toMutableList())
            mReviewMarkAdapter.setNewInstance(it?.resultData?.prevCourseFileList?.toMutableList())

            // An empty or null task list leaves the adapter's previous contents in place.
            it?.resultData?.pianoTasks?.let { list ->
                if (list.isNotEmpty()) {
                    mPracticeTaskContentAdapter.setNewInstance(list.toMutableList())
                    mPracticeTaskContentAdapter.courseId = viewModel.courseId

                }
            }
        }
    }

    /**
     * On request 1 with RESULT_OK, a true isCamera extra opens ChengGuoRecordActivity with the
     * courseId. Otherwise the first selected item's path goes to EditRecordVideoActivity; if there
     * are no items, path is null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data?.getBooleanExtra("isCamera", false) == true) {
                Bundle().apply {
                    putString("courseId", viewModel.courseId)
                    jump("/app/ChengGuoRecordActivity", this)
                }
            } else {
                val items = data?.getStringArrayListExtra("selectItems")
                val bundle = Bundle()
                bundle.putBoolean("isnomidifile", false)
                bundle.putBoolean("isFromAblum", true)
                bundle.putString("path", items?.get(0))
                jump("/app/EditRecordVideoActivity", bundle)
            }
        }
    }

    /**
     * Delivered on the main thread, so it can safely show toasts and call the view model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(vedioURL: VedioURL?) {
        if (null == vedioURL) {
            return
        }

        // also is inline, so the return inside it leaves onEvent and skips the save when the cover
        // or video is empty.
        if (TextUtils.isEmpty(vedioURL.videoCover) || TextUtils.isEmpty(vedioURL.video))
            ToastUtil.toast(getString(R.string.video_destory)).also {
                return
            }
        val bean = VideoListBean()
        bean.setMidiPath(vedioURL.midiUrl)
        bean.setVideoPath(vedioURL.video)
        bean.setCover(vedioURL.videoCover)
        bean.setTitle(vedioURL.content)

        viewModel.saveCourseVideo(bean)

    }

    /**
     * Stops the recorder's dispatcher before the base class tears down the activity.
     */
    override fun onDestroy() {
        mRecordViewModel.stoplistenerDispatcher()
        super.onDestroy()
    }

    // 经 boostWeave 包装，记录 onCreate 耗时
    override fun onCreate(savedInstanceState: Bundle?) {
        OfflineOneMainAiSubmitActivity_boostWeave.MethodProxy_onCreate2(this, savedInstanceState)
    }

}
