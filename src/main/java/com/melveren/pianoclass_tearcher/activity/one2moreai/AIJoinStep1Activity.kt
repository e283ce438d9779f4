/*
 * Records a piano-practice session's wrong notes, practice seconds and practice-tool use, and
 * reports them to the server in batches. Each error callback adds FaultContentBean entries for the
 * current bar. When the bar changes, the activity stops, the timer fires or a partial tool run
 * ends, saveError folds those entries into one AiStep1ItemList. uploadlianxidata then combines the
 * pending item lists, tool records and elapsed seconds into a single insertElectronicReported
 * request. The server id placed in that report comes from requestId's response, so reports sent
 * before that response arrives carry a null id.
 */
package com.melveren.pianoclass_tearcher.activity.one2moreai

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.drawerlayout.widget.DrawerLayout

import com.example.commonlib.utils.CommonUtil
import com.example.commonlib.utils.PracticeUtil
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.activity.practice.HelpUtilsComment
import com.melveren.pianoclass_tearcher.activity.practice.SVGPracticePianoStep1Activity
import com.melveren.pianoclass_tearcher.h5.AddTaskJavaScriptImp
import com.melveren.pianoclass_tearcher.utils.CountDownTimer
import com.melveren.pianoclass_tearcher.utils.OfflineClassingTools

import dramebex.EResult

import java.util.ArrayList
import java.util.Timer

import okhttp3.HttpUrl

import retrofit2.Callback

import ysgq.yuehyf.com.communication.aibean.AiStep1ItemList
import ysgq.yuehyf.com.communication.aibean.FaultContentBean
import ysgq.yuehyf.com.communication.aibean.ToolUploadItemBean
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean
import ysgq.yuehyf.com.communication.bean.GsonStringsBean
import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean
import ysgq.yuehyf.com.communication.manager.APIManager
import ysgq.yuehyf.com.communication.utils.GlobalUtils
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

/**
 * Adds error, duration and tool reporting to the step-1 practice screen; the aiType 3 extra also
 * turns on the add-task drawer and the tools panel.
 */
open class AIJoinStep1Activity : SVGPracticePianoStep1Activity() {
    var addTask: TextView? = null
    private var aiType = 0
    private var divider: View? = null
    private var flJiandu: FrameLayout? = null

    /**
     * Bar index that new errors are tagged with, recomputed from staffVoiceRect whenever playback
     * position or staff changes.
     */
    private var currentXiaojie = 1
    /**
     * Bar last seen by the error callback or playRight; a difference from currentXiaojie triggers
     * saveError for the finished bar.
     */
    private var lastXiaojie = 0
    /**
     * Error events since the last saveError; becomes the item's faultNum and is zeroed only when a
     * non-empty batch is saved.
     */
    private var errorTimes = 0
    /**
     * Pending errors of the current bar; saveError empties it after copying it into
     * aiStep1ItemLists.
     */
    private val faultContentBeans: MutableList<FaultContentBean> = ArrayList()

    private var uploadTimer: CountDownTimer? = null
    /**
     * Tool-usage records from toolsUsenotFull, emptied by uploadlianxidata once they are copied
     * into a request.
     */
    private val toolUploadItemBeans: MutableList<ToolUploadItemBean> = ArrayList()

    //记录提交试题
    private val aiStep1ItemLists: MutableList<AiStep1ItemList> = ArrayList()

    //模块自增ID
    private var uploadModleUserId:String? = null

    //累计时间
    private var sumTime = 0

    //完成曲目时的累计时间
    private var whenfinishedTime = 0

    //奖励伴奏
    private var isReward = false

    /**
     * Fixed label for this screen, overriding the parent's value.
     */
    override var mStatisticsPageStr = "练琴房"

    companion object{
        private const val INTERVALS = (10 * 1000).toLong()
    }

    override var enableStatistic = true

    override fun initData() {
        super.initData()
        // aiType and courseId come from the launching intent; aiType 0 and a null courseId are
        // used when the extras are missing.
        aiType = intent.getIntExtra("aiType", 0)
        courseId = intent.getStringExtra("courseId")

        if(aiType == 3){
            addTask = findViewById(R.id.tv_add_task);
            addTask?.visibility = View.VISIBLE
            addTask?.setOnClickListener {
                addTaskView?.visibility = View.VISIBLE
                addTaskView?.let {
                    OfflineClassingTools().initTaskWebView(
                        it,
                        AddTaskJavaScriptImp(
                            this@AIJoinStep1Activity,
                            it,
                            HelpUtilsComment.helpUtilsComment.drawlayOut
                        )
                    )
                }
                // The task page gets the music, course, branch and user ids plus the caller's
                // qupufromtype extra as query parameters, concatenated without URL encoding.
                addTaskView?.loadUrl(
                    APIManager.H5_HOST+"classFeedbackAPPv2/pages/piano-task/ai-music?musicId="+musicId+"&name=name&courseId="+courseId+"&branchId="+ GlobalUtils.branchId+"&userId="+ GlobalUtils.uid+"&type="+intent.getStringExtra("qupufromtype")+
                            "&hasai=1&language="+ GlobalUtils.isFantiStr()
                )
                HelpUtilsComment.helpUtilsComment.drawlayOut.openDrawer(Gravity.END)
                // Holds the drawer open after openDrawer so the task page can't be dismissed by
                // swiping.
                findViewById<DrawerLayout>(R.id.drawerLayout).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN)//锁定抽屉
            }

            /*润饰工具*/
            if (intent.getIntExtra("teachingType",1) == 7 &&
                intent.getIntExtra("courseType",1) == 7 &&
                intent.getIntExtra("classPlatform",1) == 2
            ) {
                // Runs only when teachingType, courseType and classPlatform are all present with
                // values 7, 7 and 2; a missing extra falls back to 1 and fails the check.
                playBeanl = intent.getParcelableExtra("playBeanl")
                playBeanr = intent.getParcelableExtra("playBeanr")
                playBeans = intent.getParcelableExtra("accompanyplayBeans")
                playBeanl?.let {
                    smartFileList.add(it)
                }
                playBeanr?.let {
                    smartFileList.add(it)
                }
                playBeans?.let {
                    smartFileList.add(it)
                }
                val offlineClassingTools = OfflineClassingTools()
                // courseId and musicId must be non-null here, or the !! throws.
                offlineClassingTools.initView(this, findViewById<ViewGroup>(R.id.ll_classtools), courseId!!, musicId!!, smartFileList)
            }
        }

        sumTime = 0
        // Asks for a single id; OnSuccess stores it in uploadModleUserId.
        requestId(1)

        // Each tick adds one to sumTime, which the report sends as seconds.
        uploadTimer = object : CountDownTimer(24 * 60 * 60 * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                sumTime += 1
                // Every 60th tick flushes the current bar and uploads as unfinished. That upload
                // resets sumTime to 0, so the next flush comes 60 ticks later.
                if (sumTime != 0 && sumTime%60 == 0) {
                    saveError()
                    uploadlianxidata(false, false)
                }
            }

            override fun onFinish() {

            }
        }.start()
    }
    //请求智能试题自增ID
    fun requestId(count:Int) {
        // Request body is {"number": count}; the GsonStringsBean response reaches OnSuccess.
        val body: MutableMap<String,Any> = HashMap()
        body["number"] = count
        RetrofitUtils.getInstance().getSnowflakeIdsByNumber(RetrofitUtils.getJsonRequestBody(body))
            .enqueue(mcallpolicy.getCallbackInstance(this) as Callback<GsonStringsBean>)
    }
    override fun OnSuccess(url: HttpUrl, data: Any) {
        when (data) {
            is GsonStringsBean -> {
                // Only a reply with exactly one id is accepted; other sizes leave
                // uploadModleUserId unchanged.
                if (data.resultData.size == 1) {
                    uploadModleUserId = data.resultData[0]
                }
            }
            else -> {
                // Any other response type, including the report's GsonSimpleBean, is left to the
                // parent.
                super.OnSuccess(url, data)
            }
        }

    }

    override fun listenPiano() {
        super.listenPiano()
        if (isListening) {
            // A missing staffVoiceRect counts as beat 0.
            currentXiaojie = PracticeUtil.getXiaojieIndex(staffVoiceRect?.beatCount ?: 0)//当前小节
            listenPianoTime = System.currentTimeMillis()
        }
    }

    /**
     * ids holds the note keys seen since the last saveError. lastIds holds only the keys from the
     * latest error callback, which updateerrorInfo reads.
     */
    val ids: MutableList<String> = ArrayList()
    val lastIds: MutableList<String> = ArrayList()
    private val smartFileList: MutableList<MusicMp3ListBean> = ArrayList()
    /**
     * faultContentMap counts how often each note key went wrong, and faultContentMaps keeps the
     * one bean currently listed for that key.
     */
    private val faultContentMap = HashMap<String, Int>()
        private var wrongHandTimes = 1
    private val faultContentMaps = HashMap<String, FaultContentBean>()
    private var lastMidiKey = 0
    private var lastStartTime = 0
    private var replayTimes = 0
    private var replayTimesLocalField = 0
    private var timer2: Timer? = null
    /**
     * tick is divided by 30 before conversion to a score beat count, the same unit used for
     * mapIndex below.
     */
    override fun callbackbyDecompositionExercise1(data: Array<EResult>, tick: Int, isRight: Int) {
        super.callbackbyDecompositionExercise1(data, tick, isRight)
        lastIds.clear()
        val position = PracticeUtil.getMusicScoreBeatCount(tick / 30)
        // Correct notes and tied notes (lianYin 1) clear happenplayerror and record nothing.
        // lastIds has already been cleared, so updateerrorInfo then finds nothing to update.
        if (isRight == 1 || (staffVoiceRect?.lianYin == 1)) {
            happenplayerror = false
            return
        }
        if (data.isNotEmpty()) {
            // The previous bar is saved before this callback's notes are added, so these errors
            // open the new bar's batch.
            currentXiaojie = PracticeUtil.getXiaojieIndex(position)
            if (lastXiaojie != currentXiaojie) {
                lastXiaojie = currentXiaojie
                saveError()
                switchyuejuorxiaojie()
            }
        } else {
            happenplayerror = false
            return
        }
        // True for more than two wrong notes, or exactly two on different staves. Such events
        // count twice in errorTimes: two notes on staves 1 and 2 add 2.
        val isdifffrentkey =  !(data.size == 1 || (data.size == 2 && data[0].getStaff() == data[1].getStaff()))
        for (result in data) {
            // jcType 2 results are not recorded, but the event still counts in errorTimes below.
            if(result.jcType == 2) continue
            val contentBean = FaultContentBean()
            // Example: startTime 960, staff 1, endTime 1440, voice 1, key 60 gives "960_11440160".
            val noteKey = "${result.startTime}_${result.staff}${result.endTime}${result.voice}${result.key}"
            lastIds.add(noteKey)
            if (!ids.contains(noteKey)) {
                ids.add(noteKey)
                faultContentMap[noteKey] = 1
                wrongHandTimes = 1
            } else {
                // A repeated note gets its count raised and its older bean removed, so one bean
                // per key remains. Three misses of one note leave a single bean with wrongHand 3.
                val times = if (faultContentMap[noteKey] != null) faultContentMap[noteKey]!! + 1 else 1
                faultContentMap[noteKey] = times
                wrongHandTimes = if(faultContentMap[noteKey] != null) faultContentMap[noteKey]!! else 1
                faultContentMaps[noteKey]?.let { faultContentBeans.remove(it) };
            }
            contentBean.wrongHand = wrongHandTimes
            contentBean.phrase = currentXiaojie
            contentBean.staff = result.staff
            contentBean.makeIndexKey = result.key
            // mapIndex is the beat converted back into 30-unit ticks. For example, startTime 960
            // and endTime 1440 give 960/30 = 32; if that maps to beat 32, mapIndex is 960 and
            // mapIndexEnd is 960 + (48-32)*30 = 1440.
            contentBean.mapIndex = PracticeUtil.getMusicScoreBeatCount(result.startTime / 30) * 30
            contentBean.mapIndexEnd = contentBean.mapIndex + (result.endTime / 30 - result.startTime / 30) * 30
            contentBean.voice = result.voice
            // Values outside 0..3 are reported as 0.
            contentBean.tailType = if (result.tailType > 3 || result.tailType < 0) 0 else result.tailType
            contentBean.pageNumber = result.getCurrentPage()
            contentBean.frequency = 1
            contentBean.type = 1 //普通错误
            // 1 when a play error had happened by this callback; updateerrorInfo can later set it
            // to 2.
            contentBean.hastools = if (happenplayerror) 1 else 0
            faultContentBeans.add(contentBean)
            faultContentMaps[noteKey] = contentBean
            lastMidiKey = result.key
            lastStartTime = result.startTime
        }
        if (isdifffrentkey) {
            errorTimes++
        }
        errorTimes++
    }

    /**
     * Does nothing when no errors are pending, which also leaves errorTimes uncleared.
     */
    private fun saveError() {
        //保存数据，并清空错误列表
        if (faultContentBeans.isEmpty()) return
        val aiStep1ItemList = AiStep1ItemList()
        // The hand comes from currentStaff at save time, not from the staff of each stored error.
        aiStep1ItemList.hand = PracticeUtil.staff2hand(currentStaff)
        aiStep1ItemList.faultNum = errorTimes
        val faultDetails:MutableList<HashMap<String, Any?>> = ArrayList()
        for(faultContent in faultContentBeans){
            val faultDetail: HashMap<String, Any?> = HashMap()
            faultDetail["voice"] = faultContent.voice
            faultDetail["mapIndex"] = faultContent.mapIndex
            faultDetail["mapIndexEnd"] = faultContent.mapIndexEnd
            faultDetail["phrase"] = faultContent.phrase
            faultDetail["wrongHand"] = faultContent.wrongHand
            faultDetail["makeIndexKey"] = faultContent.makeIndexKey
            faultDetail["staff"] = faultContent.staff
            faultDetail["type"] = faultContent.type
            faultDetail["pageNumber"] = faultContent.pageNumber
            faultDetail["tailType"] = faultContent.tailType
            faultDetail["frequency"] = faultContent.frequency
            faultDetail["hastools"] = faultContent.hastools
            faultDetails.add(faultDetail)
        }
        aiStep1ItemList.faultDetailDTOs = RetrofitUtils.getJsonArray(faultDetails)
        // Section and phrase come from the first pending error; phraseNum is the phrase start
        // index plus one.
        aiStep1ItemList.section = faultContentBeans[0].phrase
        aiStep1ItemList.phraseNum = PracticeUtil.getYueJuStartIndex(faultContentBeans[0].mapIndex / 30) + 1
        faultContentBeans.clear()
        faultContentMap.clear()
        faultContentMaps.clear()
        // Clearing ids restarts the wrongHand counting for the next bar.
        ids.clear()
        aiStep1ItemLists.add(aiStep1ItemList)
        errorTimes = 0
    }

    override fun playError() {
        isReward = false
        replayTimes++
        replayTimesLocalField++
        currentXiaojie = PracticeUtil.getXiaojieIndex(staffVoiceRect?.beatCount ?: 0)//当前小节
        super.playError()
    }

    override fun playRight() {
        super.playRight()
        currentXiaojie = PracticeUtil.getXiaojieIndex(staffVoiceRect?.beatCount ?: 0)//当前小节
        // switchyuejuorxiaojie recomputes currentXiaojie from a fresh staffVoiceRect, and
        // lastXiaojie takes that value.
        if (lastXiaojie != currentXiaojie) {
            saveError()
            switchyuejuorxiaojie()
            lastXiaojie = currentXiaojie
        }
    }

    override fun startAtYueju(yueju: Int, staff: Int) {
        super.startAtYueju(yueju, staff)
        currentXiaojie = PracticeUtil.getXiaojieIndex(staffVoiceRect?.beatCount ?: 0)//当前小节
    }

    override fun switchStaff() {
        // Refreshes staffVoiceRect for the current staff before the parent switches it.
        switchyuejuorxiaojie()
        super.switchStaff()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        // The open bar is saved first so its errors are included in the upload below. That upload
        // is unfinished, so it resets sumTime.
        saveError()
        super.onStop()
        uploadTimer?.cancel()
        uploadlianxidata(false, false)
    }

    override fun onRestart() {
        super.onRestart()
        // Restarts the timer cancelled in onStop.
        uploadTimer?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        uploadTimer?.cancel()
        uploadTimer = null
        timer2?.cancel()
        timer2 = null
    }

    fun switchyuejuorxiaojie() {
        // staffVoiceRect is rebuilt from currentIndex and currentStaff, and the bar index follows
        // it.
        staffVoiceRect = PracticeUtil.getStaffVoiceRect(currentIndex, currentStaff)
        currentXiaojie = PracticeUtil.getXiaojieIndex(staffVoiceRect?.beatCount ?: 0)//当前小节
    }

    /**
     * 上报润饰的工具的内容
     *
     * @param tooltype 工具类型
     * @param duration 工具使用时长
     */
    override fun toolsUsenotFull(tooltype: Int, duration: Int, isFull: Boolean) {

        // Calls with tool type 0 or zero duration add no record but still run the flush below.
        // isComplete is 2 for a full run and 5 otherwise.
        if (tooltype != 0 && duration != 0) {
            val toolUploadItemBean = ToolUploadItemBean()
            toolUploadItemBean.duration = duration
            toolUploadItemBean.hand = PracticeUtil.staff2hand(currentStaff)
            toolUploadItemBean.isComplete = if (isFull) 2 else 5
            toolUploadItemBean.playAmount = 1
            toolUploadItemBean.toolType = tooltype
            toolUploadItemBean.id = sucaiId
            // Type 2 records the MIDI tick range. Type 4 records 0 to the uncapped duration, so a
            // 900-second run stores endNum 900 but duration 600.
            if (tooltype == 2) {
                toolUploadItemBean.phraseNum = midistarttick
                toolUploadItemBean.endNum = midiendtick
            } else if (tooltype == 4) {
                toolUploadItemBean.phraseNum = 0
                toolUploadItemBean.endNum = duration
            }
            if (duration > 10 * 60) {
                toolUploadItemBean.duration = 10 * 60
            }
            toolUploadItemBeans.add(toolUploadItemBean)
        }
        // A partial run with pending errors saves them and uploads as finished. whenfinishedTime
        // then marks the current sumTime, and sumTime is not reset.
        if (!isFull && faultContentBeans.size > 0) {
            saveError()
            uploadlianxidata(true, false)
        }
        // Cleared on every call, so each material id is attached to at most one record.
        sucaiId = ""
    }
    //开启工具后需要更新错题信息以前未开启工具的错题
    override fun updateerrorInfo() {
        for (id in lastIds){//更新最近一次的错题信息
            // Keys already flushed by saveError are no longer in faultContentMaps and are skipped.
            val bean = faultContentMaps[id]?:continue
            bean.hastools = 2 //之前未开启工具，后续开启
        }
    }


    //上传
    fun uploadlianxidata(isFinished: Boolean, isFirst: Boolean) {
        val map: MutableMap<String, Any?>  = HashMap()
        // Uses the aiType value from the commonlib package, not this activity's aiType field.
        map["aiType"] = com.example.commonlib.aiType

            //有课id时上报课信息
        if(!TextUtils.isEmpty(courseId)) {
            // Course fields are sent only with a non-empty courseId; missing extras default to 7,
            // 7 and 2.
            map["courseId"] = courseId //课Id
            map["teachingType"] = intent.getIntExtra("teachingType",7)//教学类型
            map["courseType"] = intent.getIntExtra("courseType",7)//课类型
            map["classPlatform"] = intent.getIntExtra("classPlatform",2)//班级来源
        }

            //练习类型
        map["type"] = 1
            //曲谱类型
        map["isElectronic"] = 1
            //曲谱id
        map["musicId"] = musicId
            //曲谱Code
        map["musiclibraryId"] = musiclibraryId

        //系统类型
        map["systemType"] = 2

            //用户类型
        map["userType"] = if (CommonUtil.isTeacher()) 2 else 1

            //用户id
        map["userId"] = GlobalUtils.uid
        //标识用户使用电子琴功能
            var needupload = false
            // Duration is reported only if MIDI input or tools were used since the last upload.
            if (hasmidi || hastools) {
                val electronicNumDTO: MutableMap<String, Any?> = HashMap()
                // isFirst sends no duration. After a finished upload, only the seconds since it
                // are counted: a finished upload at sumTime 40 followed by a timer upload at 60
                // reports 20.
                var practiceDuration: Int = if(isFirst){
                    0
                }else{
                    if(whenfinishedTime>0){
                        val sumtime2 = sumTime-whenfinishedTime
                        whenfinishedTime = 0
                        sumtime2
                    }else{
                        sumTime
                    }
                }
                // With a zero duration the DTO is skipped, but needupload still becomes true and a
                // request is sent.
                if (practiceDuration > 0) {
                    electronicNumDTO["practiceDuration"] = practiceDuration //时长 秒
                    electronicNumDTO["hand"] = PracticeUtil.staff2hand(currentStaff) //手
                    electronicNumDTO["isComplete"] = if (isFinished) 1 else 0 //是否完成全曲
                    electronicNumDTO["isEffectiveDuration"] = if (hasmidi) 1 else 0 //是否有效练习时长
                    electronicNumDTO["isAccompany"] = if (hastools) 1 else 0 //是否包含伴奏
                    // Both ids are uploadModleUserId, null until requestId's response arrives.
                    electronicNumDTO["electronicNumId"] = uploadModleUserId
                    electronicNumDTO["moduleNumId"] = uploadModleUserId

                    map["electronicNumDTO"] = RetrofitUtils.getJson(electronicNumDTO)
                }

                hasmidi = false
                // hastools stays set while isAccompany is true, so later uploads keep reporting
                // accompaniment.
                if(!isAccompany){
                    hastools = false // 上报后重置
                }
                needupload = true
            }
            // A finished upload keeps counting from the current total; any other upload restarts
            // both counters at 0.
            if(isFinished){
                whenfinishedTime = sumTime
            }else{
                sumTime = 0
                whenfinishedTime = 0
            }

            //润饰工具内容保存
            if (toolUploadItemBeans.size > 0) {
                val insertMusicElectronicToolDTO: MutableMap<String, Any?> = HashMap()

                val toolItemList:MutableList<HashMap<String, Any?>> = ArrayList()
                for (bean in toolUploadItemBeans) {
                    val toolItem: HashMap<String, Any?> = HashMap()
                    toolItem["hand"] = bean.hand //手
                    toolItem["toolType"] = bean.toolType //工具类型
                    toolItem["duration"] = bean.duration  //时长, 单位: 秒
                    toolItem["isComplete"] = bean.isComplete //完成情况
                    toolItem["playAmount"] = bean.playAmount //播放次数
                    toolItem["startNum"] = bean.phraseNum  //开始节
                    toolItem["endNum"] = bean.endNum //结束节
                    toolItem["musicFileId"] = bean.id
                    toolItemList.add(toolItem)
                }
                // Records are removed as soon as they are copied, so each is sent in at most one
                // request.
                toolUploadItemBeans.clear()
                insertMusicElectronicToolDTO["toolItemList"] = RetrofitUtils.getJsonArray(toolItemList)
                insertMusicElectronicToolDTO["taskPianoId"] = ""
                map["insertMusicElectronicToolDTO"] = RetrofitUtils.getJson(insertMusicElectronicToolDTO)
                needupload = true
            }

            //是否有错题保存
            if (aiStep1ItemLists.size>0) {
                val insertElectronicFaultDTO: MutableMap<String, Any?> = HashMap()
                val faultItemList:MutableList<HashMap<String, Any?>> = ArrayList()
                    // Each entry is one saved bar; faultDetailDTOs is already a JSON array from
                    // saveError.
                    for (bean in aiStep1ItemLists) {
                        val faultItem: HashMap<String, Any?> = HashMap()
                        faultItem["hand"] = bean.hand//手
                        faultItem["faultDetailDTOs"] = bean.faultDetailDTOs//错误内容
                        faultItem["section"] = bean.section//所在小节索引
                        faultItem["phraseNum"] = bean.phraseNum//所在乐句
                        faultItem["faultNum"] = bean.faultNum//乐句错误总数
                        faultItemList.add(faultItem)
                    }
                aiStep1ItemLists.clear()
                insertElectronicFaultDTO["faultItemList"] = RetrofitUtils.getJsonArray(faultItemList)
                // Links the errors to the same id sent in electronicNumDTO.
                insertElectronicFaultDTO["electronicNumId"] = uploadModleUserId
                map["insertElectronicFaultDTO"] = RetrofitUtils.getJson(insertElectronicFaultDTO)
                needupload = true
            }
            // The request is sent only if duration, tool records or errors were added; otherwise
            // the call changes only the counters.
            if(needupload){
                // The GsonSimpleBean reply goes through OnSuccess to the parent.
                RetrofitUtils.getInstance().insertElectronicReported(RetrofitUtils.getJsonRequestBody(map))
                    .enqueue(mcallpolicy.getCallbackInstance(this) as Callback<GsonSimpleBean>)
            }

        }
}
