/*
 * Runs the teacher's side of a one-to-many AI practice room in landscape. It joins an RTC room,
 * shows each student's small video in a four-column grid, and opens an analysis panel for the
 * student the teacher picks. Room callbacks (join, leave, publish, system messages, network
 * quality, errors) update a shared student list and track maps, which in turn drive the grid
 * adapter, the title count and the fee records. Teacher actions become system messages sent to the
 * whole room or to one student: audio or video broadcast, one-to-one talk or video, bell, rewards
 * and course end. onCreate must read the intent extras before building the views, and build the
 * views before creating the RTC helper, because later steps read what earlier ones set up.
 */
package com.melveren.pianoclass_tearcher.activity.one2moreai

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.SurfaceView
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.airbnb.lottie.LottieAnimationView
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.example.commonlib.execute
import com.example.commonlib.getVisible
import com.example.commonlib.hide
import com.example.commonlib.setOnDelayClickListener
import com.example.commonlib.show
import com.example.commonlib.base.GJHHelper
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.nostra13.universalimageloader.core.ImageLoader
import com.qiniu.droid.rtc.QNSurfaceView
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.activity.offlineOne2OneExp.KeHouDanWebViewActivity
import com.melveren.pianoclass_tearcher.activity.one2moreai.fee.AiRoomFee
import com.melveren.pianoclass_tearcher.base.BaseActivity
import com.melveren.pianoclass_tearcher.base.MyApplication
import com.melveren.pianoclass_tearcher.bean.GroupEntity
import com.melveren.pianoclass_tearcher.utils.DialogUtils
import com.melveren.pianoclass_tearcher.utils.ImageLoadoptions
import com.melveren.pianoclass_tearcher.utils.JsonUtil
import com.melveren.pianoclass_tearcher.utils.SoundHelper
import com.melveren.pianoclass_tearcher.utils.SystemUtil
import com.melveren.pianoclass_tearcher.utils.TimeUtils
import com.melveren.pianoclass_tearcher.utils.ToastUtils
import com.melveren.pianoclass_tearcher.utils.UmengUtils
import com.melveren.pianoclass_tearcher.view.AiHGuideView
import com.melveren.rtcmodule.callback.RTCVideoCallback
import com.melveren.rtcmodule.impl.JGVideoImpleOne2More
import com.melveren.rtcmodule.impl.QNVideoImpleOne2More
import com.melveren.rtcmodule.intface.RTCOne2MoreBase
import com.melveren.pianoclass_tearcher.utils.MidiData
import com.melveren.rtcmodule.util.RTCTrackInfo

import io.reactivex.disposables.Disposable

import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Timer
import java.util.TimerTask


import okhttp3.HttpUrl

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ysgq.yuehyf.com.androidframework.ScreenUtil
import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils
import ysgq.yuehyf.com.communication.GlobleStaticString
import ysgq.yuehyf.com.communication.bean.GsonAddressBean
import ysgq.yuehyf.com.communication.bean.GsonGetMusicFileListBean
import ysgq.yuehyf.com.communication.bean.GsonGetPianoTaskByCourseId2Bean
import ysgq.yuehyf.com.communication.bean.GsonOtmStartBean
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean
import ysgq.yuehyf.com.communication.bean.GsonStartCourseOnlineAI
import ysgq.yuehyf.com.communication.bean.GsonWhiteBean
import ysgq.yuehyf.com.communication.bean.TeacherPracticeTimeVO
import ysgq.yuehyf.com.communication.callback.RetrofitCallBack
import ysgq.yuehyf.com.communication.entry.EduCourseLogVo
import ysgq.yuehyf.com.communication.manager.APIManager
import ysgq.yuehyf.com.communication.utils.GlobalUtils
import ysgq.yuehyf.com.communication.utils.RetrofitUtils
/**
 * Each accessor calls findViewById on every read, so nothing is cached and a view is looked up
 * again on each use.
 */
private val OneToMoreAiRoomActivity.ai_room_iv_talk get() = findViewById<CheckBox>(R.id.ai_room_iv_talk)
private val OneToMoreAiRoomActivity.ai_room_iv_video get() = findViewById<CheckBox>(R.id.ai_room_iv_video)
private val OneToMoreAiRoomActivity.ai_room_ll_reward get() = findViewById<android.widget.LinearLayout>(R.id.ai_room_ll_reward)
private val OneToMoreAiRoomActivity.ai_room_ll_talk get() = findViewById<View>(R.id.ai_room_ll_talk)
private val OneToMoreAiRoomActivity.ai_room_ll_video get() = findViewById<View>(R.id.ai_room_ll_video)
private val OneToMoreAiRoomActivity.ai_room_ll_xiangling get() = findViewById<View>(R.id.ai_room_ll_xiangling)
private val OneToMoreAiRoomActivity.ai_room_piano_analysis_frame get() = findViewById<View>(R.id.ai_room_piano_analysis_frame)
private val OneToMoreAiRoomActivity.ai_room_report_tv get() = findViewById<TextView>(R.id.ai_room_report_tv)
private val OneToMoreAiRoomActivity.ai_room_student_rv get() = findViewById<RecyclerView>(R.id.ai_room_student_rv)
private val OneToMoreAiRoomActivity.ai_room_surface_tearcher get() = findViewById<QNSurfaceView>(R.id.ai_room_surface_tearcher)
private val OneToMoreAiRoomActivity.ai_room_teacher_blur_iv get() = findViewById<ImageView>(R.id.ai_room_teacher_blur_iv)
private val OneToMoreAiRoomActivity.ai_room_tip_rv get() = findViewById<RecyclerView>(R.id.ai_room_tip_rv)
private val OneToMoreAiRoomActivity.cl_time_rank get() = findViewById<View>(R.id.cl_time_rank)
private val OneToMoreAiRoomActivity.iv_time_rank_close get() = findViewById<ImageView>(R.id.iv_time_rank_close)
private val OneToMoreAiRoomActivity.ll_net get() = findViewById<View>(R.id.ll_net)
private val OneToMoreAiRoomActivity.rv_time_rank get() = findViewById<RecyclerView>(R.id.rv_time_rank)
private val OneToMoreAiRoomActivity.shl_time_rank get() = findViewById<com.melveren.pianoclass_tearcher.view.StickyHeaderLayout>(R.id.shl_time_rank)
private val OneToMoreAiRoomActivity.swipe_refresh get() = findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipe_refresh)
private val OneToMoreAiRoomActivity.tv_student_net get() = findViewById<TextView>(R.id.tv_student_net)
private val OneToMoreAiRoomActivity.tv_teacher_net get() = findViewById<TextView>(R.id.tv_teacher_net)
private val OneToMoreAiRoomActivity.ai_room_toolbar_title get() = findViewById<TextView>(R.id.ai_room_toolbar_title)
private val OneToMoreAiRoomActivity.ai_room_title_ll_back get() = findViewById<View>(R.id.ai_room_title_ll_back)
private val OneToMoreAiRoomActivity.ai_room_tv_time get() = findViewById<TextView>(R.id.ai_room_tv_time)
private val OneToMoreAiRoomActivity.ai_room_view_close get() = findViewById<View>(R.id.ai_room_view_close)
private val OneToMoreAiRoomActivity.rl_top get() = findViewById<View>(R.id.rl_top)

/**
 * Takes the RTC callbacks itself and pushes its own state back out through videoRTCHelper, so most
 * state changes happen on room events rather than on direct calls.
 */
class OneToMoreAiRoomActivity : BaseActivity(), RTCVideoCallback, RetrofitCallBack {
    var alertDialog: AlertDialog? = null
    // Holds the network-quality dialog so that showNetDialog can dismiss an open one before it
    // shows a new one.
    private var netalertDialog: AlertDialog? = null
    private var aiRoomPianoAnalysisFragment: AiRoomPianoAnalysisFragment? = null
    lateinit var aiRoomTipAdapter: AiRoomTipAdapter
    lateinit var aiRoomAdapter: AiRoomStudentAdapter
    private lateinit var aiRoomFee: AiRoomFee
    private lateinit var mAiRoomCompat: AiRoomCompat
    // Assigned only in initVideoRtcHelper. Any path that reaches it before that call throws
    // UninitializedPropertyAccessException, and onError assigns a new instance during a rejoin.
    private lateinit var videoRTCHelper: RTCOne2MoreBase
    private val TAG = OneToMoreAiRoomActivity::class.simpleName
    var soundRing: SoundHelper? = null
    var soundHeCai: SoundHelper? = null
    var soundStar: SoundHelper? = null
    var videoRoomToken = "" //房间号
    var courseId = ""//课程id
    var branchId = ""//机构id
    var endTime = ""//课程结束时间
    var startTime = ""//课程开始时间
    var title = "初级AI练琴房"
    var remarks = "老师退出AI练琴房"

    // These two codes are compared with the "serviceType" intent extra to choose the RTC
    // implementation.
    var qiNiu = 1
    var jiGou = 2
    var currentservertype = qiNiu

    // Holds the real roster from the intent. The grid shows list, which is this roster padded with
    // placeholder beans.
    lateinit var otmStudentList: ArrayList<GsonStartCourseOnlineAI.ResultDataBean.StudentListBean>
    var testStudentOnline = false

    //iListView 数据源
    private val list = ArrayList<GsonStartCourseOnlineAI.ResultDataBean.StudentListBean>()
    // Total roster size. Once more than two students are enrolled, the grid can slide when a tile
    // is picked.
    private var userCount = 0
    // True from the first handled onError until roomStateChange reports state 0. While it is set,
    // a second error only shows a toast.
    private var isReJoin: Boolean = false


    // A staging map shared by the three-argument setMsg and sendMoreMsg. It is filled with one
    // key, sent, and then cleared.
    private val map = HashMap<String, Any>()

    private var selectView: View? = null
    private var hGuideView: AiHGuideView? = null
    private var hDoubleView: AiHGuideView? = null
    // The grid column (0 to 3) of the last picked tile. studentRvTranslation compares against it
    // to choose the slide direction.
    private var lastSelectColumn: Int = 0
    private var lastX = 0f
    // The student in a one-to-one audio or video link. It is an empty string when there is none,
    // and unsubscribeTop always resets it.
    private var doubleStudentUserID: String = ""
    // Maps each remote user id to the tracks that user has published. It is filled in
    // onRemotePublished, trimmed in onRemoteUnpublished and cleared on rejoin.
    private val RTCTrackInfoMap = HashMap<String, ArrayList<RTCTrackInfo>>()

    // The grid is padded to at least initStudentListSize + 1 entries (12), because
    // replaceStudentList uses inclusive ranges.
    private var initStudentListSize: Int = 11
    private var nowScrollPosition: Int = 0
    // The horizontal offset that keeps the analysis frame mostly off-screen. It is set once, after
    // the grid is laid out.
    var frameTransX = 0f
    var rvWidth = 0
    private var scrollLeft = true
    // The student shown in the analysis panel, or an empty string when the panel is closed.
    private var currentStudentId = ""

    private lateinit var dateEnd: Date

    // Counts "poor" self-network reports inside one 12-second window. The checkLostBaoNum message
    // resets it.
    private var lost_baoself: Int = 0
    // Makes sure only one start-course request is in flight. A failed request clears it so that
    // the next join can retry.
    private var isStartCourse: Boolean = false

    // Remote user ids currently in the room, in join order. Its size is the online count shown in
    // the title.
    private val userList = ArrayList<String>()
    // Maps a user id to the video track rendered in that user's grid tile, so that
    // showItemUserSurfaceView can render every tile again.
    private val subQNTracklist = HashMap<String, RTCTrackInfo>()

    // Playback gain in percent above the system maximum. It moves in steps of 50 between 100 and
    // 200.
    private var volmue = 100
    // True while the analysis frame sits off-screen. It controls both the slide direction and
    // whether the network bar is visible.
    var fragmentIsHide: Boolean = true
    // Set by the "don't remind" checkbox. Once it is true, showNetDialog does nothing for the rest
    // of the activity's life.
    private var noTips: Boolean = false

    // isTalk and isVideo are the two room-wide broadcast modes. The click handlers keep at most
    // one of them true.
    private var isTalk: Boolean = false
    private var isVideo: Boolean = false
    // Makes sure the end-of-class dialog and the report entry appear at most once, even though the
    // timer ticks every second.
    private var isShowEndTips: Boolean = false
    // The "listening to student" hint is shown only on the first student selection.
    private var isShowTip: Boolean = false

    var timer: Timer? = null

    private var dispose: Disposable? = null

    var aiRoomPianoTimeRankAdapter: AiRoomStudentPianoTimeRankAdapter? = null
    var notifyClassStatus: Boolean = false
    // Message codes for newHandler, plus the number of poor-network reports allowed per window.
    val checkLostBaoNum = 1003
    val checkUserInRoomNum = 1007
    val showNetDialogNum = 7
    val lostBaoTimes = 3
    private val mLocalTrack: List<RTCTrackInfo> = ArrayList()
    // Set by the "jumpOtherEvent" bus event and cleared in onResume. It stops onStop from tearing
    // the room down when another page opens.
    private var isGoOtherPage: Boolean = false
    // A handler created on the main thread. It runs the network checks and all delayed subscribe
    // and dismiss actions, and stopQiNiu and onDestroy clear every pending callback.
    private val newHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == checkUserInRoomNum) {
                val inRoom = videoRTCHelper.getUserInRoom(doubleStudentUserID)
                if (!inRoom) {
                    onRemoteUserLeaveRoom(doubleStudentUserID)
                }
            } else if (msg.what == checkLostBaoNum) {
                // The count must exceed lostBaoTimes: with lostBaoTimes = 3, four or more poor
                // reports in the window show the dialog, and three or fewer are dropped.
                if (lost_baoself > lostBaoTimes) {//短时间内丢包3次后再推送消息
                    showNetDialog(true)
                }
                lost_baoself = 0
            } else if (msg.what == showNetDialogNum) {
                showNetDialog(true)
            }
        }
    }

    // Loads the roster that came with the intent. A missing or empty extra leaves the placeholder
    // grid from initView in place.
    private fun initData() {
        otmStudentList =
            intent.getParcelableArrayListExtra("student_course") ?: ArrayList<GsonStartCourseOnlineAI.ResultDataBean.StudentListBean>()

        if (otmStudentList.isNotEmpty()) {
            this.replaceStudentList(otmStudentList)
            // userList is normally still empty here, so this marks no one online. It matters only
            // if users were already recorded.
            checkOnlineUserList(true)
            setTitleBarTitle()
            aiRoomAdapter.notifyDataSetChanged()
        }
    }

    // Shows the title as "title(online/total)". For example, 3 users in the room out of 8 enrolled
    // gives "title(3/8)".
    fun setTitleBarTitle() {
        userCount = otmStudentList.size
        ai_room_toolbar_title.text = "${title}(${userList.size}/${otmStudentList.size})"
    }

    // The grid must be filled with placeholders before initRecyclerView, so that the adapter
    // starts with a full set of tiles.
    private fun initView() {
        // Passing null fills list with empty beans only.
        replaceStudentList(null)
        initRecyclerView()
        setAdapterItemDoubleClick()
        initTitleBarView()
        setTeacherClick()
        blurTeacherImage()
    }

    private fun initRecyclerView() {
        initStudentRvView()
        initStudentTipView()
    }

    private fun initStudentTipView() {

        aiRoomTipAdapter = AiRoomTipAdapter()
        // checkLayoutParams returns true, so the tip list keeps whatever layout params its items
        // already have.
        ai_room_tip_rv.layoutManager =
            object : FrameLayoutManager(this) {
                override fun checkLayoutParams(params: RecyclerView.LayoutParams?): Boolean {
                    return true
                }
            }
        ai_room_tip_rv.addItemDecoration(TopItemDecoration(resources.getDimension(R.dimen.dp10).toInt()))
        ai_room_tip_rv.adapter = aiRoomTipAdapter
    }

    private fun initStudentRvView() {
        val spacing = resources.getDimensionPixelOffset(R.dimen.dp3)
        // Four columns of student tiles. checkLayoutParams returns false, so the manager
        // regenerates the params of every child.
        ai_room_student_rv.layoutManager = object : ExGridLayoutManager(4, mContext) {
            override fun checkLayoutParams(params: RecyclerView.LayoutParams?): Boolean {
                return false
            }
        }

        aiRoomAdapter =
            AiRoomStudentAdapter(mContext, list, R.layout.ai_room_item_student)

        ai_room_student_rv.adapter = aiRoomAdapter
        setAdapterItemClick()


        // Runs after layout, when the grid height is known. Tile size, grid width and the frame
        // offset are all derived from that height.
        ai_room_student_rv.post {
            //4:3
            val rvHeight = ai_room_student_rv.height
            // With 4 columns and 3 rows, a grid 600 px tall gives 200 px tiles and a grid 800 px
            // wide.
            val itemWidth = rvHeight / 3
            rvWidth = itemWidth * 4
            ai_room_student_rv.layoutParams.width = rvWidth
            // The frame is shifted right by its width minus half the grid width, and narrowed by
            // the same amount. gotoPianoAnalysisView and pianoAnalysisBack slide it by exactly
            // this offset.
            frameTransX =
                ai_room_piano_analysis_frame.measuredWidth - rvWidth / 2f
            ai_room_piano_analysis_frame.translationX = frameTransX
            ai_room_piano_analysis_frame.layoutParams.width =
                ai_room_piano_analysis_frame.measuredWidth - rvWidth / 2
            Log.e(
                "ljx",
                "屏幕高度${ScreenUtil.getScreenHeight(
                    this
                )}\nrvHeight$rvHeight" + "itemHeight$itemWidth" +
                        "\nrvWidth$rvWidth" + "\nresources.getDimensionPixelOffset(R.dimen.dp3)${resources.getDimensionPixelOffset(
                    R.dimen.dp3
                )}" + "\n状态栏高度${ScreenUtil.getStatusBarHeight(this)}"
            )
            // The adapter sizes each tile as a square with this side.
            aiRoomAdapter.setHeight(itemWidth)
        }

    }

    // Loads the teacher's avatar into the teacher image view with the image loader's configured
    // options.
    private fun blurTeacherImage() {
        ImageLoader.getInstance().displayImage(
            this.application.getUserInfoData().headpic,
            ai_room_teacher_blur_iv,
            ImageLoadoptions.getFangOptions()
        )
    }

    private fun setAdapterItemDoubleClick() {
    }

    // endTime has to be read from the intent before this runs. The countdown starts at once and
    // ticks every second.
    private fun initTitleBarView() {
        // endTime must parse as a server time. An empty or malformed value throws here and
        // onCreate fails.
        dateEnd = TimeUtils.parseServerTime(endTime)!!
        timer = Timer()

        // TimerTask runs on the timer's own thread, so setAiRoomTitleTime moves the view updates
        // onto the UI thread.
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                if (endTime != null) {
                    val time = dateEnd.time - Date().time
                    setAiRoomTitleTime(time)
                }
            }
        }, 0, 1000)
        ai_room_title_ll_back.setOnClickListener {
            UmengUtils.toClick(this, "练琴房返回首页", "点击返回")
            onBackPressed()
        }
    }

    // Receives the milliseconds left. The first tick at 5 minutes or less (300000 ms) opens the
    // end dialog and the report entry, and once time has run out only the report entry is opened.
    private fun setAiRoomTitleTime(time: Long) {
        this@OneToMoreAiRoomActivity.runOnUiThread(Runnable {
            if (time > 0) {
                // For example, 299000 ms left with isShowEndTips false shows both views and sets
                // the flag, so later ticks only update the text.
                if (time <= 300000 && !isShowEndTips) {
                    isShowEndTips = true
                    showClassEndTipsDialog()
                    showClassReportView()
                }
                ai_room_tv_time.text =
                    getString(R.string.distance_class1) + TimeUtils.getActiveTime(time)

            } else {
                // This covers opening the room after the end time, when the five-minute branch
                // never ran.
                if (!isShowEndTips) {
                    isShowEndTips = true
                    showClassReportView()
                }
                ai_room_tv_time.text = getString(R.string.distance_class3)
            }
        })
    }

    // The dialog only has a close button. Its title is the "class ended" string.
    private fun showClassEndTipsDialog() {
        val dialogUtils = DialogUtils(mContext)
        val dialog = dialogUtils.initDialog(R.layout.dialog_ai_close_course)

        dialogUtils.getView<View>(R.id.iv_close).setOnClickListener {
            dialog.dismiss()
        }

        (dialogUtils.getView<View>(R.id.tv_title)as TextView).text = getString(R.string.distance_class3)
    }

    // All three helpers use a 350 ms view animation relative to the parent. Visibility is switched
    // right away, so the view's real state changes before the animation finishes.
    private fun startEnterAnimationFromTop(view: View) {
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_PARENT, -1f, Animation.RELATIVE_TO_PARENT, 0f
        )
        translateAnimation.duration = 350
        view.startAnimation(translateAnimation)
        view.show()
    }

    private fun startEnterAnimationFromLeft(view: View) {
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, -1F, Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f
        )
        translateAnimation.duration = 350
        view.startAnimation(translateAnimation)
        view.show()
    }

    private fun startOutAnimationToLeft(view: View) {
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, -1F,
            Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f
        )
        translateAnimation.duration = 350
        view.startAnimation(translateAnimation)
        view.hide()
    }

    // Slides the report entry in from the top. Tapping it opens the practice-time ranking panel,
    // and pulling down refreshes that ranking.
    private fun showClassReportView() {
        startEnterAnimationFromTop(ai_room_report_tv)
        ai_room_report_tv.setOnClickListener {
            // A second tap while the panel is open is ignored, so the slide-in animation does not
            // restart.
            if (cl_time_rank.getVisible()) return@setOnClickListener
            startEnterAnimationFromLeft(cl_time_rank)
            shl_time_rank.setSticky(true)
            requestTeacherAiPracticeTimeSortData()
        }

        // The refresh listener and the click handler both end in the same request, so either one
        // can reload the ranking.
        swipe_refresh.setOnRefreshListener {
            requestTeacherAiPracticeTimeSortData()
        }
    }

    // Fetches the practice-time ranking for this course and groups students into "needs care" and
    // "others". Groups with null or empty lists are left out, and both outcomes stop the refresh
    // spinner.
    private fun requestTeacherAiPracticeTimeSortData() {
        RetrofitUtils.getInstance().teacherAiPracticeTimeSort(
            courseId
        ).execute(
            onSuccess = { vo: TeacherPracticeTimeVO ->
                val attentionLists = vo.resultData.attentionLists
                val otherLists = vo.resultData.otherLists
                val duration = vo.resultData.duration

                val groups = ArrayList<GroupEntity<TeacherPracticeTimeVO.TeacherPracticeTimeStudentSortVO>>()
                if (attentionLists != null && attentionLists.isNotEmpty()) {
                    // When both lists are filled, the attention group comes before the other
                    // group.
                    groups.add(
                        GroupEntity(
                            getString(R.string.need_care_student),
                            "",
                            attentionLists
                        )
                    )
                }
                if (otherLists != null && otherLists.isNotEmpty()) {
                    groups.add(
                        GroupEntity(
                            getString(R.string.other_student),
                            "",
                            otherLists
                        )
                    )
                }

                if (aiRoomPianoTimeRankAdapter == null) {
                    // The first success creates the adapter with the duration returned by the
                    // server. Later successes only replace its groups.
                    aiRoomPianoTimeRankAdapter =
                        AiRoomStudentPianoTimeRankAdapter(this, groups)
                    aiRoomPianoTimeRankAdapter?.let {
                        it.maxDuration = duration
                        rv_time_rank.adapter = it
                        rv_time_rank.layoutManager = LinearLayoutManager(this)
                    }
                } else {
                    // notifyDataChanged is the adapter's own method, which refreshes it after
                    // mGroups is replaced.
                    aiRoomPianoTimeRankAdapter?.mGroups = groups
                    aiRoomPianoTimeRankAdapter?.notifyDataChanged()
                }
                iv_time_rank_close.setOnClickListener {
                    startOutAnimationToLeft(cl_time_rank)
                }

                val refresh = swipe_refresh
                if (refresh.isRefreshing) {
                    // Stopped on success and on failure, so the spinner never stays visible.
                    refresh.isRefreshing = false
                }
            },
            onFailed = { code, t ->
                Log.e("dqp", "接口报错：code: $code msg: ${t.message}")
                val refresh = swipe_refresh
                if (refresh.isRefreshing) {
                    refresh.isRefreshing = false
                }
            }
        )
    }

    // Ends whichever room-wide broadcast is active. The inner helpers check their own flag, so
    // calling this when neither mode is on does nothing.
    private fun cancelAudioOrVideo() {
        cancelAudio()
        cancelVideo()
    }

    // The flag is cleared before the message is sent, so getTalkValue sends "0" to the room.
    private fun cancelAudio() {
        if (isTalk) {
            isTalk = false
            setMsg("QiniuTalkEvent", getTalkValue())
            unsubscribeAllAudio("QiniuTalkEvent")
            ai_room_iv_talk.isChecked = false
        }
    }

    // Same order as cancelAudio. It also hides the teacher's preview and brings back the tip list
    // that the video mode hid.
    private fun cancelVideo() {
        if (isVideo) {
            isVideo = false
            setMsg("QiniuVideoEvent", getVideoValue())
            unsubscribeAllAudio("QiniuVideoEvent")
            ai_room_iv_video.isChecked = false
            showVideo(false)
            ai_room_tip_rv.visibility = View.VISIBLE
        }
    }

    // Turns the broadcast flag into the "1"/"0" value used in the room messages. getVideoValue
    // does the same for video.
    private fun getTalkValue(): String {
        return if (isTalk) "1" else "0"
    }

    private fun getVideoValue(): String {
        return if (isVideo) "1" else "0"
    }

    // Selecting a tile opens the analysis panel for that student. Placeholder tiles (empty id) and
    // the tile already open are ignored.
    private fun setAdapterItemClick() {
        aiRoomAdapter.setOnItemClickListener { position ->
            UmengUtils.toClick(this, "练琴房学员互动", "头像点击")
            val studentBean = list[position]
            if (studentBean.isIsEnd) {
                ToastUtils.showCenterToast(
                    this,
                    getString(R.string.course_timeout1)
                )
            }
            // Checks the position against the list size again before reading the student's id.
            if (list.size > position) {
                if (studentBean.studentUserId.isNullOrEmpty()) return@setOnItemClickListener
                // Tapping the student already in the panel does nothing, so their subscriptions
                // are not torn down and rebuilt.
                if (studentBean.studentUserId == currentStudentId) {
                    return@setOnItemClickListener
                }
                // While the one-to-one float window is showing, the switch first needs the
                // teacher's confirmation. The confirm path repeats the steps of the direct path
                // below.
                if (isInOne2OneVideo()) {
                    showSwitchStuTip(object :
                        View.OnClickListener {
                        override fun onClick(v: View?) {
                            nowScrollPosition = position
                            cancelAudioOrVideo()
                            // Inside the listener the early return leaves only onClick, so a tile
                            // that is not laid out silently cancels the switch.
                            val view = ai_room_student_rv.layoutManager?.findViewByPosition(position)
                                ?: return
                            selectView = view
                            studentRvTranslation(position, view)
                            gotoPianoAnalysisView(studentBean)
                        }
                    })
                    return@setOnItemClickListener
                }


                // The order matters: broadcasts are cancelled before the grid slides and the panel
                // switches students.
                nowScrollPosition = position

                cancelAudioOrVideo()

                // findViewByPosition takes an adapter position. If that item is not laid out, the
                // click is dropped.
                val view =
                    ai_room_student_rv.layoutManager?.findViewByPosition(position)
                        ?: return@setOnItemClickListener
                selectView = view
                studentRvTranslation(position, view)
                gotoPianoAnalysisView(studentBean)
            }
        }

    }

    // Slides the grid so that the picked tile comes to its left part, then highlights the tile.
    // The animation listener highlights after a slide, and when no slide happens the tile is
    // highlighted at once.
    private fun studentRvTranslation(
        postion: Int,
        view: View
    ) {
        // The shared listener gets the tile here, and its onAnimationEnd calls highLight on it.
        ai_room_student_rv.animate().setListener(listener)
        listener.setView(view)
        // The column is the position modulo the 4 grid columns. For example, position 6 gives
        // column 2.
        val column = postion%4
        // Example with 200 px tiles: going from column 0 to 2 gives -400. Column 3 is treated as 2
        // and also gives -400. Going back from 2 to 1 adds 200 to the current offset, and going to
        // column 0 gives 0.
        val targetX = if (column > lastSelectColumn) {
            -((if (column == 3) column - 1 else column) * view.measuredWidth).toFloat()
        } else if (column < lastSelectColumn && column != 0) {
            //下一个比现在要小，平移rv的Xview的width，选中的平移到rv的开始xview
            ai_room_student_rv.translationX + view.measuredWidth
        } else if (column == lastSelectColumn) {
            //当前和最后一个选中的在同一列
            ai_room_student_rv.translationX
        } else {
            0f
        }
        lastSelectColumn = column
        // With two or fewer enrolled students, or when the target equals the current offset, the
        // grid does not move and only the highlight is drawn.
        if (targetX != ai_room_student_rv.translationX && userCount > 2)
            ai_room_student_rv.animate()
                .translationX(targetX)
                .start()
        else
            highLight(view)
    }

    // Shows the analysis panel for a student. It switches the one-to-one audio subscription from
    // the previous student to this one and sends the student a talk "1" message if they are in the
    // room.
    private fun gotoPianoAnalysisView(
        bean: GsonStartCourseOnlineAI.ResultDataBean.StudentListBean
    ) {
        if (!isShowTip) {
            isShowTip = true
            ToastUtils.showCenterToast(
                this,
                getString(R.string.jianting_student_stus)
            )
        }

        // The fragment is created once and then refreshed with each new student. onCreate may
        // already have taken it from the fragment manager.
        if (aiRoomPianoAnalysisFragment == null) {
            aiRoomPianoAnalysisFragment = AiRoomPianoAnalysisFragment.newInstance(
                courseId, startTime ?: "",
                bean, getAiRoomAnalysisView()
            )
            aiRoomPianoAnalysisFragment?.let {
                // commitNow attaches the fragment synchronously, so the showToolBar and
                // setAudioFunction calls below reach a fragment that is already added.
                supportFragmentManager.beginTransaction().add(
                    R.id.ai_room_piano_analysis_frame,
                    it
                ).commitNowAllowingStateLoss()
            }
        } else {
            aiRoomPianoAnalysisFragment?.refreshData(
                courseId, bean
            )
        }

        // The frame slides in only when it is hidden. Sliding it again would move it too far,
        // because translationXBy is relative.
        if (fragmentIsHide) {
            fragmentIsHide = false
            ai_room_piano_analysis_frame.animate().translationXBy(-frameTransX).start()
        }

        // The student's status reads as good when they are in the room and offline otherwise. The
        // fragment's toolbar is enabled to match.
        if (videoRTCHelper.getUserInRoom(bean.studentUserId)) {
            setMsg(
                bean.studentUserId,
                "QiniuTeacherTalkEvent",
                "1"
            )
            onNetStatueUpate(getString(R.string.lianghao), getString(R.string.lianghao))
            aiRoomPianoAnalysisFragment?.showToolBar(true)
        } else {
            onNetStatueUpate(getString(R.string.lianghao), getString(R.string.offline1))
            aiRoomPianoAnalysisFragment?.showToolBar(false)
        }
        showNetStatus()
        // When switching from one student to another, the fragment's audio and video switches are
        // reset and the previous student's audio is dropped.
        if (currentStudentId != bean.studentUserId && !TextUtils.isEmpty(currentStudentId)) {
            aiRoomPianoAnalysisFragment?.setAudioFunction(false)
            aiRoomPianoAnalysisFragment?.setVideoFunction(false)
            unsubscribeTop(currentStudentId)
        }
        currentStudentId = bean.studentUserId
        // The audio subscription runs 500 ms later on newHandler.
        subscribeTopAudio(currentStudentId)
    }


    // The network bar is visible only while the analysis panel is open.
    private fun showNetStatus() {
        ll_net.visibility = if (fragmentIsHide) View.GONE else View.VISIBLE
    }

    // Builds the callback the analysis fragment uses. Each reward, bell, audio or video action
    // becomes a message to that one student plus a local dialog or subscription change.
    private fun getAiRoomAnalysisView(): AiRoomAnalysisView {
        return object :
            AiRoomAnalysisView {
            /**
             * The tile is refreshed by student id so the grid shows the new reward count.
             */
            override fun onAnalysisReward(studentId: String) {
                setMsg(
                    studentId,
                    "QiniuRewardEvent",
                    ""
                )
                showRewardDialog()
                aiRoomAdapter.notifyItemDataChanged(studentId)
            }

            override fun onAnalysisDelReward(studentId: String) {
                setMsg(
                    studentId,
                    "QiniuDELRewardEvent",
                    ""
                )
                showDelRewardDialog()
                aiRoomAdapter.notifyItemDataChanged(studentId)
            }

            override fun onAnalysisBell(studentId: String) {
                setMsg(
                    studentId,
                    "QiniuRingEvent",
                    ""
                )
                showRingDialog()
            }

            /**
             * Returns true only when audio is switched on and the student is in the room. Any
             * other path returns false.
             */
            override fun onAnalysisAudio(isOn: Boolean, studentId: String): Boolean {
                doubleStudentUserID = studentId
                if (isOn) {
                    if (videoRTCHelper.getUserInRoom(studentId)) {
                        cancelAudioOrVideo()
                        subscribeTopAudio(doubleStudentUserID)
                        aiRoomPianoAnalysisFragment?.setVideoFunction(false)
                        remarks = "老师与学员${getName(doubleStudentUserID)}开始语音连线"
                        startThreadCourseLog()
                        return true
                    } else {
                        aiRoomPianoAnalysisFragment?.setAudioFunction(false)
                        showVideo(false)
                        ToastUtils.showToast(
                            mContext,
                            getString(R.string.wait_student_in)
                        )
                    }

                } else {
                    remarks = "老师与学员${getName(doubleStudentUserID)}结束语音连线"
                    unsubscribeTopAudio(doubleStudentUserID)
                    startThreadCourseLog()
                }
                // Reached when audio is switched off, or when switching it on failed because the
                // student was absent.
                return false
            }

            /**
             * One-to-one video cancels any room broadcast and the one-to-one audio, subscribes to
             * the student after 500 ms and opens the teacher's float window.
             */
            override fun onAnalysisVideo(isOn: Boolean, studentId: String) {
                doubleStudentUserID = studentId
                if (isOn) {
                    if (videoRTCHelper.getUserInRoom(studentId)) {
                        cancelAudioOrVideo()
                        aiRoomPianoAnalysisFragment?.setAudioFunction(false)
                        subscribeTop(doubleStudentUserID)
                        // Mounts the teacher's audio and video so the student can receive them
                        // during the link.
                        videoRTCHelper.mountVoice(true, true)
                        showSelfFloatVideo()
                        remarks = "老师与学员${getName(doubleStudentUserID)}开始视频连线"
                        startThreadCourseLog()
                    } else {
                        aiRoomPianoAnalysisFragment?.setVideoFunction(false)
                        showVideo(false)
                        ToastUtils.showToast(
                            mContext,
                            getString(R.string.wait_student_in)
                        )
                    }

                } else {
                    // Closing the float window first makes isInOne2OneVideo false again, so tile
                    // switches no longer ask for confirmation.
                    dismissSelfFloatVideo()
                    remarks = "老师与学员${getName(doubleStudentUserID)}结束视频连线"
                    unsubscribeTop(doubleStudentUserID, false)
                    startThreadCourseLog()
                }

            }

        }
    }

    // Matches on doubleStudentUserID, which every caller sets just before the call. When no entry
    // matches, the failed [0] lookup is caught and "???" is returned.
    fun getName(id: String): String {
        return try {
            list.filter {
                it.studentUserId.equals(doubleStudentUserID)
            }[0].studentName
        } catch (e: Exception) {
            "???"
        }
    }

    // Closes the analysis panel. It unsubscribes and notifies the current student, resets the
    // selection state, slides the grid back to 0 and slides the frame off-screen again.
    fun pianoAnalysisBack() {

        unsubscribeTop(currentStudentId)
        if (videoRTCHelper.getUserInRoom(currentStudentId))
            setMsg(
                currentStudentId,
                "QiniuTeacherTalkEvent",
                "0"
            )
        nowScrollPosition = 0
        lastSelectColumn = 0
        currentStudentId = ""
        fragmentIsHide = true
        hGuideView?.dismiss()
        // The listener is removed first, so the slide back to 0 does not fire onAnimationEnd and
        // redraw the highlight.
        ai_room_student_rv.animate().setListener(null)
        ai_room_student_rv.animate().translationX(0f).start()
        ai_room_piano_analysis_frame.animate().translationXBy(frameTransX).start()
        showNetStatus()
    }

    // The fragment lookup comes right after super.onCreate, because the restored fragment exists
    // from that point on.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a recreation the system has rebuilt the analysis fragment without newInstance: it
        // gets its callback back, and later selections refresh it instead of adding another.
        aiRoomPianoAnalysisFragment = supportFragmentManager
            .findFragmentById(R.id.ai_room_piano_analysis_frame) as? AiRoomPianoAnalysisFragment
        aiRoomPianoAnalysisFragment?.viewCallBack = getAiRoomAnalysisView()
        GlobalUtils.goLandscape = true
        setContentView(R.layout.activity_one_to_more_ai_room)
        // Intent extras are read first: initView parses endTime, and initVideoRtcHelper needs the
        // token, course id and service type.
        getIntentData()
        mAiRoomCompat = AiRoomCompat(this, true)
        initView()
        initData()
        initSound()
        initVideoRtcHelper()
        fullScreen()
    }


    // Creates the RTC implementation that matches the service type. The qiNiu implementation joins
    // by room token and the jiGou one by course id, and both use the teacher's uid for the two
    // identity arguments.
    private fun initVideoRtcHelper() {
        when (currentservertype) {
            qiNiu -> {
                videoRTCHelper = QNVideoImpleOne2More(this, this)
                videoRTCHelper.jionRoom(videoRoomToken, GlobalUtils.uid, GlobalUtils.uid)
            }
            jiGou -> {
                videoRTCHelper = JGVideoImpleOne2More(this, this)
                videoRTCHelper.jionRoom(courseId, GlobalUtils.uid, GlobalUtils.uid)
            }
        }
        videoRTCHelper.setHight(true)
        videoRTCHelper.startPreview()
        if (currentservertype == jiGou) {
            videoRTCHelper.switchCamera(true)
        }
        // The fee tracker is rebuilt with each new helper, so a rejoin starts with a fresh tracker
        // for the same course.
        aiRoomFee =
            AiRoomFee(currentservertype, "160x120", courseId, branchId, mAiRoomCompat)

    }

    // Three short clips used for taking away a reward, ringing the bell and rewarding.
    private fun initSound() {
        soundHeCai = SoundHelper(this, R.raw.delstar)
        soundRing = SoundHelper(this, R.raw.rang)
        soundStar = SoundHelper(this, R.raw.star)
    }

    // Missing string extras become empty strings. An empty title replaces the default title set in
    // the field.
    private fun getIntentData() {
        videoRoomToken = intent.getStringExtra("videoroomtokern") ?: ""
        endTime = intent.getStringExtra("endTime") ?: ""
        startTime = intent.getStringExtra("startTime") ?: ""
        title = intent.getStringExtra("title") ?: ""
        courseId = intent.getStringExtra("courseId") ?: ""
        // A missing serviceType selects qiNiu.
        currentservertype = intent.getIntExtra("serviceType", qiNiu)
        branchId = intent.getStringExtra("branchId") ?: ""
    }
    private fun setRingEnable(isEnabled: Boolean) {
    }

    // Replaces the grid data. The roster goes first and placeholder beans are appended until there
    // are at least 12 entries.
    private fun replaceStudentList(newList: List<GsonStartCourseOnlineAI.ResultDataBean.StudentListBean>?) {
        list.clear()
        if (newList.isNullOrEmpty()) {
            // With initStudentListSize = 11, a null or empty list gives 12 placeholders. With 5
            // students, i1 = 6 and 7 placeholders are added, 12 entries in all.
            if (initStudentListSize >= 0) (0..(initStudentListSize)).forEach { index ->
                list.add(GsonStartCourseOnlineAI.ResultDataBean.StudentListBean())
            }
        } else {
            list.addAll(newList)
            val i1 = initStudentListSize - newList.size
            if (i1 >= 0) (0..i1).forEach { index ->
                list.add(GsonStartCourseOnlineAI.ResultDataBean.StudentListBean())
            }
        }
    }


    override fun OnSuccess(url: HttpUrl, resultJson: Any) {
        when (resultJson) {
            is GsonWhiteBean -> {
            }
            is GsonGetMusicFileListBean -> {
            }
            is GsonOtmStartBean -> {
            }
            else -> {
                when {
                    url.toString().contains("qiniu/getRoomToken2") -> {

                    }
                    resultJson is GsonAddressBean -> {
                    }
                    resultJson is GsonGetPianoTaskByCourseId2Bean -> {
                    }
                }
            }
        }
    }


    //检测是否包括在线用户列表，反虚化
    private fun checkOnlineUserList(isOnline: Boolean): Int {
        var count: Int = 0
        // Marks every grid entry whose id is in userList and returns how many were marked. It
        // returns 0 when userList is empty.
        if (userList.isNotEmpty()) {
            list.forEach {
                if (userList.contains(it.studentUserId)) {
                    it.isOnling = isOnline
                    count++
                }
            }
        }
        return count
    }


    // Routes the teacher's own camera, identified by the teacher's uid, into the given surface.
    private fun setLocalView(surface: SurfaceView) {
        var info = RTCTrackInfo()
        info.user_Id = GlobalUtils.uid
        videoRTCHelper.setRenderWindow(info, surface)
    }

    // Showing renders the teacher's camera into the teacher surface. Hiding passes a null window
    // to detach it and makes the surface invisible while keeping its layout space.
    private fun showVideo(isShow: Boolean) {
        if (isShow) {
            ai_room_surface_tearcher.visibility = View.VISIBLE
            ai_room_surface_tearcher.tag = "aisurface"
            var rtcTrackInfo = RTCTrackInfo()
            rtcTrackInfo.user_Id = GlobalUtils.uid
            videoRTCHelper.setRenderWindow(rtcTrackInfo, ai_room_surface_tearcher)
        } else {
            ai_room_surface_tearcher.visibility = View.INVISIBLE
            val rtcTrackInfo = RTCTrackInfo()
            rtcTrackInfo.user_Id = GlobalUtils.uid
            videoRTCHelper.setRenderWindow(rtcTrackInfo, null)
        }
    }

    // After 500 ms, sends the student a one-to-one video "1" message, clears their no-MIDI mark
    // and confirms the link with a toast.
    private fun subscribeTop(userID: String) {
        newHandler.postDelayed({
            setMsg(
                userID,
                "QiniuOneToOneVideoEvent",
                "1"
            )
            resetNotPlayView(userID)
            ToastUtils.showToast(mContext, getString(R.string.has_establish_connection))
        }, 500)
    }

    // After 500 ms, subscribes to the student's audio track alone. The toast appears only when the
    // student is still in the room at that moment.
    private fun subscribeTopAudio(userID: String) {
        newHandler.postDelayed({
            val rtcTrackInfo = RTCTrackInfo()
            rtcTrackInfo.user_Id = userID
            rtcTrackInfo.type = RTCTrackInfo.TrackType.AUDIO
            videoRTCHelper.subscribeTracks(rtcTrackInfo)
            resetNotPlayView(userID)
            if (videoRTCHelper.getUserInRoom(userID)) ToastUtils.showToast(
                mContext,
                getString(R.string.connecting)
            )
        }, 500)
    }

    // The 500 ms delay matches the subscribe helpers, so an unsubscribe cannot run before a
    // subscribe posted just before it.
    private fun unsubscribeTopAudio(userID: String) {
        newHandler.postDelayed({ videoRTCHelper.unSubscribeTracksAudio(userID) }, 500)
    }

    // Drops one-to-one links with a student who is still in the room. contentAudio decides whether
    // their audio subscription and talk state are also ended.
    private fun unsubscribeTop(userID: String, contentAudio: Boolean = true) {
        if (videoRTCHelper.getUserInRoom(userID)) {
            if (contentAudio) {
                val info = RTCTrackInfo()
                info.user_Id = userID
                info.type = RTCTrackInfo.TrackType.AUDIO
                videoRTCHelper.unSubscribeTracks(info)
                setMsg(
                    userID,
                    "QiniuTeacherTalkEvent",
                    "0"
                )
            }
            ToastUtils.showToast(mContext, getString(R.string.disconnecting))
            // The video "0" message is sent only while a one-to-one partner is recorded.
            if (!TextUtils.isEmpty(doubleStudentUserID)) {
                setMsg(
                    userID,
                    "QiniuOneToOneVideoEvent",
                    "0"
                )
            }
        }
        // Cleared even when the student has already left, so no stale partner id remains.
        doubleStudentUserID = ""
    }

    // Sends a single-key JSON message to the whole room through the helper's system-message
    // channel.
    private fun setMsg(name: String, value: String) {
        Log.e("TEvent", "eventname:$name val:$value")
        val map = HashMap<String, Any>()
        map.put(name, value)
        val jsonObject = RetrofitUtils.getJson(map)
        videoRTCHelper.sendSystemMessage(jsonObject.toString())
    }

    // Sends to one user. The shared map holds the key only until sendMoreMsg has serialized it.
    private fun setMsg(userId: String, name: String, value: String) {
        Log.e("TEvent", "eventname:$name val:$value uid:$userId")
        map.put(name, value)
        sendMoreMsg(userId)
    }

    // Clears the map right after serializing, so each targeted message carries exactly one key.
    private fun sendMoreMsg(uid: String) {
        val jsonObject = RetrofitUtils.getJson(map)
        map.clear()
        videoRTCHelper.sendSystemMessage(jsonObject.toString(), uid)
    }

    // Unsubscribes every non-video track recorded in RTCTrackInfoMap, for all users at once.
    private fun unsubscribeAllAudio(tag: String) {
        val rtcTrackInfoList = ArrayList<RTCTrackInfo>()
        RTCTrackInfoMap.values.toList().forEach {
            rtcTrackInfoList.addAll(
                it.filter { !it.isVideo }
            )
        }
        videoRTCHelper.unSubscribeTracks(
            *rtcTrackInfoList.toTypedArray()
        )

    }

    // Draws the highlight frame around the picked tile, offset by half the grid width. Dismissing
    // the frame also unsubscribes any one-to-one partner.
    private fun highLight(view: View) {
        hGuideView?.dismiss()
        hGuideView = AiHGuideView.builder(mContext, false, rvWidth /2)
            .addHighLightGuidView(view)
            .setBorderWidth(3)
            .setStokeWidth(3f)
            .setBlurRadius(10)
            .setHighLightStyle(0)
            .setOnDismissListener {
                // Any dismissal, including the dismiss before each new highlight, ends the current
                // one-to-one link.
                unsubscribeTop(doubleStudentUserID)
            }

        hGuideView?.show()
    }

    // Takes a child index among the laid-out children, not an adapter position, and returns when
    // there is no child at that index.
    private fun highDoubleLight(position: Int) {
        val view = ai_room_student_rv.getChildAt(position) ?: return
        hDoubleView = AiHGuideView.builder(mContext, false, 0)
            .addHighLightGuidView(view)
            .setBorderWidth(3)
            .setStokeWidth(3f)
            .setIsDouble(true)
            .setBlurRadius(10)
            .setHighLightStyle(0)
            .setOnDismissListener {
                unsubscribeTop(doubleStudentUserID)
            }

        hDoubleView?.show()
    }


    // Back never finishes the activity directly. It always goes through the close-course dialog.
    override fun onBackPressed() {
        showCloseCourse()
    }

    // Offers two exits: leave for now, which keeps the course open, or end the course.
    private fun showCloseCourse() {
        if (!dialogResurm) {
            return
        }
        val dialogUtils = DialogUtils(mContext)
        val dialog = dialogUtils.initDialog(R.layout.dialog_close_course)
        (dialogUtils.getView<View>(R.id.tv_context) as TextView).text =
            Html.fromHtml(getString(R.string.sure_finish_class_context))
        dialogUtils.getView<View>(R.id.iv_close).setOnClickListener {
            dialog.dismiss()
        }

        // Leaving logs the exit, stops the RTC session along with pending handler work, and
        // finishes the activity.
        dialogUtils.getView<View>(R.id.btn_close).setOnClickListener {
            UmengUtils.toClick(this, "练琴房结束课堂弹窗", "暂时离开")
            dialog.dismiss()
            remarks = "老师离开AI练琴房"
            startThreadCourseLog()
            stopQiNiu()
            finish()
        }

        // Ending posts a bus event, quits the course on the server, logs, tells every student the
        // course is over and stops the RTC session. The feedback page opens from the quit
        // callback.
        dialogUtils.getView<View>(R.id.btn_confim).setOnClickListener {
            UmengUtils.toClick(this, "练琴房结束课堂弹窗", "结束")
            showProgressDialog(getString(R.string.uploading_data_ing))
            EventBus.getDefault().post("AiPracticeRoomFinish")

            dialog.dismiss()
            teacherQuitCourse()
            remarks = "老师结束AI练琴房"
            startThreadCourseLog()
            stopCourse()
        }
    }

    // The over-course message has to go out before stopQiniu resets the room, or it could not be
    // sent.
    private fun stopCourse() {

        val jsonMap = HashMap<String, Any>()
        jsonMap.put("courseId", courseId)
        setMsg("QiniuOverCourse", "")
        stopQiniu()
    }

    // Stops the preview and resets the room but leaves newHandler alone, unlike stopQiNiu.
    private fun stopQiniu() {

        videoRTCHelper.stopPreview()
        videoRTCHelper.resetRoom()
    }

    // Posts an enter/leave log entry from a background thread. remarks is read when the thread
    // runs, so callers assign it just before calling.
    private fun startThreadCourseLog() {
        object : Thread() {
            override fun run() {
                val logVo = EduCourseLogVo()
                val map = HashMap<String, Any>()
                map["clientDevice"] = logVo.clientDevice
                map["clientType"] = logVo.clientType
                map["sysVersion"] = SystemUtil.getSystemVersion()
                map["brand"] = SystemUtil.getDeviceBrand()
                map["version"] = "4.5.2-126"
                // remarks carries the action just taken, such as starting or ending a broadcast or
                // leaving the room.
                map["remarks"] = remarks
                map["courseId"] = courseId
                map["type"] = "2"
                map["busiType"] = "2"
                map["branchId"] = MyApplication.getContext().getUserInfoData().branchId
                map["model"] = SystemUtil.getDeviceModel()
                map["roomId"] = videoRoomToken
                map["userId"] =
                    MyApplication.getContext().getUserInfoData().userId
                mAiRoomCompat.inOutRoomLog(map, null)
            }
        }.start()
    }

    // The server is told whether anyone is still in the room. On the callback the progress dialog
    // closes and the class feedback web page opens.
    private fun teacherQuitCourse() {
        mAiRoomCompat.teacherAiQuitCourse(
            courseId,
            videoRTCHelper.roomMemeberNum > 0
        ) { isOwn ->
            stopProgressDialog()
            // The feedback URL carries course, user, branch, language and terminal type as query
            // parameters.
            val intent = Intent(mContext, KeHouDanWebViewActivity::class.java)
            intent.putExtra(
                "webUrl",
                APIManager.H5_HOST + "classFeedbackAPPv2/pages/ai-class/index?courseId=" + courseId + "&userId=" + GlobalUtils.uid + "&branchId=" + GlobalUtils.branchId + "&courseType=4&language=" + GlobalUtils.isFantiStr() + "&terminalType=teacher"
            )
            intent.putExtra("title", GlobleStaticString.feedback)
            mContext.startActivity(intent)
            finish()
        }
    }

    // Removes every pending handler task before tearing down, so delayed subscribes and network
    // dialogs cannot run after leaving.
    private fun stopQiNiu() {
        newHandler.removeCallbacksAndMessages(null)
        videoRTCHelper.stopPreview()
        videoRTCHelper.resetRoom()
    }

    // State 0 after a rejoin counts as reconnected. Every state change resets both broadcast modes
    // 500 ms later and tells the room video is off.
    override fun roomStateChange(newstat: Int) {
        //房间状态改变的回调
        if ((newstat == 0) && isReJoin) {
            ToastUtils.showLongToast(
                MyApplication.getContext(),
                getString(R.string.has_reconnected)
            )
            isReJoin = false
        }
        // On each state change the teacher's preview is hidden, both checkboxes are cleared and
        // the tip list is shown again.
        newHandler.postDelayed({
            unsubscribeAllAudio("QiniuTalkEvent")
            isTalk = false
            isVideo = false
            setMsg("QiniuVideoEvent", getVideoValue())
            ai_room_iv_video.isChecked = false
            ai_room_iv_talk.isChecked = false
            showVideo(false)
            ai_room_tip_rv.visibility = View.VISIBLE
        }, 500)


    }


    override fun onRTCReleaseSuccess() {
    }

    override fun loadmidi(): MidiData? {
        return null
    }

    override fun onRoomLeft() {

    }

    // A student joining marks their tile online, renders all known video tiles again, adds them to
    // any active broadcast, updates the title and reports the present students to the server.
    override fun onRemoteUserJionRoom(useid: String) {
        userList.add(useid)
        findUserIdInList(useid, true)

        showItemUserSurfaceView()
        addNewUserTrack()
        setTitleBarTitle()

        val map = LinkedHashMap<String, Any>()
        map["courseId"] = courseId
        // The present-student list is sent as a JSON array string, and only when userList is not
        // empty.
        if (userList.isNotEmpty()) map["studentUserIds"] = RetrofitUtils.getJsonStringArray(userList)
        mAiRoomCompat.notifyClass(
            RetrofitUtils.getJsonRequestBody(map))


        if (useid == currentStudentId) {
            onNetStatueUpate(getString(R.string.lianghao), getString(R.string.lianghao))
            aiRoomPianoAnalysisFragment?.showToolBar(true)
        }

        // The first join starts the course on the server. Later joins do nothing while a request
        // is in flight or after it has succeeded.
        postStartCourse()

        // The connect fee is recorded when the first student arrives. onRemoteUserLeaveRoom
        // reports it when the last one leaves.
        if (userList.size == 1)
            aiRoomFee.record(GlobalUtils.uid, AiRoomFee.TYPE_CONNECT)

    }

    // The flag is set before the request so that quick repeated joins send only one request.
    private fun postStartCourse() {
        if (!isStartCourse) {
            isStartCourse = true
            RetrofitUtils.getInstance().startCourseChangeStatus(courseId)
                .enqueue(object : Callback<GsonSimpleBean> {
                    override fun onFailure(call: Call<GsonSimpleBean>, t: Throwable) {
                        // Only a failure clears the flag. A response of any kind leaves the course
                        // marked as started.
                        isStartCourse = false
                    }

                    override fun onResponse(
                        call: Call<GsonSimpleBean>,
                        response: Response<GsonSimpleBean>
                    ) {
                    }
                })
        }
    }

    // A student leaving is the reverse of a join: their tile goes offline, their tracks are
    // forgotten, any one-to-one link with them ends and the title updates.
    override fun onRemoteUserLeaveRoom(useid: String) {
        findUserIdInList(useid, false)

        userList.remove(useid)
        subQNTracklist.remove(useid)
        RTCTrackInfo().run {
            user_Id = useid
            // Unsubscribes the student's small 160x120 video track, the same size as the one the
            // fee tracker is set up with.
            type = RTCTrackInfo.TrackType.V_LOCAL_SMALL_160X120
            videoRTCHelper.unSubscribeTracks(this)
        }
        aiRoomAdapter.getSurfaceView(useid)?.visibility = View.GONE

        setTitleBarTitle()

        setUserLeaveInfo(useid)


        if (useid == currentStudentId) {
            onNetStatueUpate(getString(R.string.lianghao), getString(R.string.offline1))
            aiRoomPianoAnalysisFragment?.showToolBar(false)
            aiRoomPianoAnalysisFragment?.setVideoFunction(false)
            aiRoomPianoAnalysisFragment?.setAudioFunction(false)
        }
        // With nobody left, the connect fee period that started with the first join is reported.
        if (userList.size <= 0)
            aiRoomFee.reportAiRoomFee(type = AiRoomFee.TYPE_CONNECT)
    }

    // Ends any one-to-one highlight with this student, and ends broadcasts when the room has fewer
    // than two members.
    private fun setUserLeaveInfo(useid: String) {
        if (useid == doubleStudentUserID) {
            hGuideView?.dismiss()
        }
        // roomMemeberNum below 2 is also the test checkRoomUser uses to refuse room-wide actions.
        if (videoRTCHelper.roomMemeberNum < 2) {
            cancelAudioOrVideo()
        }
    }

    // Sets the online flag on every entry with this id and refreshes only the last matching tile,
    // passing the bean as payload.
    private fun findUserIdInList(userId: String, isOnline: Boolean) {
        var studentIndex = -1
        var studentBean: GsonStartCourseOnlineAI.ResultDataBean.StudentListBean? = null
        list.forEachIndexed { index, student ->
            if (student.studentUserId == userId) {
                student.isOnling = isOnline
                studentIndex = index
                studentBean = student
            }
        }

        if (studentIndex > -1 && studentBean != null) {
            // The payload lets the adapter update the tile in place.
            aiRoomAdapter.notifyItemChanged(studentIndex, studentBean!!)
        }
    }

    // Built join/leave tips for the tip list. It remains only with its deprecation note.
    @Deprecated("自3.1.4版本后废弃此信息提示")
    private fun getTipBean(isOnline: Boolean, useId: String) {
        val studentBean = list.firstOrNull {
            it.studentUserId == useId
        }
        studentBean?.run {
            val tip = AiRoomMsgTip()
            tip.message = if (isOnline) {
                "${studentBean.studentName}${resources.getString(R.string.go_piano_room)}"
            } else {
                "${studentBean.studentName}${resources.getString(R.string.leave_piano_room)}"
            }
            aiRoomTipAdapter.addData(tip)
            ai_room_tip_rv.smoothScrollToPosition(aiRoomTipAdapter.data.size - 1)
        }
    }

    // Adds a newly joined user to an active broadcast. The room message goes out first, and the
    // audio subscription follows one second later.
    private fun addNewUserTrack() {
        if (isTalk) {
            setMsg("QiniuTalkEvent", "1")
            // The one-second delay leaves time for the new user's tracks to be published and
            // recorded in RTCTrackInfoMap.
            newHandler.postDelayed({ subscribeAllAudio("QiniuTalkEvent") }, 1000)
        }
        if (isVideo) {
            setMsg("QiniuVideoEvent", "1")
            newHandler.postDelayed({ subscribeAllAudio("QiniuVideoEvent") }, 1000)
        }
    }

    // After 200 ms, renders every known video track again into its user's tile, so tiles recreated
    // by the adapter are bound once more.
    private fun showItemUserSurfaceView() {
        newHandler.postDelayed({
            if (subQNTracklist.isNotEmpty()) {
                for (trackInfo in subQNTracklist.values) {
                    val surfaceView =
                        aiRoomAdapter.surfaceViewMap[trackInfo.user_Id]
                    surfaceView?.visibility = View.VISIBLE
                    videoRTCHelper.setRenderWindow(
                        trackInfo,
                        aiRoomAdapter.surfaceViewMap[trackInfo.user_Id]
                    )
                }
            }
        }, 200)
    }


    // Records the user's new tracks, subscribes their first video track into the grid, reconnects
    // the open panel's audio when it belongs to this user, and starts a fee record.
    override fun onRemotePublished(useId: String, list: List<RTCTrackInfo>) {
        Log.e("ljx", "onRemotePublished:$useId")
        RTCTrackInfoMap[useId].apply {
            if (this == null || this.isEmpty()) {
                // The first list is stored as received, so later appends to this entry also change
                // that list object.
                RTCTrackInfoMap[useId] = list as ArrayList<RTCTrackInfo>
            } else {
                addAll(list)
            }
        }
        // Only the first video track in the list is subscribed and rendered.
        findVideoAndSubscribe(list)
        if (useId == currentStudentId)
            videoRTCHelper.subscribeTracksAudio(currentStudentId)
        aiRoomFee.record(useId)
    }

    // Subscribes the track, shows the user's tile surface, renders into it and remembers it for
    // showItemUserSurfaceView. Nothing happens when the list has no video track.
    private fun findVideoAndSubscribe(list: List<RTCTrackInfo>) {
        val track = list.firstOrNull { it.isVideo }
        track?.run {
            videoRTCHelper.subscribeTracks(this)

            listOf(this).forEach {
                val surfaceView = aiRoomAdapter.getSurfaceView(it.user_Id)
                surfaceView?.visibility = View.VISIBLE
                videoRTCHelper.setRenderWindow(it, aiRoomAdapter.getSurfaceView(it.user_Id))
                subQNTracklist[it.user_Id] = it
            }
        }
    }

    override fun onSubscribed(useId: String, list: List<RTCTrackInfo>) {
    }

    // Hides the user's tile and unsubscribes the tracks that were just unpublished.
    override fun onRemoteUnpublished(useId: String, list: List<RTCTrackInfo>?) {
        // This expects onRemotePublished to have created an entry for useId. The video fee report
        // fires once the user has no published tracks left.
        val tracks = RTCTrackInfoMap[useId]!!
        if (list != null) {
            tracks.removeAll(list)
        }
        val surfaceView = aiRoomAdapter.getSurfaceView(useId)
        surfaceView?.visibility = View.GONE
        subQNTracklist.remove(useId)
        videoRTCHelper.unSubscribeTracks(*list!!.toTypedArray())
        if (tracks.size <= 0)
            aiRoomFee.reportAiRoomFee(useId, AiRoomFee.TYPE_VIDEO)
        Log.e("ljx", "onRemoteUnpublished:$useId")
    }

    // Network quality reports can arrive off the main thread, so all handling is posted to the UI
    // thread.
    override fun onNetStatueUpate(self: String?, other: String?) {
        this@OneToMoreAiRoomActivity.runOnUiThread(Runnable {
            self?.run {
                // Each self report pushes the six-second watchdog back. A steady stream of reports
                // keeps the watchdog dialog from appearing.
                newHandler.removeMessages(showNetDialogNum)
                newHandler.sendEmptyMessageDelayed(
                    showNetDialogNum,
                    6000
                )

                // A "poor" self report adds to the counter, and the first one in a window
                // schedules the 12-second check.
                if (getString(R.string.jiaocha) == this) {
                    lost_baoself++
                    if (!newHandler.hasMessages(checkLostBaoNum))
                        newHandler.sendEmptyMessageDelayed(
                            checkLostBaoNum,
                            12000
                        )
                }
                tv_teacher_net.text = getString(R.string.teacher_network1) + this
            }
            other?.run {
                tv_student_net.text = getString(R.string.student_network1) + this
            }
        })
    }

    override fun remotewificameraNotify(isconneced: Boolean) {
    }


    // Ignored when the activity is finishing and dialogResurm is false. Otherwise a dialog that
    // cannot be closed by tapping outside finishes the activity from either button.
    override fun onKickedOut(useId: String?) {

        if (mContext.isFinishing && !dialogResurm) return
        val dialogUtils = DialogUtils(mContext)
        dialogUtils.initDialog(getString(R.string.is_kicked_out))
            .setCanceledOnTouchOutside(false)
        dialogUtils.setCallBack(object :
            DialogUtils.Callback {
            override fun confim() {
                finish()
            }

            override fun cancle() {
                finish()
            }
        })

    }

    // System messages are JSON objects. Each key is joined to its value and handled separately, so
    // {"QiniuNoMIDI":"120"} becomes "QiniuNoMIDI120".
    override fun onSysMessagereceiver(content: String, userId: String) {
        if (TextUtils.isEmpty(content)) {
            return
        }
        try {
            // fastjson parses into a generic map. The cast assumes string values, and a mismatch
            // surfaces where the values are used.
            val map =
                JSON.parseObject(content, MutableMap::class.java) as MutableMap<String, String>
            map.keys.forEach { key ->
                checkMsg(key + map[key], userId)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            // When the content is not a JSON object, the raw text is handled as one message.
            checkMsg(content, userId)
        }

    }

    // Only during a video broadcast does the teacher surface follow the online flag it receives.
    override fun onLocalSurfaceWifiShowtip(videoshow: RTCVideoCallback.VIDEOSHOW?, Online: Boolean) {
        if (isVideo) showVideo(Online)
    }

    // Dispatches on a message prefix: a no-MIDI minute count for the sender's tile, or an AI tip
    // for the tip list. Other prefixes are ignored.
    private fun checkMsg(content: String, userId: String) {
        if (content.startsWith("QiniuNoMIDI")) {
            val studentBean = list.firstOrNull { it.studentUserId == userId }
            checkMidiMessage(
                studentBean,
                content
            )
        } else if (content.startsWith("QiniuMessageStreamEvent")) {

            // After the prefix comes a JSON tip. A null parse result drops the message.
            val tip =
                JsonUtil.parseJsonToBean(content.replace("QiniuMessageStreamEvent", ""), AiRoomMsgTip::class.java)
            if (tip != null) {
                // An automatic AI reward adds one to the sender's reward count, but only if the
                // sender's tile is online.
                if (tip.messageType == AiRoomMsgTip.AI_AUTO_REWARD) {
                    aiRoomAdapter.data
                        ?.firstOrNull { it?.isOnling?:false && it?.studentUserId == userId }
                        ?.run {
                            this.rewardAmount++
                            aiRoomAdapter.notifyItemDataChanged(this.studentUserId)
                        }
                    if (cl_time_rank.getVisible()) {
                        requestTeacherAiPracticeTimeSortData()
                    }
                }
                aiRoomTipAdapter.addData(tip)
                ai_room_tip_rv.smoothScrollToPosition(aiRoomTipAdapter.data.size - 1)
            }

        }
    }

    // Stores the sender's no-MIDI seconds and refreshes every tile. A toast appears at each whole
    // minute and at exactly 2 seconds.
    private fun checkMidiMessage(
        studentBean: GsonStartCourseOnlineAI.ResultDataBean.StudentListBean?,
        content: String
    ) {
        studentBean?.let {
            // The value must be an integer. Anything else throws NumberFormatException and is
            // caught in onSysMessagereceiver.
            val time = content.replace("QiniuNoMIDI", "").toInt()
            studentBean.noMidiTime = time
            val itemAnimator =
                ai_room_student_rv.itemAnimator as SimpleItemAnimator
            // Turning off change animations stops every tile from cross-fading when all of them
            // are refreshed.
            itemAnimator.supportsChangeAnimations = false
            aiRoomAdapter.notifyItemRangeChanged(0, list.size)
            // For example, 120 is at least 60 and divides by 60, so it shows "over 2 minutes"; 90
            // shows nothing, and 2 shows the piano-disconnected toast.
            when {
                time >= 60 && time % 60 == 0 -> {
                    ToastUtils.showToast(
                        mContext,
                        "${studentBean.studentName}:${getString(R.string.over1)}${time / 60}${
                            getString(R.string.min_not_play_piano)
                        }"
                    )
                }
                time == 2 -> {
                    ToastUtils.showToast(
                        mContext,
                        "${studentBean.studentName}${getString(R.string.disconnect_piano)}"
                    )
                }
            }
        }
    }

    // Flips a local test online flag on a throwaway bean and scrolls the tip list to its last
    // item.
    fun testJoin() {
        val studentBean = GsonStartCourseOnlineAI.ResultDataBean.StudentListBean()
        testStudentOnline = !testStudentOnline
        studentBean.isOnling = testStudentOnline
        studentBean.studentName = "我是测试"
        ai_room_tip_rv.smoothScrollToPosition(aiRoomTipAdapter.data.size - 1)
    }

    // Rewards every online student who has fewer than 5 rewards. While the request runs, the
    // reward button cannot be clicked.
    private fun rewardAllStudent(onlineStudent: List<GsonStartCourseOnlineAI.ResultDataBean.StudentListBean>) {
        val studentsToReward = onlineStudent
            .filter { it.isOnling }
            .filter { it.rewardAmount < 5 }

        // When nobody qualifies, the toast depends on whether exactly one student is online.
        if (studentsToReward.isEmpty()) {
            if (onlineStudent.count{it.isOnling} == 1)
                ToastUtils.showCenterToast(this, getString(R.string.class_full_start))
            else
                ToastUtils.showCenterToast(this, getString(R.string.student_full_start))
            return
        }

        val paramsMap = LinkedHashMap<String, Any>()
        paramsMap["courseId"] = courseId
        // The request body holds the course id and the ids of the qualifying students.
        paramsMap["studentUserIds"] = studentsToReward.map { it.studentUserId }


        val jsonString = JsonUtil.parseMapToJson(paramsMap)

        // The trailing callback of insertCourseRewardList makes the button clickable again.
        ai_room_ll_reward?.isClickable = false
        dispose = mAiRoomCompat.insertCourseRewardList(
            RetrofitUtils.getJsonRequestBody(jsonString),
            {
                studentsToReward.forEach { student ->
                    aiRoomAdapter.notifyItemDataChanged(student.studentUserId)
                }
                showRewardDialog()
            }
        ) {
            ai_room_ll_reward?.isClickable = true
        }

    }

    // Plays the star Lottie animation in a dialog along with the star sound.
    private fun showRewardDialog() {

        val lottieAnimationView = LottieAnimationView(this)
        lottieAnimationView.setAnimation("star.json")

        DialogUtils(this).showAnimDialog(lottieAnimationView)

        soundStar?.play()

    }


    // Rings the bell for the whole room with a room-wide message and shows the local bell dialog.
    private fun onClickRing() {
        setMsg("QiniuRingEvent", "")
        showRingDialog()
    }

    // Shows the animation dialog for a removed reward and closes it after 2 seconds through its
    // own Handler.
    private fun showDelRewardDialog() {
        soundHeCai?.play()
        val alertDialog = DialogUtils(this).initCallDialog(R.layout.gif_animation_dialog)
        alertDialog.show()
        Handler().postDelayed({ alertDialog.dismiss() }, 2000)
    }

    // Only one bell dialog exists at a time. It closes after 3 seconds through newHandler, so the
    // pending dismiss is cleared when the room stops.
    private fun showRingDialog() {
        alertDialog?.dismiss()
        val dialogUtils = DialogUtils(mContext)
        alertDialog = dialogUtils.initDialog(R.layout.dialog_xiangling)
        (dialogUtils.getView<View>(R.id.iv_bg) as ImageView).setImageResource(
            GJHHelper.getLocalDrawableId(
                this,
                R.string.language_xiangling_bg
            )
        )

        Glide.with(mContext).load(R.drawable.rang).diskCacheStrategy(
            DiskCacheStrategy.RESOURCE
        ).into(dialogUtils.getView<View>(R.id.iv_rang) as ImageView)

        soundRing?.play()

        // alertDialog is read when the task runs, so a newer bell dialog can be closed by an older
        // task.
        newHandler.postDelayed(Runnable { alertDialog?.dismiss() }, 3000)
    }

    // Toggles the room-wide audio broadcast. Any video broadcast is ended first, and the new state
    // is always announced to the room at the end.
    private fun onClickAudio() {
        cancelVideo()
        if (!isTalk) {
            isTalk = true
            isVideo = false

            ai_room_iv_talk.isChecked = true
            showCustomToast(resources.getString(R.string.yyhdtip))

            // The video checkbox has normally just been cleared by cancelVideo, so this usually
            // leads to subscribeAllAudio.
            if (ai_room_iv_video.isChecked) {
                ai_room_iv_video.isChecked = false
                showVideo(false)
            } else {
                subscribeAllAudio("QiniuTalkEvent")
            }
            setRingEnable(false)
            remarks = "老师在练琴房开启语音广播"
            startThreadCourseLog()
            ai_room_tip_rv.visibility = View.VISIBLE
        } else {
            isTalk = false

            ai_room_iv_talk.isChecked = false
            ToastUtils.showToast(mContext, getString(R.string.audio_board_finish))
            unsubscribeAllAudio("QiniuTalkEvent")
            setRingEnable(true)
            remarks = "老师在练琴房结束语音广播"
            startThreadCourseLog()
        }
        // Sent after both branches, so the room always learns the final talk state. The teacher's
        // audio and video are mounted again.
        setMsg("QiniuTalkEvent", getTalkValue())
        videoRTCHelper.mountVoice(true, true)

    }

    // Fades the tips view in over 300 ms, keeps it for 1 second and fades it out over 300 ms. The
    // view stays VISIBLE at alpha 0.
    private fun showCustomToast(message: String) {
        findViewById<View>(R.id.tips).apply {
            findViewById<TextView>(R.id.msg).text = message
            alpha = 0f
            visibility = View.VISIBLE

            val showTipsAnimator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)
            showTipsAnimator.run {
                setAutoCancel(true)
                duration = 300
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {
                    }

                    // The fade-out starts only after the fade-in ends. setAutoCancel cancels an
                    // earlier alpha animator on the same view.
                    override fun onAnimationEnd(animation: Animator) {
                        val hideTipsAnimator = ObjectAnimator.ofFloat(this@apply, "alpha", 1f, 0f)
                        hideTipsAnimator.run {
                            setAutoCancel(true)
                            duration = 300
                            startDelay = 1000
                            start()
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }

                })
                start()
            }
        }
    }

    // Toggles the room-wide video broadcast in the same way onClickAudio toggles audio. The tip
    // list is hidden while video is on.
    private fun onClickVideo() {
        cancelAudio()
        if (!isVideo) {
            isVideo = true
            isTalk = false
            ai_room_iv_video.isChecked = true
            showVideo(true)
            ToastUtils.showToast(mContext, getString(R.string.all_see_video))
            // The talk checkbox has normally just been cleared by cancelAudio, so the audio
            // subscription below is the usual path.
            if (ai_room_iv_talk.isChecked) {
                ai_room_iv_talk.isChecked = false
            } else {
                subscribeAllAudio("QiniuVideoEvent")
            }
            setRingEnable(false)
            remarks = "老师在练琴房开启视频广播"
            startThreadCourseLog()
            // Hidden so that it does not sit over the teacher's video preview.
            ai_room_tip_rv.visibility = View.INVISIBLE
        } else {
            isVideo = false
            ai_room_iv_video.isChecked = false
            showVideo(false)
            ToastUtils.showToast(mContext, getString(R.string.video_board_finish))
            unsubscribeAllAudio("QiniuVideoEvent")
            setRingEnable(true)
            remarks = "老师在练琴房结束视频广播"
            startThreadCourseLog()
            ai_room_tip_rv.visibility = View.VISIBLE
        }
        setMsg("QiniuVideoEvent", getVideoValue())
        videoRTCHelper.mountVoice(true, true)
    }

    // Subscribes to the audio of every user recorded in RTCTrackInfoMap, but only while a
    // broadcast is active. It also clears every tile's no-MIDI mark.
    private fun subscribeAllAudio(tag: String) {
        if (isVideo || isTalk) {
            val rtcTrackInfoList = ArrayList<RTCTrackInfo>()
            RTCTrackInfoMap.keys.forEach {
                if (RTCTrackInfoMap[it] != null) {
                    rtcTrackInfoList.add(RTCTrackInfo().apply {
                        this.user_Id = it
                        type = RTCTrackInfo.TrackType.AUDIO
                    })
                }
            }
            // Called without a user id, so it clears every tile that has a no-MIDI count.
            resetNotPlayView()
            videoRTCHelper.subscribeTracks(*rtcTrackInfoList.toTypedArray())
        }
    }

    // For the listed error codes the first failure rebuilds the RTC session and later ones only
    // show a toast until roomStateChange clears isReJoin. Other codes are only logged.
    override fun onError(p0: Int, p1: String?) {
        Log.e(TAG, "onError------code:$p0-------info:$p1")
        when (p0) {
            // The order matters: flag, tear down, log the fault, create and join a new helper, and
            // then report fees.
            10001, 10002, 10004, 20100, 20110 ->
                if (isReJoin)
                    ToastUtils.showLongToast(
                        MyApplication.getContext(),
                        getString(R.string.reconnect_error)
                    )
                else {
                    Toast.makeText(this, getString(R.string.net_error_reconnect), Toast.LENGTH_LONG).show()
                    isReJoin = true
                    rejoinRoom()
                    saveCourseFault(1, "实时音频断线重连 onError$p0/$p1", 1)
                    initVideoRtcHelper()
                    aiRoomFee.reportAiRoomFee()
                }
        }
    }

    // Forgets all track and user state before releasing the helper, so the new session starts
    // empty.
    private fun rejoinRoom() {
        RTCTrackInfoMap.clear()
        subQNTracklist.clear()
        videoRTCHelper.stopPreview()
        videoRTCHelper.resetRoom()
        videoRTCHelper.release()
        userList.clear()
    }


    // Sends a fault record. For fault types 1 and 4 the room token is appended to the reason. The
    // call is fire-and-forget.
    private fun saveCourseFault(courseFault: Int, reason: String, faultType: Int) {
        val map = HashMap<String, Any>()
        map["teacherId"] = GlobalUtils.uid
        map["branchId"] = GlobalUtils.branchId
        map["courseFault"] = courseFault
        var msg = "老师端$reason"
        // The same token fills both the vtk and wtk fields.
        if (faultType == 1 || faultType == 4) {
            msg += "-vtk:$videoRoomToken-wtk:$videoRoomToken"
        }
        map["reason"] = msg
        map["versionNum"] = "4.5.2"
        map["type"] = 0
        map["courseId"] = courseId
        map["faultType"] = faultType
        RetrofitUtils.getInstance().saveCourseFault(
            RetrofitUtils.getJsonRequestBody(
                map
            )
        )
            .enqueue(object : Callback<GsonSimpleBean> {
                override fun onFailure(
                    call: Call<GsonSimpleBean?>,
                    t: Throwable
                ) {
                }

                override fun onResponse(
                    call: Call<GsonSimpleBean?>,
                    response: Response<GsonSimpleBean?>
                ) {
                }

            })
    }

    // Shows the self or other network dialog. It does nothing while dialogResurm is false or after
    // the teacher ticked "don't remind", and it closes an open dialog first.
    private fun showNetDialog(isOwn: Boolean) {
        if (!dialogResurm) {
            return
        }
        if (noTips) {
            return
        }
        // Replacing the dialog instead of stacking them keeps at most one network dialog on
        // screen.
        if (netalertDialog != null && netalertDialog!!.isShowing) {
            netalertDialog!!.dismiss()
        }
        val dialogUtils = DialogUtils(mContext)
        netalertDialog =
            if (isOwn) {
                dialogUtils.initDialog(R.layout.dialog_net_self2)
            } else {
                dialogUtils.initDialog(R.layout.dialog_net_other)
            }

        netalertDialog?.setCancelable(true)

        dialogUtils.getView<View>(R.id.btn_right).setOnClickListener {
            netalertDialog?.dismiss()
        }
        (dialogUtils.getView<View>(R.id.ck_tip) as CheckBox).setOnCheckedChangeListener { buttonView, isChecked ->
            noTips = isChecked
        }

    }

    // Clears the no-MIDI counts. With a user id, the scan stops after that user, so entries after
    // them keep their counts.
    private fun resetNotPlayView(userId: String = "") {
        for ((index, student) in list.withIndex()) {
            if (student.noMidiTime > 0) {
                student.noMidiTime = 0
                // With the default empty id, this never matches and every marked tile is cleared.
                if (student.studentUserId == userId && userId.isNotEmpty()) {
                    aiRoomAdapter.notifyItemChanged(index, student)
                    return
                } else
                    aiRoomAdapter.notifyItemChanged(index, student)
            }
        }
    }

    // Once the system volume is at maximum, volume up raises the RTC playback gain in 50% steps to
    // 200%. Volume down lowers the gain back to 100% before system volume takes over.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        val max: Int
        val current: Int
        // One specific device model reads the music stream and all others read the voice-call
        // stream to find the current and maximum volume.
        if (Build.MODEL == "BAH-W09") {
            max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        } else {
            max = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL)
            current = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL)
        }

        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                // Example at system maximum: 100 goes to 150 with a toast, then to 200, and a
                // third press computes 250, clamps it to 200 and returns.
                if (current == max) {
                    volmue += 50
                    if (volmue == 150) {
                        ToastUtils.showToast(mContext, getString(R.string.voince_150))
                    } else {
                        if (volmue == 200)
                            ToastUtils.showToast(mContext, getString(R.string.voince_200))
                        else if (volmue > 200) {
                            // The clamp returns false before setPlayVolume, so the gain stays at
                            // 200 and the key is not consumed.
                            volmue = 200
                            ToastUtils.showToast(mContext, getString(R.string.voince_200))
                            return false
                        }
                    }
                    videoRTCHelper.setPlayVolume(volmue)
                    SharedPreferencesUtils.saveInt("volmue", volmue)
                }
            }

            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                // While above 100 the event is consumed, so system volume does not drop until the
                // boost is gone.
                if (volmue > 100) {
                    volmue -= 50
                    videoRTCHelper.setPlayVolume(volmue)
                    SharedPreferencesUtils.saveInt("volmue", volmue)
                    if (volmue == 150) {
                        ToastUtils.showToast(mContext, getString(R.string.voince_150))
                    }
                    // At 100 or below the key falls through to the default handling.
                    return true
                }
            }
        }

        return super.onKeyDown(keyCode, event)
    }

    // Binds the corridor buttons. Every action except close first needs other members in the room.
    private fun setTeacherClick() {
        // The video button waits 1500 ms between clicks. The other buttons use the helper's
        // default delay.
        ai_room_ll_video.setOnDelayClickListener(1500,
            block = {
                UmengUtils.toClick(this, "练琴房走廊", "视频互动")
                checkRoomUser { onClickVideo() }
            })
        ai_room_ll_talk.setOnDelayClickListener(block = {
            UmengUtils.toClick(this, "练琴房走廊", "语音互动")
            checkRoomUser { onClickAudio() }
        })
        ai_room_ll_xiangling.setOnDelayClickListener(block = {
            UmengUtils.toClick(this, "练琴房走廊", "集体响铃")
            checkRoomUser { onClickRing() }
        })
        ai_room_view_close.setOnDelayClickListener(block = {
            UmengUtils.toClick(this, "练琴房结束课堂", "结束课堂")
            onBackPressed()
        })
        ai_room_ll_reward?.setOnDelayClickListener(block = {
            UmengUtils.toClick(this, "练琴房走廊", "集体奖励")
            checkRoomUser { rewardAllStudent(list.filter { it.isOnling }) }
        })
    }


    // Runs block only when the room has at least two members. Otherwise it shows the
    // students-outside toast.
    private fun checkRoomUser(block: () -> Unit) {
        if (videoRTCHelper.roomMemeberNum < 2) {
            ToastUtils.showToast(mContext, getString(R.string.student_outside))
            return
        }
        block()
    }

    // Coming back clears the flag, so the next onStop that isn't preceded by the event ends the
    // room.
    override fun onResume() {
        super.onResume()
        isGoOtherPage = false
    }

    // Releases the float window, the reward request, the countdown timer, the RTC helper and
    // pending handler work.
    override fun onDestroy() {
        super.onDestroy()
        dismissSelfFloatVideo()
        dispose?.dispose()
        timer?.cancel()
        videoRTCHelper.release()
        newHandler.removeCallbacksAndMessages(null)
    }

    // Fees are reported on every stop. Unless another page was opened through the event, stopping
    // also leaves the room and finishes.
    override fun onStop() {
        super.onStop()
        aiRoomFee.reportAiRoomFee()
        if (!isGoOtherPage) {
            remarks = "老师离开AI练琴房"
            startThreadCourseLog()
            stopQiNiu()
            finish()
        }
    }

    // Only the "jumpOtherEvent" string is handled. Every other string event is ignored.
    @Subscribe
    fun onStringEvent(event: String) {
        when (event) {
            "jumpOtherEvent" -> isGoOtherPage = true
        }
    }

    // The float window's tag also serves as the flag for an active one-to-one video.
    private fun isInOne2OneVideo(): Boolean {
        return EasyFloat.isShow("aisurface")
    }

    // Opens a non-draggable float window at the top right, just below the top bar, holding the
    // teacher's preview. It is visible only while the app is in the foreground.
    private fun showSelfFloatVideo() {

        EasyFloat.with(this)
            .setLayout(R.layout.view_rtc_float_window) { initFloatView(it) }
            .setDragEnable(false)
            .setGravity(Gravity.END, -10, rl_top.height)
            .setTag("aisurface")
            .setShowPattern(ShowPattern.FOREGROUND)
            .registerCallback { }
            .show()
    }

    // Renders the teacher's 640x480 local track into the float window's surface and wires the mute
    // checkbox.
    private fun initFloatView(floatView: View) {
        floatView.findViewById<SurfaceView>(R.id.surface_view).tag = "aisurface"
        val info = RTCTrackInfo()
        info.user_Id = GlobalUtils.uid
        info.type = RTCTrackInfo.TrackType.V_LOCAL_SMALL_640X480
        videoRTCHelper.setRenderWindow(
            info,
            floatView.findViewById<SurfaceView>(R.id.surface_view)
        )

        val checkBox = floatView.findViewById<CheckBox>(R.id.cb_pause)
        checkBox.setOnCheckedChangeListener(getSelfAudioCheckListener())
        // The listener is attached before the box is set to unchecked, so the listener also runs
        // and keeps the microphone in a known state.
        checkBox.isChecked = false

    }

    // A checked box mutes the teacher's microphone while video stays mounted. An unchecked box
    // mounts both again.
    private fun getSelfAudioCheckListener(): CompoundButton.OnCheckedChangeListener {
        return CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                ToastUtils.showCenterToast(mContext, getString(R.string.microphone_close))
                videoRTCHelper.mountVoice(false, true)
            } else {
                ToastUtils.showCenterToast(mContext, getString(R.string.microphone_open))
                videoRTCHelper.mountVoice(true, true)
            }
        }
    }

    private fun dismissSelfFloatVideo() {
        EasyFloat.dismiss("aisurface")
    }


    // Reuses the close-course layout as a yes/no dialog. The confirm button runs the callback
    // before closing the dialog.
    private fun showSwitchStuTip(callback: View.OnClickListener) {

        val dialogUtils = DialogUtils(mContext)
        val dialog = dialogUtils.initDialog(R.layout.dialog_close_course)
        (dialogUtils.getView<View>(R.id.tv_context) as TextView).text =
            getString(R.string.tips_aiswitchstu)
        (dialogUtils.getView<View>(R.id.tv_title)as TextView).text = getString(R.string.tips)
        (dialogUtils.getView<View>(R.id.btn_close)as Button).text = getString(R.string.no)
        dialogUtils.getView<View>(R.id.iv_close).visibility = View.GONE

        dialogUtils.getView<View>(R.id.btn_close).setOnClickListener {
            dialog.dismiss()
        }

        (dialogUtils.getView<View>(R.id.btn_confim)as Button).setTextColor(getColor(R.color.orange))
        (dialogUtils.getView<View>(R.id.btn_confim)as Button).text = getString(R.string.yes)
        dialogUtils.getView<View>(R.id.btn_confim).setOnClickListener {
            callback.onClick(it)
            dialog.dismiss()
        }
    }

    fun fullScreen() {
    }

    // Shared by every grid slide: the old highlight is removed when a slide starts and the stored
    // tile is highlighted when it ends.
    private val listener = object : Animator.AnimatorListener {
        private var view: View? = null
        override fun onAnimationStart(animation: Animator) {
            hGuideView?.dismiss()
        }

        // Highlights the last tile passed to setView, even if a newer slide has replaced that tile
        // meanwhile.
        override fun onAnimationEnd(animation: Animator) {
            view?.run {
                highLight(this)
            }
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}

        fun setView(view: View) {
            this.view = view
        }
    }
}
