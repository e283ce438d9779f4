/*
 * Runs the offline one-to-one lesson screen, where a teacher records audio, manages sheet music,
 * marks, videos and practice tasks, and then ends or temporarily saves the class. OfflineOneMainVM
 * is the centre: onCreate and each init method register their own observers on ldClassInfo, and
 * onResume calls getOfflineOneMain to refill every list, the practice-time fields and the
 * bindings. An embedded WebView page for importing music calls back through JavaScript bridge
 * methods that hide the page and trigger a reload. Saving, both on back press and on finishing the
 * class, first runs inittaskweektimeanddate so the view model holds the chosen days and scores
 * before tempSave or endCourse uploads the RecordVM file.
 */
package com.melveren.feature_course.activity.offline

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.commonlib.URL_EVALUATION
import com.example.commonlib.setOnDelayClickListener
import com.example.commonlib.str
import com.example.commonlib.base.BaseDataBindingActivity
import com.example.commonlib.base.GJHHelper
import com.example.commonlib.router.jump
import com.example.commonlib.utils.DialogUtils
import com.example.commonlib.utils.JsonUtil
import com.example.commonlib.utils.ToastUtil
import com.melveren.adapter.ClassMarkRvAdapter
import com.melveren.pianoclass_tearcher.utils.SpaceItemDecoration
import com.melveren.adapter.callback.DelCallback
import com.melveren.adapter.practicetask.PracticeTaskBuZhiContentAdapter
import com.melveren.feature_course.R
import com.melveren.feature_course.adapter.SheetMusicAdapter
import com.melveren.feature_course.adapter.VideoAdapter
import com.melveren.feature_course.adapter.practicetask.ChoseTaskTimeAdapter
import com.melveren.feature_course.databinding.ActivityOfflineOneMainBinding
import com.melveren.feature_course.databinding.ProviderClassVideoBinding
import com.melveren.feature_course.databinding.ProviderOfflineNewCourseBinding
import com.melveren.feature_course.databinding.ProviderOfflinePreviousCourseBinding
import com.melveren.feature_course.databinding.clicks.CourseClickEvent
import com.melveren.feature_course.http.bean.GsonOfflineOneMainBean
import com.melveren.feature_course.view.PianoTaskPicker
import com.melveren.feature_course.viewmodel.RecordVM
import com.melveren.feature_course.viewmodel.prepare.OfflineOneMainVM
import com.melveren.feature_sheet_music.SheetMusicBuilder
import java.io.File
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils
import ysgq.yuehyf.com.communication.entry.VedioURL
import ysgq.yuehyf.com.communication.entry.VideoListBean
import ysgq.yuehyf.com.communication.manager.APIManager
import ysgq.yuehyf.com.communication.utils.DeviceUtils
import ysgq.yuehyf.com.communication.utils.FileUtils
import ysgq.yuehyf.com.communication.utils.GlobalUtils

class OfflineOneMainActivity :
    BaseDataBindingActivity<ActivityOfflineOneMainBinding>(R.layout.activity_offline_one_main) {

    /**
     * 正常课程
     */
    private lateinit var mMainSheetMusicAdapter: SheetMusicAdapter

    /**
     * 课程标记
     */
    private lateinit var mMainMarkAdapter: ClassMarkRvAdapter
    /**
     * Created in setClicks and bound to the layout as clickEvent; the ldClassInfo observer in
     * onCreate writes studentId into it, which works because LiveData only delivers after the
     * activity is started, when setClicks has already run.
     */
    private lateinit var mCourseClickEvent: CourseClickEvent
    /**
     * Holds the previous lesson's sheet music, refilled from prevMainCourseMusicList on every
     * load.
     */
    private lateinit var mReviewClassSheetMusicAdapter: SheetMusicAdapter
    /**
     * Marks from the previous lesson; unlike the main mark adapter, deletion is switched on here
     * through isEnableDelete.
     */
    private lateinit var mReviewMarkAdapter: ClassMarkRvAdapter
    /**
     * Keeps the practice days the teacher picks; inittaskweektimeanddate reads its choseDay set
     * when saving.
     */
    private lateinit var mTaskTimeAdapter: ChoseTaskTimeAdapter
    /**
     * Practice tasks with deletion enabled; it is only refilled when the loaded task list is
     * non-empty.
     */
    private lateinit var mPracticeTaskContentAdapter: PracticeTaskBuZhiContentAdapter
    private lateinit var mVideoAdapter: VideoAdapter
    /**
     * Sets up the recorder binding and course id, then registers this observer before the init
     * methods add theirs, so it runs first for each emitted class info.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.comment.viewModel = mRecordViewModel
        SheetMusicBuilder { }.build()
        // The same extra goes both to the global course id and to the view model; a missing extra
        // gives an empty id in both.
        GlobalUtils.courseId = intent?.getStringExtra("courseId") ?: ""
        viewModel.courseId = intent?.getStringExtra("courseId") ?: ""
        // Runs for every load, including the reloads started by onResume and importMusic.
        viewModel.ldClassInfo.observe(this) {
            it?.resultData?.let {
                binding.evaluate=it
                // Any comment text already in the field replaces teacherComment in the fresh data,
                // so text typed before a reload is kept instead of the fetched value.
                if (!TextUtils.isEmpty(binding.comment.tvJianyi.text.toString())){
                    it.teacherComment = binding.comment.tvJianyi.text.toString()
                }
                binding.item = it
                // Reloads the import page so it reflects the newly loaded course.
                binding.popwebview.reload()
                mCourseClickEvent.studentId = it.studentUserId.toString()
                // Local recording path built from the mp3 folder and course id, e.g. course "42"
                // gives that folder followed by "42.mp3".
                val fileName = FileUtils.getFile(this, "mp3") + viewModel.courseId + ".mp3"
                // A local file wins only when the server has no audio path; otherwise the server
                // path is used, and the local path is the fallback when audioPath is null even if
                // no file exists.
                if (TextUtils.isEmpty(it.audioPath) && File(fileName).exists()) {
                    mRecordViewModel.init(this, fileName)
                } else {
                    mRecordViewModel.init(this, it.audioPath ?: fileName)
                }

                // Type 2 switches the screen to the trial class wording; the "yxk" tag is what
                // showCloseCourse checks to send the user to the evaluation page.
                if (it.type == 2) {
                    mTiYian = true
                    binding.btnConfim.text = getString(R.string.finish_class_test)
                    binding.btnConfim.tag = "yxk"
                    binding.tstep2.text = getString(R.string.under_line_step_1)
                    binding.tstep2value.text = getString(R.string.tyk)
                    binding.tstep3.text = getString(R.string.under_line_step_2)
                }
            }
        }
        // Order matters: all adapters must exist before setClicks, whose click event reads
        // mMainSheetMusicAdapter, and before any ldClassInfo delivery touches them.
        initVideoView()
        initNewCourseView()
        initTaskList()
        initWeekSelectRv()
        initReviewView()
        setClicks()
    }

    @SuppressLint("AddJavascriptInterface")
    @Suppress("UsePropertyAccessSyntax")
    private fun setClicks() {
        // Anonymous subclass so the click event can ask for the current number of main sheet music
        // items.
        mCourseClickEvent = object : CourseClickEvent(viewModel.courseId) {
            override fun getSheetMusicSize(): Int {
                return mMainSheetMusicAdapter.itemCount
            }
        }
        // Opens the student practice-task page for the previous course; it dereferences
        // binding.item, so it expects a class info load to have finished first.
        binding.btnFankui.setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean("isStatic", true)
            bundle.putBoolean("back", false)
            bundle.putString(
                "remarks", APIManager.H5_HOST
                        + "classFeedbackAPPv2/pages/piano-task/student-task?courseId=" + binding.item!!.prevCourseId
                        + "&language=" + GlobalUtils.isFantiStr() + "&pianoTaskType=" + "0" + "&studentUserId=" + binding.item!!.studentUserId + "&branchId=" + GlobalUtils.branchId
            )
            "/web/HtmlNoTopActivity1".jump(bundle)
        }
        binding.llBack.setOnClickListener { onBackPressed() }
        // Configures the hidden import-music page once; it stays loaded and is only toggled
        // between visible and gone.
        binding.popwebview.let {
            it.isVerticalScrollBarEnabled = false
            it.settings.javaScriptEnabled = true
            it.settings.javaScriptCanOpenWindowsAutomatically = true
            it.settings.setSupportMultipleWindows(true)
            it.webViewClient = object : WebViewClient() {
                // Links whose scheme, host or port differ from APIManager.H5_HOST are handed to an
                // external ACTION_VIEW intent and not loaded here; failures to start that intent
                // are swallowed by runCatching. Same-origin links load in this WebView as usual.
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    val target = request?.url
                    val home = Uri.parse(APIManager.H5_HOST)
                    if (target != null && (target.scheme != home.scheme || target.host != home.host || target.port != home.port)) {
                        runCatching { startActivity(Intent(Intent.ACTION_VIEW, target)) }
                        return true
                    }
                    return super.shouldOverrideUrlLoading(view, request)
                }

            }
            it.settings.useWideViewPort = true
            it.settings.loadWithOverviewMode = true
            it.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            // Transparent background so the layout behind shows through the page.
            it.setBackgroundColor(0)
            it.webChromeClient = WebChromeClient()
            // The activity itself is exposed under two JavaScript names, so the page can call
            // closePage, importMusic and getRequestData through either window.android or
            // window.CarodApp.
            it.addJavascriptInterface(this, "android")
            it.addJavascriptInterface(this, "CarodApp")
            // Loads the import page for this course id with the current language flag.
            it.loadUrl(APIManager.H5_HOST + "classFeedbackAPPv2/pages/app/import-music?courseId=" + viewModel.courseId + "&language=" + GlobalUtils.isFantiStr())
        }
        // Showing the import page hides the confirm button; closePage and importMusic reverse
        // this.
        binding.importqupu.setOnClickListener {
            binding.popwebview.visibility = View.VISIBLE
            binding.btnConfim.visibility = View.GONE
        }
        // Initial state: page hidden, confirm button shown.
        binding.popwebview.visibility = View.GONE
        binding.btnConfim.visibility = View.VISIBLE
        binding.clickEvent = mCourseClickEvent
        // The start-time picker accepts only times strictly before the current end time; any other
        // pick just closes the dialog with nothing changed.
        binding.tvStartLianqin.setOnDelayClickListener {
            // End values are captured when the picker opens, so the comparison uses the end time
            // as it was then.
            val edShi = viewModel.endShi
            val edFen = viewModel.endFen
            PianoTaskPicker.show(it.context, viewModel.startShi,
                viewModel.startFen
            ) { dialog, hour, minute ->
                if (hour < edShi) {
                    binding.tvStartLianqin.text = "$hour:$minute"
                    viewModel.startShi = hour
                    viewModel.startFen = minute
                } else if (hour == edShi) {
                    if (minute < edFen) {
                        binding.tvStartLianqin.text = "$hour:$minute"
                        viewModel.startShi = hour
                        viewModel.startFen = minute
                    }
                }
                dialog.dismiss()
            }
        }
        // The end-time picker accepts times at or after the start; with start 17:00, picking 17:00
        // is accepted and 16:59 is ignored.
        binding.tvEndLianqin.setOnDelayClickListener {
            val stShi = viewModel.startShi
            val stFen = viewModel.startFen
            PianoTaskPicker.show(it.context, viewModel.endShi,
                viewModel.endFen
            ) { dialog, hour, minute ->
                if (hour > stShi) {
                    binding.tvEndLianqin.text = "$hour:$minute"
                    viewModel.endShi = hour
                    viewModel.endFen = minute
                } else if(hour == stShi){
                    if (minute >= stFen) {
                        binding.tvEndLianqin.text = "$hour:$minute"
                        viewModel.endShi = hour
                        viewModel.endFen = minute
                    }
                }
                dialog.dismiss()
            }
        }
        // Finishing the class always goes through the confirmation dialog in showCloseCourse.
        binding.btnConfim.setOnDelayClickListener {
            showCloseCourse()
        }
    }

    @JavascriptInterface
    fun closePage() {
        Log.e("aaa", "closePage")
        runOnUiThread {
            binding.popwebview.visibility = View.GONE
            binding.btnConfim.visibility = View.VISIBLE
        }
    }

    @JavascriptInterface
    fun importMusic() {
        Log.e("aaa", "importMusic")
        runOnUiThread {
            viewModel.getOfflineOneMain()
            binding.popwebview.visibility = View.GONE
            binding.btnConfim.visibility = View.VISIBLE
        }
    }

    @JavascriptInterface
    fun getRequestData(): String {
        val map = mutableMapOf<String, String>()
        map["userId"] = GlobalUtils.uid
        map["Authorization"] = GlobalUtils.token
        map["phone"] = SharedPreferencesUtils.getString("phone", "")
        map["branchId"] = GlobalUtils.branchId
        map["version"] = GlobalUtils.versioncode
        map["deviceSN"] = DeviceUtils.getUniqueDeviceId()
        map["language"] = GlobalUtils.isFantiStr()
        map["appType"] = "2"
        map["deviceModel"] = Build.MODEL
        map["systemType"] = "1"
        map["Referer"] = "https://prodapi.example"
        return JsonUtil.parseBeanToJson(map)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBackPressed() {
        // Recording listeners are stopped before either choice is offered.
        mRecordViewModel.stoplistenerDispatcher()
        val dialogUtils = DialogUtils(this)
        dialogUtils.initDialog(
            null, getString(R.string.is_save_edit), getString(R.string.save),
            getString(R.string.not_save)
        )
        dialogUtils.setCallBack(object : DialogUtils.Callback {
            override fun confim() {
                showProgressDialog()
                inittaskweektimeanddate()
                // The current recording file from RecordVM, possibly null, is passed to tempSave;
                // finish happens on the first value the returned LiveData emits, whatever it is.
                viewModel.tempSave(mRecordViewModel.ldRecordFile.value)
                    .observe(this@OfflineOneMainActivity) {
                        stopProgressDialog()
                        finish()
                    }
            }

            override fun cancle() {
                finish()
            }

        })
    }

    /**
     * Every return to the screen reinitialises the recorder with the local path and refetches all
     * course data, so edits made on other screens show up.
     */
    override fun onResume() {
        super.onResume()
        if (GlobalUtils.goLandscape)
            GJHHelper.initAppLanguage(this, true)
        mRecordViewModel.init(this,FileUtils.getFile(this, "mp3") + viewModel.courseId + ".mp3")
        viewModel.getOfflineOneMain()
    }

    /**
     * Builds two parallel comma-separated strings from the chosen days in sorted order, e.g. days
     * with weekI 1 and 3 give weeks "1,3" and their day values joined the same way in dateTimes.
     * No chosen days gives two empty strings.
     */
    private fun inittaskweektimeanddate() {
        var weeks = ""
        var datetiem = ""
        mTaskTimeAdapter.choseDay.sorted().forEach {
            val dayofweek = it.weekI
            if (TextUtils.isEmpty(weeks)) {
                weeks = "" + dayofweek
                datetiem = "" + it.day
            } else {
                weeks += "," + dayofweek
                datetiem += "," + it.day
            }
        }
        viewModel.weeks = weeks
        viewModel.dateTimes = datetiem

        // Scores and flower count are copied from the evaluation sub-layout into the loaded class
        // info, but only once binding.evaluate was set by a load.
        val evaluate = binding.lessonsEvaluate.evaluate

        viewModel.ldClassInfo.value?.resultData?.let {
            if (binding.evaluate != null) {
                it.flowerNum = evaluate.flowerNum
                it.score1 = evaluate.score1
                it.score2 = evaluate.score2
                it.score3 = evaluate.score3
                it.score4 = evaluate.score4
                it.score5 = evaluate.score5
            }
        }
    }

    private fun showCloseCourse() {
        // Stops recording listeners before the dialog so the uploaded file is not still being
        // written to.
        mRecordViewModel.stoplistenerDispatcher()
        val dialogUtils = DialogUtils(this)
        // Non-cancelable, so the dialog only closes through its buttons.
        dialogUtils.initDialog(getString(R.string.finish_class_save_data)).setCancelable(false)
        dialogUtils.setCallBack(object : DialogUtils.Callback {
            override fun confim() {
                //显示上传的dialog
                showProgressDialog()
                inittaskweektimeanddate()
                // Ends the class with the recording file; the observer gets a Boolean, and on
                // false only the progress dialog is closed and the user stays here.
                viewModel.endCourse(mRecordViewModel.ldRecordFile.value, true)
                    .observe(this@OfflineOneMainActivity) {
                        stopProgressDialog()
                        if (it) {
                            // Trial classes open the evaluation page with course id and student id
                            // in the query; other classes go to the submit screen for this course.
                            // Both paths finish this activity.
                            if ("yxk" == binding.btnConfim.tag) {
                                val bundle = Bundle()
                                val url =
                                    "${URL_EVALUATION}?courseId=${viewModel.courseId}&userId=${viewModel.ldClassInfo.value?.resultData?.studentUserId}"
                                bundle.putString(
                                    "webUrl", url
                                )
                                bundle.putString("title", str(R.string.talent_test))
                                bundle.putString("courseName", viewModel.ldClassInfo.value?.resultData?.name)
                                "/app/EvaluationWebViewActivity".jump(bundle)
                                finish()
                            } else {
                                val bundle = Bundle()
                                bundle.putString("courseId", viewModel.courseId)
                                "/course/OfflineOneMainSubmitActivity".jump(bundle)
                                finish()
                            }
                        }
                    }
            }

            // Declining leaves the class open and does nothing else.
            override fun cancle() {

            }


        })
    }

    /**
     * Shared by every observer and click handler; courseId must be set in onCreate before any
     * fetch.
     */
    internal val viewModel: OfflineOneMainVM by viewModels()

    /**
     * Set to true when the loaded class has type 2.
     */
    private var mTiYian = false

    /**
     * Owns the lesson recording; its ldRecordFile value is what both save paths upload.
     */
    private val mRecordViewModel:
            RecordVM by viewModels()

    /**
     * 课程任务--课程反馈
     */
    private fun initTaskList(): RecyclerView {
        // Returns the list after configuring it, so the caller could chain on it; onCreate ignores
        // the return value.
        return binding.listTask.also { rvTask ->

            mPracticeTaskContentAdapter = PracticeTaskBuZhiContentAdapter().apply {
                couldDel = true
            }
            rvTask.adapter = mPracticeTaskContentAdapter
            rvTask.layoutManager = LinearLayoutManager(rvTask.context, RecyclerView.VERTICAL, false)
            // This touch listener never intercepts and does nothing with events, so touches still
            // reach the task rows.
            rvTask.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
            })
        }
    }

    /**
     * 初始化时间表
     */
    private fun initWeekSelectRv(): RecyclerView {
        return binding.listTaskTime.also { rv ->
            mTaskTimeAdapter = ChoseTaskTimeAdapter()
            rv.adapter = mTaskTimeAdapter
            // Seven columns per row for the day choices.
            rv.layoutManager = GridLayoutManager(rv.context, 7)
        }
    }

    /**
     * 点播视频
     */
    private fun initVideoView(): ProviderClassVideoBinding {
        return binding.classVideo.also { pcv ->
            pcv.rvVideo.let { rv ->
                mVideoAdapter = VideoAdapter()
                // Deleting a video asks the view model to remove it by its source id.
                mVideoAdapter.setCanDeleteCallback(object :DelCallback{
                    override fun delSourceRequestByUser(sourceId: String) {
                       viewModel.delCourseVideo(sourceId)
                    }

                })
                rv.adapter = mVideoAdapter
                rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.HORIZONTAL, false)
                rv.addItemDecoration(SpaceItemDecoration(10))

                // The video list is replaced on every class info load; a null list clears it.
                viewModel.ldClassInfo.observe(this) {
                    mVideoAdapter.setNewInstance(it?.resultData?.courseVideoList?.toMutableList())
                }
            }
        }
    }

    /**
     * 普通课程的源文件
     */
    private fun initNewCourseView(): ProviderOfflineNewCourseBinding {
        return binding.newCourse.also { pnc ->
            pnc.rvQupu.let { musicRv ->
                mMainSheetMusicAdapter = SheetMusicAdapter {
                    // Item clicks and deletes are handled by newCourseItemClick and
                    // newCourseItemDelete, which take this activity and the list.
                    setOnItemClicked(newCourseItemClick(this@OfflineOneMainActivity))
                }
                musicRv.adapter = mMainSheetMusicAdapter
                mMainSheetMusicAdapter.setDelete(true)
                mMainSheetMusicAdapter.setOnItemDelet(newCourseItemDelete(musicRv, this))
                musicRv.layoutManager =
                    LinearLayoutManager(musicRv.context, LinearLayoutManager.HORIZONTAL, false)
                musicRv.addItemDecoration(SpaceItemDecoration(10))
            }

            pnc.listMark.let { markRv ->
                mMainMarkAdapter = ClassMarkRvAdapter()
                markRv.adapter = mMainMarkAdapter
                markRv.layoutManager = LinearLayoutManager(markRv.context, LinearLayoutManager.HORIZONTAL, false)
                markRv.addItemDecoration(SpaceItemDecoration(10))
                // Mark deletion uses the same delCourseVideo call as video deletion, passing the
                // mark's source id.
                mMainMarkAdapter.setCanDeleteCallback(object :DelCallback{
                    override fun delSourceRequestByUser(sourceId: String) {
                        viewModel.delCourseVideo(sourceId)
                    }
                })
            }

            viewModel.ldClassInfo.run {
                observe(this@OfflineOneMainActivity) {
                    // Marks for this lesson come from courseFileList in the class info.
                    mMainMarkAdapter.setNewInstance(it?.resultData?.courseFileList?.toMutableList())
                }
            }
            // Unlike the marks, the main sheet music comes from its own LiveData, not from
            // ldClassInfo.
            viewModel.ldRefreshSheetMusic.observe(this) {
                //更新刷新源文件
                mMainSheetMusicAdapter.setNewInstance(it?.toMutableList())
            }
        }
    }

    /**
     * Sets up the previous-lesson lists and registers the observer that also fills practice times,
     * chosen days and tasks.
     */
    private fun initReviewView(): ProviderOfflinePreviousCourseBinding {
        return binding.previousCourse.also { ppc ->
            ppc.rvQupu.let { musicRv ->
                mReviewClassSheetMusicAdapter = SheetMusicAdapter {
                    setOnItemClicked(reviewItemClick(this@OfflineOneMainActivity))
                }
                musicRv.adapter = mReviewClassSheetMusicAdapter
                musicRv.layoutManager = LinearLayoutManager(musicRv.context, LinearLayoutManager.HORIZONTAL, false)
                musicRv.addItemDecoration(SpaceItemDecoration(10))
            }
            ppc.listMark.let { rv ->
                mReviewMarkAdapter = ClassMarkRvAdapter().apply {
                    isEnableDelete=true
                    title=2
                }
                mReviewMarkAdapter.setCanDeleteCallback(object :DelCallback{
                    override fun delSourceRequestByUser(sourceId: String) {
                        viewModel.delCourseVideo(sourceId)
                    }
                })
                rv.adapter = mReviewMarkAdapter
                rv.layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.HORIZONTAL, false)
                rv.addItemDecoration(SpaceItemDecoration(10))
            }


            viewModel.ldClassInfo.run {
                observe(this@OfflineOneMainActivity) {
                    //课程信息
                    //练琴时间
                    it?.resultData?.beginExerciseTime?.let { startLianqinTime ->
                        binding.tvStartLianqin.text = startLianqinTime
                        // Times are expected as hour:minute, e.g. "18:30" sets startShi to 18 and
                        // startFen to 30; these values then bound the two pickers.
                        viewModel.startShi =
                            startLianqinTime.split(":")[0].toInt()
                        viewModel.startFen =
                            startLianqinTime.split(":")[1].toInt()
                    }
                    it?.resultData?.endExerciseTime?.let { endLianqinTime ->
                        binding.tvEndLianqin.text = endLianqinTime
                        viewModel.endShi =
                            endLianqinTime.split(":")[0].toInt()
                        viewModel.endFen =
                            endLianqinTime.split(":")[1].toInt()
                    }
                    //刷新时间显示
                    it?.resultData?.taskPianos?.let { task ->
                        mTaskTimeAdapter.setChoiceWeekDay(task)

                    }


                    //刷新之前课程源文件
                    it?.resultData?.prevMainCourseMusicList.let { list ->
                        mReviewClassSheetMusicAdapter.setNewInstance(list?.toMutableList())
                        // The import button is only shown when the previous lesson has sheet
                        // music, and nothing here hides it again.
                        if (list != null && list.size > 0)
                            binding.importqupu.visibility = View.VISIBLE
                    }
                    //刷新之前课程标记
                    mReviewMarkAdapter.setNewInstance(it?.resultData?.prevCourseFileList?.toMutableList())
                    //刷新课程任务
                    it?.resultData?.let { httpResult: GsonOfflineOneMainBean ->
                        httpResult.pianoTasks?.let { tasks ->
                            if (!tasks.isEmpty()) {
                                // An empty or missing task list leaves the rows already in the
                                // adapter unchanged.
                                mPracticeTaskContentAdapter.setNewInstance(tasks.toMutableList())
                                mPracticeTaskContentAdapter.courseId=viewModel.courseId
                            }
                        }
                    }
                }

            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK is handled; a camera choice opens video recording for
        // this course.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getBooleanExtra("isCamera", false)) {
                // 跳转到录制视频
                val bundle = Bundle()
                bundle.putString("courseId", viewModel.courseId)
                "/app/ChengGuoRecordActivity".jump(bundle)
            } else {
                // 跳转到编辑页面
                val list: java.util.ArrayList<String>? = data?.getStringArrayListExtra("selectItems")
                // From the album, the first selected path opens the video editor; a null selection
                // list opens nothing.
                val bundle = Bundle()
                bundle.putBoolean("isnomidifile", false)
                bundle.putBoolean("isFromAblum",true)
                list?.let { selectList ->
                    bundle.putString("path", selectList[0])
                    "/app/EditRecordVideoActivity".jump(bundle)
                }
            }
        }
    }

    /**
     * Delivered on the main thread by EventBus when a recorded or edited video is ready.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(vedioURL: VedioURL?) {
        if (vedioURL == null) return
        // A video is saved to the course only when both its URL and cover are present; otherwise
        // the user sees a toast and nothing is saved.
        if (!TextUtils.isEmpty(vedioURL.videoCover) && !TextUtils.isEmpty(vedioURL.video)) {
            val bean = VideoListBean().also {
                it.midiPath = vedioURL.midiUrl
                it.videoPath = vedioURL.video
                it.cover = vedioURL.videoCover
                it.title = vedioURL.content
            }
            viewModel.saveCourseVideo(bean)
        } else {
            ToastUtil.toast(getString(R.string.video_destory))
        }
    }

    /**
     * Required by the base class; string events are ignored here.
     */
    override fun OnMainEvent(event: String?) {
    }

}
