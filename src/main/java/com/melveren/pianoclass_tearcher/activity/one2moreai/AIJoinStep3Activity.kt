/*
 * Tracks a piano practice session on top of the base step-3 practice screen and reports it to the
 * server as electronic-piano records. Error-correction callbacks collect fault entries for the
 * current bar, and saveError folds them into one item list whenever the bar changes or the session
 * stops. Unfamiliar-passage callbacks and tool-usage callbacks add their own pending payloads. A
 * one-second countdown timer counts practice seconds and calls uploadlianxidata every 60 seconds,
 * while stop and tool-end events flush after a one-second delay. uploadlianxidata sends every
 * pending section in one request and clears each one. Upload IDs come from requestId, whose reply
 * OnSuccess stores, and the fault, unfamiliar and evaluation sections are tagged with the current
 * ID.
 */
package com.melveren.pianoclass_tearcher.activity.one2moreai

import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.airbnb.lottie.LottieAnimationView
import com.example.commonlib.utils.CommonUtil
import com.example.commonlib.utils.DialogUtils
import com.example.commonlib.utils.PracticeUtil
import com.example.commonlib.utils.ToastUtil
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.activity.practice.HelpUtilsComment
import com.melveren.pianoclass_tearcher.activity.practice.SVGPracticePianoStep3Activity
import com.melveren.pianoclass_tearcher.h5.AddTaskJavaScriptImp
import com.melveren.pianoclass_tearcher.utils.CountDownTimer
import com.melveren.pianoclass_tearcher.utils.OfflineClassingTools
import com.melveren.pianoclass_tearcher.utils.SoundHelper

import dramebex.AreaInfo
import dramebex.EResult

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.HashMap
import java.util.Timer

import kotlin.math.min

import okhttp3.HttpUrl

import org.json.JSONArray

import retrofit2.Callback

import ysgq.yuehyf.com.communication.aibean.AiStep1ItemList
import ysgq.yuehyf.com.communication.aibean.FaultContentBean
import ysgq.yuehyf.com.communication.aibean.ToolUploadItemBean
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean
import ysgq.yuehyf.com.communication.bean.GsonSimpleIntBean
import ysgq.yuehyf.com.communication.bean.GsonStringsBean
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean
import ysgq.yuehyf.com.communication.manager.APIManager
import ysgq.yuehyf.com.communication.utils.GlobalUtils
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

open class AIJoinStep3Activity : SVGPracticePianoStep3Activity() {
    override var enableStatistic: Boolean = true

    override var mStatisticsPageStr: String = "练琴房"

    /**
     * Fault entries for the bar being played; saveError moves them into aiStep1ItemLists and
     * empties this list.
     */
    private var faultContentBeans: MutableList<FaultContentBean> = ArrayList<FaultContentBean>()
    private var soundStar: SoundHelper? = null
    /**
     * Maps a beat count to how many error batches have started on that beat since the last fault
     * upload; the count becomes each entry's frequency.
     */
    private var faultContentMap: HashMap<Int, Int> = HashMap<Int, Int>()
    /**
     * Beats already seen in faultContentMap; cleared together with it when faults are uploaded.
     */
    private val relbeats: MutableList<Int> = ArrayList<Int>()
    private var flJiandu: FrameLayout? = null
    var addTask: TextView? = null
    var jiangliCtr: TextView? = null
    private var timer2: Timer? = null
    var uploadTimer: CountDownTimer? = null
    /**
     * Counted by the upload timer and reset to zero after each non-final upload.
     */
    private var sumTime: Int = 0 //单位：秒
    /**
     * sumTime at the last final upload, subtracted from the next report's duration so seconds
     * already sent with a finished run are not sent again.
     */
    private var whenfinishedTime: Int = 0 //单位：秒
    /**
     * Per-bar fault groups built by saveError and waiting for the next upload.
     */
    val aiStep1ItemLists: MutableList<AiStep1ItemList> = ArrayList<AiStep1ItemList>()
    private var aiType: Int = 0

    /**
     * Current upload ID from the ID service; tags faults, unfamiliar passages and the electronic
     * record, and is emptied after an evaluation is sent.
     */
    private var uploadId = ""
    var uploadModleUserId = ""

    /**
     * Bar index of the latest error batch; lastXiaojie keeps the previous one so a bar change can
     * be detected.
     */
    var currentXiaojie = 1
    var lastXiaojie = 1

    /**
     * Sent as faultNum and reset to zero by each saveError.
     */
    var errorTimes = 0

    /**
     * Play beans passed in by intent for the class tools panel; only non-null ones are added.
     */
    private val smartFileList = ArrayList<MusicMp3ListBean>()

    /**
     * Tool usage records waiting for the next upload.
     */
    private val toolUploadItemBeans: MutableList<ToolUploadItemBean> = ArrayList<ToolUploadItemBean>()

    /**
     * True once the current uploadId was sent with a fault list, which allows requestId(1) to
     * fetch a replacement.
     */
    var hasusedId = false
    /**
     * Requests num IDs from the snowflake ID endpoint; the reply arrives in OnSuccess. A request
     * for one ID is skipped unless the current ID has been used for faults, so a hand switch keeps
     * the current ID until faults have been sent with it.
     */
    fun requestId(num: Int) {
        if (num == 1) {
            if (!hasusedId) {
                return
            }
        }
        val map = HashMap<String, Any>()
        map["number"] = num
        RetrofitUtils.getInstance().getSnowflakeIdsByNumber(RetrofitUtils.getJsonRequestBody(map))
            .enqueue(mcallpolicy.getCallbackInstance(this) as Callback<GsonStringsBean>)
    }

    /**
     * Two IDs, the reply to requestId(2), fill uploadModleUserId and then uploadId; one ID, the
     * reply to requestId(1), replaces only uploadId and marks it unused. Other list sizes and
     * other response types change nothing here.
     */
    override fun OnSuccess(url: HttpUrl, obj: Any) {
        if (obj is GsonStringsBean) {
            if (obj.resultData.size == 2) {
                uploadModleUserId = obj.resultData[0]
                uploadId = obj.resultData[1]
            } else if (obj.resultData.size == 1) {
                uploadId = obj.resultData[0]
                hasusedId = false
            }
        }
    }

    override fun initData() {
        super.initData()
        aiType = intent.getIntExtra("aiType", 0)
        courseId = intent.getStringExtra("courseId")
        // Type 3 shows the add-task button.
        if (aiType == 3) {
            addTask = findViewById<View>(R.id.tv_add_task) as TextView?
            addTask?.visibility = View.VISIBLE
            // The click loads the task web page into the add-task WebView inside the drawer, hides
            // the accompaniment panel, then opens the drawer at the end edge and locks it open.
            addTask?.setOnClickListener(View.OnClickListener {
                val binding = binding
                binding.addtask.visibility = View.VISIBLE
                val webView = binding.addtask
                OfflineClassingTools().initTaskWebView(
                    webView, AddTaskJavaScriptImp(
                        this@AIJoinStep3Activity, webView,
                        HelpUtilsComment.helpUtilsComment.drawlayOut
                    )
                )
                // The query carries music, course, branch, user, source type, speed and language.
                binding.addtask.loadUrl(
                    APIManager.H5_HOST + "classFeedbackAPPv2/pages/piano-task/ai-music?musicId="
                            + musicId + "&name=name&courseId=" + courseId + "&branchId="
                            + GlobalUtils.branchId + "&userId=" + GlobalUtils.uid + "&type="
                            + intent.getStringExtra("qupufromtype")
                            + "&hasai=1&appraisalSpeed=" + speed
                            + "&language=" + GlobalUtils.isFantiStr()
                )
                binding.llBanzouMusic.visibility = View.GONE
                HelpUtilsComment.helpUtilsComment.drawlayOut.openDrawer(GravityCompat.END)
                val mDrawerLayout = findViewById<DrawerLayout>(R.id.drawLayout)
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN)
            })
            // Only for teaching type 7 and course type 7 on platform 2 are the left, right and
            // accompaniment play beans read and the class tools panel built; courseId and musicId
            // must then be non-null or the !! throws.
            if (intent.getIntExtra("teachingType", 1) == 7 && intent.getIntExtra("courseType", 1) == 7 && intent.getIntExtra("classPlatform", 1) == 2) {
                playBeanl = intent.getParcelableExtra<MusicMp3ListBean>("playBeanl")
                playBeanr = intent.getParcelableExtra<MusicMp3ListBean>("playBeanr")
                playBeans = intent.getParcelableExtra<MusicMp3ListBean>("accompanyplayBeans")
                playBeanl?.let {
                    smartFileList.add(it)
                }
                playBeanr?.let {
                    smartFileList.add(it)
                }
                playBeans?.let {
                    smartFileList.add(it)
                }
                val tools = OfflineClassingTools()
                tools.initView(
                    this@AIJoinStep3Activity,
                    findViewById<View>(R.id.ll_classtools) as ViewGroup,
                    courseId!!, musicId!!, smartFileList)
            }
        }
        // Fetches both the module user ID and the first upload ID at start.
        requestId(2)
        isChildClass = true
        // Counts down 24 hours in one-second ticks; each tick adds a second to sumTime and every
        // 60th second sends a non-final report, which resets sumTime to zero. Example: ticks 1 to
        // 60 raise sumTime to 60, the upload fires and sumTime returns to 0.
        uploadTimer = object : CountDownTimer(1000 * 60 * 60 * 24, 1000) {
            override fun onTick(l: Long) {
                sumTime++
                if (sumTime != 0 && sumTime % 60 == 0) {
                    uploadlianxidata(false, false)
                }
            }

            override fun onFinish() {

            }
        }
        uploadTimer?.start()
    }

    override fun btnFinish() {
        super.btnFinish()
    }

    override fun jiucuocallback(data: Array<EResult>) {
        super.jiucuocallback(data)
        if (data.isNotEmpty()) {
            // The beat comes from the first error only: its start time is divided by 30 and
            // truncated, e.g. 95 gives 3, then mapped to a score beat count.
            val beat =
                PracticeUtil.getMusicScoreBeatCount((data[0].getStartTime() / 30.toDouble()).toInt().toFloat())
            val xiaojie = PracticeUtil.getXiaojieIndex(beat)
            currentXiaojie = xiaojie
            // When the bar changes, the faults gathered for the previous bar are flushed before
            // this batch is added, so each AiStep1ItemList holds one bar's entries.
            if (lastXiaojie != currentXiaojie) {
                lastXiaojie = xiaojie
                saveError(false)
            }
            // The first batch on a beat sets its count to 1 and each later one adds 1, so the
            // third batch on the same beat gets frequency 3.
            if (!relbeats.contains(beat)) {
                relbeats.add(beat)
                faultContentMap[beat] = 1
            } else {
                val count = faultContentMap[beat]
                faultContentMap[beat] = if (count == null) 1 else count + 1
            }
            for (error in data) {
                val contentBean = FaultContentBean()
                // Maps the detector type to the codes sent by saveError: 0 is rhythm (3), 1 is
                // wrong note (1) with wrongHand 1, and 2 is beat (2) when jcjzType is non-zero,
                // with status 2 for jcjzType 1 and 1 otherwise, or missed note (4) with status 0.
                // Any other type still adds an entry with its type fields left at their defaults.
                when (error.getJcType()) {
                    0 -> {
                        contentBean.setWrongHand(0)
                        contentBean.setType(3) //节奏
                    }

                    1 -> {
                        contentBean.setWrongHand(1)
                        contentBean.setType(1) //错音
                    }

                    2 -> if (error.jcjzType != 0) {
                        contentBean.setWrongHand(0)
                        contentBean.setType(2) //节拍
                        contentBean.setStatus(if (error.jcjzType == 1) 2 else 1) //提前还是拖后
                    } else {
                        contentBean.setWrongHand(0)
                        contentBean.setType(4) //漏音
                        contentBean.setStatus(0)
                    }

                    else -> {}
                }
                contentBean.setPhrase(currentXiaojie)
                contentBean.setStaff(error.getStaff())
                contentBean.setMakeIndexKey(error.getKey())
                // Positions are kept in units of 30 per beat. The end adds the whole-30 span
                // between truncated start and end times: start 95 and end 160 give 3 and 5, so
                // mapIndexEnd is mapIndex + 60.
                val mapIndex = PracticeUtil.getMusicScoreBeatCount((error.getStartTime() / 30.toDouble()).toInt().toFloat()) * 30
                contentBean.setMapIndex(mapIndex)
                val mapIndexEnd =
                    mapIndex + ((error.getEndTime() / 30.toDouble()).toInt() - (error.getStartTime() / 30.toDouble()).toInt()) * 30
                contentBean.setMapIndexEnd(mapIndexEnd)
                contentBean.setVoice(error.getVoice())
                contentBean.setTailType(error.getTailType())
                contentBean.setPageNumber(error.getCurrentPage())

                // Every error in the batch takes the count of the first error's beat, not of its
                // own start.
                val count = faultContentMap[beat]
                contentBean.setFrequency(if (count == null) 1 else count)
                faultContentBeans.add(contentBean)
            }
        }
    }

    /**
     * Unless the MIDI must be uploaded first, waits one second, then flushes remaining faults and
     * sends a final report; the Handler posts to the calling thread's looper.
     */
    override fun Estop() {
        super.Estop()
        if (!needuploadmidifirst) {
            Handler().postDelayed({
                saveError(true)
                uploadlianxidata(true, false)
            }, 1000)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Cancels the practice timers so no periodic upload runs after the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (timer2 != null) {
            timer2?.cancel()
            timer2 = null
        }

        if (uploadTimer != null) {
            uploadTimer?.cancel()
        }
        uploadTimer = null
    }

    /**
     * On a hand change, pending faults and unsent fault groups are dropped, and a new upload ID is
     * requested only if the current one was used.
     */
    override fun setHand(hand: MusicMp3ListBean?) {
        super.setHand(hand)
        faultContentBeans.clear()
        aiStep1ItemLists.clear()
        requestId(1)
    }

    /**
     * Tool type -1 forces an immediate final flush and upload with nothing recorded. Otherwise a
     * non-zero tool type with a non-zero duration adds one usage record; types 5 and 6 also carry
     * midistarttick and midiendtick as start and end numbers, and durations above 600 are stored
     * as 600.
     */
    override fun toolsUsenotFull(tooltype: Int, duration: Int, isFull: Boolean) {
        if (tooltype == -1) {
            saveError(true)
            uploadlianxidata(true, false)
            return
        }
        if (tooltype != 0 && duration != 0) {
            val bean = ToolUploadItemBean()
            bean.setDuration(duration)
            bean.setHand(PracticeUtil.staff2hand(currentStaff)) //1右手 2.左手 3双手
            bean.setIsComplete(if (isFull) 2 else 5) //音频播放完成与否 2 音频播放完成 5 音频未播放完
            bean.setPlayAmount(1)
            bean.setToolType(tooltype)
            bean.setId(sucaiId)
            if (tooltype == 5 || tooltype == 6) {
                bean.setPhraseNum(midistarttick)
                bean.setEndNum(midiendtick)
            }
            if (duration > 600) {
                bean.setDuration(600)
            }
            toolUploadItemBeans.add(bean)
        }
        // A tool that stopped before the end triggers a delayed final flush only when faults are
        // pending and the MIDI need not go first.
        if (!isFull) {
            if (faultContentBeans.size > 0) {
                if (!needuploadmidifirst) {
                    Handler().postDelayed({
                        saveError(true)
                        uploadlianxidata(true, false)
                    }, 1000)
                }
            }
        }
        // Clears the material ID so the next record does not reuse it.
        sucaiId = ""
    }

    /**
     * Builds one report from whatever is pending and posts it only if at least one section was
     * added; each section clears its source once added. A finished run keeps sumTime counting and
     * records it in whenfinishedTime, any other call restarts both at zero.
     */
    fun uploadlianxidata(isFinished: Boolean, isFirst: Boolean) {
        var practiceDuration = sumTime

        val map = HashMap<String, Any?>()
        map["aiType"] = com.example.commonlib.aiType

        // Course fields are added only when a course ID exists, defaulting to 7, 7 and 2.
        if (!TextUtils.isEmpty(courseId)) {
            map["courseId"] = courseId
            map["teachingType"] = intent.getIntExtra("teachingType", 7)
            map["courseType"] = intent.getIntExtra("courseType", 7)
            map["classPlatform"] = intent.getIntExtra("classPlatform", 2)
        }
        map["type"] = 3
        map["isElectronic"] = 1
        map["musicId"] = musicId
        map["musiclibraryId"] = musiclibraryId
        map["systemType"] = 2
        map["userType"] = if (!CommonUtil.isTeacher()) 1 else 2
        map["userId"] = GlobalUtils.uid
        var needUpload = false
        // The practice-duration record is built only when MIDI input or tools were used since the
        // last report.
        if (hasmidi || hastools) {
            val map1 = HashMap<String, Any?>()
            // The first upload always sends zero duration, which leaves electronicNumDTO out
            // because of the practiceDuration > 0 check below.
            if (isFirst) {
                practiceDuration = 0
            } else {
                // Subtracts the seconds a final upload already reported. Example: a final upload
                // at sumTime 45 sends 45 and sets whenfinishedTime to 45; the timer's upload at 60
                // then sends 15 and resets both counters.
                if (whenfinishedTime > 0) {
                    practiceDuration = sumTime - whenfinishedTime
                    whenfinishedTime = 0
                }
            }
            if (practiceDuration > 0) {
                map1["practiceDuration"] = practiceDuration //有效练习时长（秒）
                map1["hand"] = PracticeUtil.staff2hand(currentStaff) //1右手 2.左手 3双手
                map1["isComplete"] = if (isFinished) 1 else 0 //是否为完整练习 0 否 1是
                map1["isEffectiveDuration"] =
                    if (hasmidi) 1 else 0 //isEffectiveDuration  是否是有效时长 0 否 1是
                map1["isAccompany"] = if (hastools) 1 else 0 //isAccompany  是否智能 0 否 1是
                map1["electronicNumId"] = uploadId //电子琴编码
                map1["moduleNumId"] = uploadModleUserId
                map["electronicNumDTO"] = RetrofitUtils.getJson(map1) //电钢琴记录结构
            }
            // Tool use stays flagged across reports while accompaniment is on.
            hasmidi = false
            if (!isAccompany) {
                hastools = false
            }
            needUpload = true
        }
        if (isFinished) {
            whenfinishedTime = sumTime
        } else {
            sumTime = 0
            whenfinishedTime = 0
        }
        // Tool records are copied into plain maps and sent as toolItemList with an empty task ID.
        if (toolUploadItemBeans.size > 0) {
            val map1 = HashMap<String, Any?>()
            val list: MutableList<HashMap<String, Any?>> = ArrayList()
            for (i in toolUploadItemBeans.indices) {
                val bean = toolUploadItemBeans[i]
                val map2 = HashMap<String, Any?>()
                map2["hand"] = bean.getHand()
                map2["toolType"] = bean.getToolType() //按照 MusicToolsType 定义
                map2["duration"] = bean.getDuration()
                map2["isComplete"] = bean.getIsComplete()
                map2["playAmount"] = bean.getPlayAmount()
                map2["startNum"] = bean.getPhraseNum()
                map2["endNum"] = bean.getEndNum()
                map2["musicFileId"] = bean.getId()
                list.add(map2)
            }
            toolUploadItemBeans.clear()
            map1["toolItemList"] = RetrofitUtils.getJsonArray(list) //按照 ItemListData->ToolItemData 定义
            map1["taskPianoId"] = "" //电钢琴关联任务老系统id
            map["insertMusicElectronicToolDTO"] = RetrofitUtils.getJson(map1)
            needUpload = true
        }
        // Fault groups go out with the current upload ID; beat counts restart, and hasusedId lets
        // the next hand switch fetch a new ID.
        if (aiStep1ItemLists.size > 0) {
            val map1 = HashMap<String, Any?>()
            val list: MutableList<HashMap<String, Any?>> = ArrayList()
            for (i in aiStep1ItemLists.indices) {
                val itemList = aiStep1ItemLists[i]
                val map2 = HashMap<String, Any?>()
                map2["hand"] = itemList.getHand()
                map2["faultDetailDTOs"] = itemList.getFaultDetailDTOs()
                map2["section"] = itemList.getSection()
                map2["phraseNum"] = itemList.getPhraseNum()
                map2["faultNum"] = itemList.getFaultNum()
                list.add(map2)
            }
            aiStep1ItemLists.clear()
            relbeats.clear()
            faultContentMap.clear()
            map1["faultItemList"] = RetrofitUtils.getJsonArray(list)
            map1["electronicNumId"] = uploadId
            hasusedId = true
            map["insertElectronicFaultDTO"] = RetrofitUtils.getJson(map1)
            needUpload = true
        }
        // The unfamiliar passages from the last callback are sent once, then cleared.
        if (unpreficientinfo != null) {
            val map1 = HashMap<String, Any>()
            map1["unfamiliars"] = unpreficientinfo!!
            map1["hand"] = PracticeUtil.staff2hand(currentStaff)
            map1["electronicNumId"] = uploadId
            map["insertUserUnfamiliarDTO"] = RetrofitUtils.getJson(map1)
            unpreficientinfo = null
            needUpload = true
        }
        // The evaluation is sent only with an upload ID and a positive score, then the ID is
        // emptied so one evaluation goes out per ID. Each sub-score is capped at 100; with
        // accompaniment the hand comes from lastStaff, and speed is changeSudu unless that is -1,
        // in which case suducode.
        if (!TextUtils.isEmpty(uploadId)) {
            if (score > 0) {
                val map1 = HashMap<String, Any?>()
                map1["electronicNumId"] = uploadId //电子琴编码
                map1["midiPath"] = if (midiPath != null) midiPath!! else ""
                map1["score"] = score //总分
                map1["isAccompany"] = if (isBanzouSelected) 1 else 0
                if (isBanzouSelected) {
                    map1["hand"] = PracticeUtil.staff2hand(lastStaff)
                } else {
                    map1["hand"] = PracticeUtil.staff2hand(currentStaff)
                }
                map1["rhythmScore"] = fenshu3.coerceAtMost(100) //节奏分数(100满分)
                map1["fluencyScore"] = fenshu4.coerceAtMost(100) //流畅度分数(100满分)
                map1["intonationScore"] = min(fenshu0, 100) //音准得分(100满分)
                map1["integrityScore"] = min(fenshu1, 100) //完整度分数(100满分)
                map1["speedScore"] = min(fenshu2, 100) //音速分数(100满分)
                map1["practiceDuration"] = time //练习时长(单位ms)
                map1["practiceNum"] = 1 //练习次数
                map1["speed"] = if (changeSudu == -1) suducode else changeSudu //练习速度
                map1["isComplete"] = isEnd //完整练习状态 0不完整 1完整
                map["insertElectronicEvaluationDTO"] = RetrofitUtils.getJson(map1)
                uploadId=""
                needUpload = true
            }
        }
        if (needUpload) {
            RetrofitUtils.getInstance()
                .insertElectronicReported(RetrofitUtils.getJsonRequestBody(map))
                .enqueue(mcallpolicy.getCallbackInstance(this) as Callback<GsonSimpleBean>)
        }
    }

    /**
     * Packs the pending fault entries into one AiStep1ItemList and queues it for upload; does
     * nothing when none are pending. Section and phrase number come from the first entry, whose
     * mapIndex divided by 30 recovers its beat count.
     */
    private fun saveError(isLast: Boolean) {
        if (faultContentBeans.size == 0)
            return

        val aiStep1ItemList = AiStep1ItemList()
        aiStep1ItemList.setHand(PracticeUtil.staff2hand(currentStaff));
        aiStep1ItemList.setSection(faultContentBeans[0].getPhrase())
        aiStep1ItemList.setPhraseNum(PracticeUtil.getYueJuStartIndex(faultContentBeans[0].getMapIndex() / 30) + 1)
        aiStep1ItemList.setFaultNum(errorTimes)


        val list: MutableList<HashMap<String, Any?>> = ArrayList()
        for (i in faultContentBeans.indices) {
            val contentBean = faultContentBeans[i]
            val map = HashMap<String, Any?>()
            map["voice"] = contentBean.getVoice()
            map["mapIndex"] = contentBean.getMapIndex()
            map["mapIndexEnd"] = contentBean.getMapIndexEnd()
            map["phrase"] = contentBean.getPhrase()

            map["wrongHand"] = contentBean.getWrongHand() // 0 左手 1 右手
            map["makeIndexKey"] = contentBean.getMakeIndexKey()
            map["staff"] = contentBean.getStaff() //谱表
            map["type"] = contentBean.getType() //错误类型5 1 错音 2 节拍 3 节奏 4 漏音
            map["status"] = contentBean.getStatus() //状态 1 早了 ,2 慢了 , 0-普通
            map["pageNumber"] = contentBean.getPageNumber() //页码
            // Tail types above 3 are sent as 0.
            map["tailType"] = if (contentBean.getTailType() > 3) 0 else contentBean.getTailType() //尾音类型
            map["frequency"] = contentBean.getFrequency() //弹错的频率
            list.add(map)
        }
        aiStep1ItemList.setFaultDetailDTOs(RetrofitUtils.getJsonArray(list))
        // Entries and errorTimes are reset after packing so the next bar starts empty.
        faultContentBeans.clear()
        aiStep1ItemLists.add(aiStep1ItemList)
        errorTimes = 0;
    }

    var unpreficientinfo: JSONArray? = null
    /**
     * scopes holds size start/end pairs, so it needs 2*size elements. Each pair becomes start and
     * end beat times in units of 30 per beat, with their staves. With size 0 the pending list from
     * an earlier callback is left unchanged.
     */
    override fun unpreficientscopescallback(scopes: Array<AreaInfo>, size: Int) {
        super.unpreficientscopescallback(scopes, size)
        val list: MutableList<HashMap<String, Any?>> = ArrayList()

        if (size > 0) {
            // scopes holds start/end pairs: index i*2 is the start, i*2+1 the end
            for (i in 0..<size) {
                val map = HashMap<String, Any?>()
                map["startBeatTime"] =
                    PracticeUtil.getMusicScoreBeatCount(scopes[i * 2].beatcount) * 30
                map["startStaff"] = scopes[i * 2].staff
                map["endBeatTime"] =
                    PracticeUtil.getMusicScoreBeatCount(scopes[i * 2 + 1].beatcount) * 30
                map["endStaff"] = scopes[i * 2 + 1].staff
                list.add(map)
            }
        }

        if (size > 0) {
            unpreficientinfo = RetrofitUtils.getJsonArray(list)
        }
    }

    /**
     * Shows a star animation dialog and plays soundStar if set, then asks the server to update the
     * course's flower count, running the call on the IO scheduler and handling the result on the
     * main thread. On success jiangliCtr shows the returned number; otherwise the reply or error
     * message is toasted when present.
     */
    private fun showRewardDialog() {
        val lottieAnimationView = LottieAnimationView(this)
        lottieAnimationView.setAnimation("star.json")
        DialogUtils(this).showAnimDialog(lottieAnimationView)
        soundStar?.play()

        RetrofitUtils.getInstance().updateFlowerNum(courseId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ gsonSimpleIntBean: GsonSimpleIntBean ->
                if (gsonSimpleIntBean.isSuccess) {
                    jiangliCtr!!.text = getString(R.string.jiangli, gsonSimpleIntBean.resultData)
                } else {
                    val replyMsg = gsonSimpleIntBean.replyMsg
                    if (replyMsg != null)
                        ToastUtil.showToast(replyMsg)
                }
            }, { throwable: Throwable ->
                val message = throwable.message
                if (message != null)
                    ToastUtil.showToast(message)
            })
    }
}
