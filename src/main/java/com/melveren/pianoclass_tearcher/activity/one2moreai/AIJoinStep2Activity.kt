/*
 * Extends the piano practice screen to record a session's wrong notes, tool usage and practice
 * time, and reports them through insertElectronicReported. Correction results from jiucuocallback
 * collect as FaultContentBean items. When the bar changes or practice stops, saveError folds them
 * into one AiStep1ItemList per bar. A one-second CountDownTimer counts seconds in sumTime and
 * calls setData every 60 ticks; setData, onStop, Estop and toolsUsenotFull all lead to
 * uploadlianxidata, which sends whatever durations, tool items and fault summaries are pending and
 * then clears them. Upload ids come from getSnowflakeIdsByNumber: two at creation, and a fresh
 * electronicNumId after a fault upload has used the current one.
 */
package com.melveren.pianoclass_tearcher.activity.one2moreai

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.airbnb.lottie.LottieAnimationView
import com.example.commonlib.getAiType
import com.example.commonlib.utils.CommonUtil
import com.example.commonlib.utils.DialogUtils
import com.example.commonlib.utils.PracticeUtil
import com.example.commonlib.utils.ToastUtil
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.activity.practice.HelpUtilsComment
import com.melveren.pianoclass_tearcher.activity.practice.SVGPracticePianoStep2Activity
import com.melveren.pianoclass_tearcher.h5.AddTaskJavaScriptImp
import com.melveren.pianoclass_tearcher.utils.CountDownTimer
import com.melveren.pianoclass_tearcher.utils.OfflineClassingTools
import com.melveren.pianoclass_tearcher.utils.SoundHelper

import dramebex.EResult

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Timer

import okhttp3.HttpUrl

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
import ysgq.yuehyf.com.customview.CircleImageView

open class AIJoinStep2Activity : SVGPracticePianoStep2Activity() {
    var flJiandu: FrameLayout? = null
    var divider: View? = null
    var header: CircleImageView? = null
    var jiangliCtr: TextView? = null
    var addTask: TextView? = null

    private var soundStar: SoundHelper ?= null

    /**
     * Read from the "aiType" intent extra in initData; the value 3 enables the add-task button and
     * the classroom tool setup.
     */
    private var aiType:Int = 0

    var timer2: Timer? = null

    var uploadTimer: CountDownTimer? = null

    /**
     * Per-bar fault summaries waiting to be sent; saveError appends to this list, and
     * uploadlianxidata copies every entry into the request and then empties it.
     */
    val aiStep1ItemLists: MutableList<AiStep1ItemList> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Asks for two ids up front so that OnSuccess can fill both uploadModleUserId and uploadId
        // before any upload.
        requestId(2)
    }

    /**
     * With number 1, this fetches a replacement id only once hasusedId shows that the current
     * uploadId was already sent with fault data; otherwise the call is skipped. The reply is
     * handled in OnSuccess.
     */
    fun requestId(number: Int) {
        if (number == 1 && !hasusedId) {
            return
        }
        val params: MutableMap<String, Any?> = HashMap()
        params["number"] = number
        RetrofitUtils.getInstance().getSnowflakeIdsByNumber(RetrofitUtils.getJsonRequestBody(params))
            .enqueue(mcallpolicy.getCallbackInstance(this) as Callback<GsonStringsBean>)
    }

    //记录上次的小节
    var currentXiaojie = 1
    /**
     * Bar of the previous correction result; jiucuocallback compares it with currentXiaojie to
     * detect a bar change and flush the faults gathered so far.
     */
    var lastXiaojie = 1


    /**
     * Sent as electronicNumId in both the duration part and the fault part of an upload.
     */
    var uploadId: String = ""
    /**
     * Filled from the first id of the two-id reply and sent as moduleNumId with the practice
     * duration.
     */
    var uploadModleUserId: String = ""

    /**
     * Set when a fault upload has used uploadId and cleared when a single new id arrives, so
     * requestId(1) only fetches an id when one is needed.
     */
    var hasusedId: Boolean = false

    /**
     * A two-element reply (from requestId(2)) puts the first id into uploadModleUserId and the
     * second into uploadId. A one-element reply replaces only uploadId. Any other size, or any
     * other response type, changes nothing.
     */
    override fun OnSuccess(url: HttpUrl, data: Any) {
        if (data is GsonStringsBean) {
            if (data.resultData.size == 2) {
                uploadModleUserId = data.resultData[0]
                uploadId = data.resultData[1]
            } else if (data.resultData.size == 1) {
                uploadId = data.resultData[0]
                hasusedId = false
            }
        }
    }

    override var mStatisticsPageStr = "练琴房"
    override var enableStatistic = true

    override fun initData() {
        super.initData()
        courseId = intent.getStringExtra("courseId")
        aiType = intent.getIntExtra("aiType",0)
        // The classroom tool setup below is nested in this check, so it is reached only for aiType
        // 3.
        if(aiType == 3){
            addTask = findViewById(R.id.tv_add_task)
            addTask?.visibility = View.VISIBLE
            // Opens the task web page in the end drawer and locks the drawer open. The current
            // music, course, user, practice speed and language are passed as query parameters.
            addTask?.setOnClickListener {
                binding.addtask.visibility = View.VISIBLE
                binding.llSwitchContent.visibility =  View.VISIBLE
                OfflineClassingTools().initTaskWebView(binding.addtask,AddTaskJavaScriptImp(this,binding.addtask, HelpUtilsComment.helpUtilsComment.drawlayOut))
                 binding.addtask.loadUrl(APIManager.H5_HOST + "classFeedbackAPPv2/pages/piano-task/ai-music?musicId=" + musicId + "&name=" + "name" + "&courseId="+courseId + "&branchId=" + GlobalUtils.branchId +
                            "&userId="  + GlobalUtils.uid + "&type=" +
                            intent.getStringExtra("qupufromtype") + "&hasai=1"
                            + "&allPracticeSpeed=" + speed + "&language=" + GlobalUtils.isFantiStr())
                binding.llBanzouMusic.visibility = View.GONE
                HelpUtilsComment.helpUtilsComment.drawlayOut.openDrawer(GravityCompat.END)
                val drawerLayout : DrawerLayout = findViewById(R.id.drawerLayout)
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN)

            }
            // Only when the teachingType, courseType and classPlatform extras are 7, 7 and 2 are
            // the left-hand, right-hand and accompaniment play beans collected for the classroom
            // tools. courseId and musicId must be non-null here or the !! throws.
            if(intent.getIntExtra("teachingType",1) == 7 && intent.getIntExtra("courseType",1) == 7 && intent.getIntExtra("classPlatform",1) == 2){
                playBeanl = intent.getParcelableExtra("playBeanl")
                playBeanr = intent.getParcelableExtra("playBeanr")
                playBeans = intent.getParcelableExtra("accompanyplayBeans")
                playBeanl?.let { smartFileList.add(it) }
                playBeanr?.let { smartFileList.add(it) }
                playBeans?.let { smartFileList.add(it) }
                val toolUtil = OfflineClassingTools()
                toolUtil.initView(this,findViewById(R.id.ll_classtools),courseId!!,musicId!!,smartFileList)
            }

        }

        // Runs for 86,400,000 ms ticking every 1000 ms, so sumTime grows by one per second. Every
        // 60th tick sends a partial upload: after 60 ticks, setData(false) reports 60,
        // uploadlianxidata resets sumTime to 0, and the next report comes 60 ticks later.
        uploadTimer = object : CountDownTimer(86400000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                sumTime += 1

                if (sumTime != 0 && sumTime % 60 == 0) {
                    setData(false)
                }
            }

            override fun onFinish() {

            }
        }
            .start()

    }
    /**
     * Switching hand starts a new practice record, so a new electronicNumId is fetched if the old
     * one was already used for faults.
     */
    override fun setHand(playBean: MusicMp3ListBean?) {
        super.setHand(playBean)
        requestId(1)
    }

    /**
     * As with setHand, a replay asks for a fresh upload id when hasusedId is set.
     */
    override fun rePlay() {
        super.rePlay()
        requestId(1)
    }

    /**
     * Value of sumTime at the last upload marked finished; the next upload with MIDI or tool
     * activity reports only the seconds after it.
     */
    private var whenfinishedTime = 0
    /**
     * Seconds counted by uploadTimer. uploadlianxidata resets it to 0 after a partial upload and
     * leaves it running after a finished one.
     */
    private var sumTime = 0


    override fun Estop() {
        super.Estop()
        if (isSing) return
        // Waits 1 second, then saves the remaining faults and uploads as finished. Nothing is done
        // when isSing is true.
        Handler().postDelayed({
            saveError(true)
            setData(true)
        }, 1000)

    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Shows the star animation dialog and plays soundStar, then asks the server to update the
     * flower count for courseId. On success, jiangliCtr shows the returned count; otherwise the
     * reply message or the error message is toasted when present.
     */
    private fun showRewardDialog() {
        val lottieAnimationView = LottieAnimationView(this)
        lottieAnimationView.setAnimation("star.json")
        DialogUtils(this).showAnimDialog(lottieAnimationView)
        soundStar?.play()
        RetrofitUtils.getInstance().updateFlowerNum(
            courseId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ gsonSimpleIntBean: GsonSimpleIntBean? ->
                if (gsonSimpleIntBean!!.isSuccess) {
                    jiangliCtr!!.text = getString(R.string.jiangli, gsonSimpleIntBean.resultData)
                } else {

                    val replymsg = gsonSimpleIntBean.replyMsg
                    if (replymsg != null) {
                        ToastUtil.showToast(replymsg)
                    }

                }
            }) { throwable: Throwable? ->
                if (throwable!!.message != null) ToastUtil.showToast(throwable.message)
            }
    }

    var errorTimes = 0//每一小节的打错次数


    /**
     * Play beans handed to OfflineClassingTools.initView; filled only in the aiType 3 classroom
     * case.
     */
    private val smartFileList: MutableList<MusicMp3ListBean> = ArrayList()

    /**
     * Tool usage entries waiting for the next upload; toolsUsenotFull adds them, and
     * uploadlianxidata sends and clears them.
     */
    private val toolUploadItemBeans: MutableList<ToolUploadItemBean> = ArrayList()

    /**
     * Records one tool use when both tooltype and duration are non-zero; isComplete is 2 for a
     * full run and 5 otherwise. Start and end numbers depend on the type: 0 and the duration for
     * type 4, the MIDI tick range for types 5 and 6, and the bean's defaults for any other type.
     */
    override fun toolsUsenotFull(tooltype: Int, duration: Int, isFull: Boolean) {
        if (tooltype != 0 && duration != 0) {
            val bean = ToolUploadItemBean()
            bean.duration = duration
            bean.hand = PracticeUtil.staff2hand(currentStaff)
            bean.isComplete = if (isFull) 2 else 5
            bean.playAmount = 1
            bean.toolType = tooltype
            bean.id = sucaiId
            if (tooltype == 4) {
                bean.phraseNum = 0
                bean.endNum = duration
            } else if (tooltype == 5 ||tooltype == 6) {
                bean.phraseNum = midistarttick
                bean.endNum = midiendtick
            }
            // Durations over 600 are reported as 600.
            if (duration > 600) {
                bean.duration = 600
            }
            toolUploadItemBeans.add(bean)
        }
        // An incomplete tool run with pending faults flushes them as one bar item and uploads them
        // at once with isfinished set.
        if (!isFull && faultContentBeans.size > 0) {
            saveError(false)
            uploadlianxidata(true, false)
        }
        // Cleared so that the next tool entry does not reuse this file id.
        sucaiId = ""
    }

    /**
     * Faults of the current bar collected by jiucuocallback; saveError turns them into an
     * AiStep1ItemList and empties the list.
     */
    private var faultContentBeans: MutableList<FaultContentBean> = ArrayList()


    /**
     * Beat positions already seen. Together with faultContentMap, this counts how many correction
     * batches started at each position outside AB mode; that count becomes each fault's frequency.
     */
    private val ids = mutableListOf<Int>()
    private var faultContentMap = HashMap<Int,Int>()
    /**
     * The bar and beat position come from the first result only, and every result in the batch is
     * stamped with that bar and its frequency. When the bar differs from the previous one,
     * saveError runs before the new results are added, so the flushed item holds only the earlier
     * bar's faults.
     */
    override fun jiucuocallback(result: Array<EResult>) {
        super.jiucuocallback(result)
        if (result.isNotEmpty()) {
            // startTime / 30 is integer division; the beat count for that index keys the frequency
            // map.
            val position = PracticeUtil.getMusicScoreBeatCount(result[0].startTime / 30)
            currentXiaojie = PracticeUtil.getXiaojieIndex(position)
            if (lastXiaojie != currentXiaojie) {
                lastXiaojie = currentXiaojie
                Log.d("jumer", "lastXiaojie:$lastXiaojie")
                saveError(false)
            }

            if (!isabmode) {//ab循环期间不记录错音次数
                if (!ids.contains(position)) {
                    ids.add(position)
                    faultContentMap[position] = 1
                }else{
                    faultContentMap[position] = faultContentMap[position]?.let { it + 1 } ?: 1
                }
            }

            for (eResult in result) {
                val bean = FaultContentBean()


                // Maps the correction kind to server codes. jcType 0 gives type 3 and jcType 1
                // gives type 1, both with wrongHand 1. jcType 2 gives wrongHand 0: type 4 with
                // status 0 when jcjzType is 0, otherwise type 2 with status 2 for jcjzType 1 and
                // status 1 for any other value.
                when (eResult.jcType) {
                    0 -> {
                        bean.wrongHand = 1
                        bean.type = 3
                    }
                    1 -> {
                        bean.wrongHand = 1
                        bean.type = 1
                    }
                    2 -> {

                        if (eResult.jcjzType != 0) {
                            bean.wrongHand = 0
                            bean.type = 2
                            bean.status = if (eResult.jcjzType == 1) 2 else 1
                        } else {
                            bean.wrongHand = 0
                            bean.type = 4
                            bean.status = 0
                        }
                    }

                }
                // Any fault other than type 3 marks the session as having effective MIDI play,
                // which lets uploadlianxidata send a duration.
                if (bean.type!=3){
                    hasmidi = true
                }
                bean.phrase = currentXiaojie
                bean.staff = eResult.staff
                bean.makeIndexKey = eResult.key

                // Positions are in units of 30. For startTime 95 and endTime 190, the divisions
                // give 3 and 6, so mapIndexEnd is mapIndex + 90; mapIndex is 30 times the beat
                // count returned for 3.
                bean.mapIndex = PracticeUtil.getMusicScoreBeatCount(eResult.startTime / 30) * 30


                bean.mapIndexEnd =
                    bean.mapIndex + (eResult.endTime / 30 - eResult.startTime / 30) * 30



                bean.voice = eResult.voice
                bean.tailType = eResult.tailType
                bean.pageNumber = eResult.currentPage
                // Falls back to 1 when the position has no count, for example when it was first
                // reached in AB mode.
                bean.frequency = faultContentMap[position]?:1
                faultContentBeans.add(bean)
            }
        }
    }

    //统计本小节的错误次数
    override fun jiucuo(result: List<EResult>) {
        super.jiucuo(result)
        // Results with jcType 2 are not counted. The total becomes the faultNum of the next
        // saveError item, which then resets it.
        for (eResult in result) {
            if (eResult.jcType != 2) {
                errorTimes++
            }
        }
    }

    /**
     * Does nothing without pending faults. Section and phrase number come from the first pending
     * fault: with mapIndex 270, the phrase start lookup uses index 9 and one is added. With
     * lastSave true, the item is marked fullpractice, so the whole fault batch is later reported
     * with isComplete 2.
     */
    private fun saveError(lastSave: Boolean) {
        if (faultContentBeans.size == 0) return
        val aiStep1ItemList = AiStep1ItemList()
        aiStep1ItemList.hand = PracticeUtil.staff2hand(currentStaff)
        aiStep1ItemList.section = faultContentBeans[0].phrase
        //计算乐句索引
        aiStep1ItemList.phraseNum =
            PracticeUtil.getYueJuStartIndex(faultContentBeans[0].mapIndex / 30) + 1
        aiStep1ItemList.faultNum = errorTimes
        //错音具体信息
        val params1: MutableList<HashMap<String, Any?>> = ArrayList()
        for (i in faultContentBeans.indices) {
            val bean: FaultContentBean = faultContentBeans.get(i)
            val map: HashMap<String, Any?> = HashMap<String, Any?>()
            map.put("voice", bean.getVoice())
            map.put("mapIndex", bean.mapIndex)
            map.put("mapIndexEnd", bean.mapIndexEnd)
            map.put("phrase", bean.phrase)
            map.put("wrongHand", bean.wrongHand)
            map.put("makeIndexKey", bean.makeIndexKey)
            map.put("staff", bean.staff)
            map.put("type", bean.type)
            map.put("status", bean.status)
            map.put("pageNumber", bean.pageNumber)
            // tailType values of 4 or more are sent as 0.
            map.put("tailType", if (bean.tailType < 4) bean.tailType else 0)
            map.put("frequency", bean.frequency)
            params1.add(map)
        }
        aiStep1ItemList.faultDetailDTOs = RetrofitUtils.getJsonArray(params1)

        if (lastSave) {
            aiStep1ItemList.fullpractice = true
        }
        // Clearing the list and resetting errorTimes keeps each item limited to one bar's faults
        // and count.
        faultContentBeans.clear()
        aiStep1ItemLists.add(aiStep1ItemList)
        errorTimes = 0

    }

    /**
     * Always calls uploadlianxidata with firstupload false, so the duration is taken from sumTime.
     */
    fun setData(isfinished: Boolean) {
        uploadlianxidata(isfinished, false)
    }

    /**
     * Builds one request that can carry three optional parts: a practice duration, tool usage and
     * fault items. It is sent only if at least one part was added, and each part's source state is
     * cleared as the part is built.
     */
    fun uploadlianxidata(isfinished: Boolean, firstupload: Boolean) {
        val params: MutableMap<String, Any?> = HashMap()
        params["aiType"] = getAiType()
        // Course fields, with intent defaults of 7, 7 and 2, are sent only when courseId is
        // non-empty.
        if (!TextUtils.isEmpty(courseId)){
            params["courseId"] = courseId
            params["teachingType"] = intent.getIntExtra("teachingType",7)
            params["courseType"] = intent.getIntExtra("courseType",7)
            params["classPlatform"] = intent.getIntExtra("classPlatform",2)
        }

        params["type"] = 2
        params["isElectronic"] = 1
        params["musicId"] = musicId
        params["musiclibraryId"] = musiclibraryId
        params["systemType"] = 2

        params["userType"] = if (CommonUtil.isTeacher()) 2 else 1
        params["userId"] = GlobalUtils.uid
        var upload1: Boolean = false
        var upload2: Boolean = false
        var upload3: Boolean = false
        // A duration part needs MIDI play or tool use since the last upload. After a finished
        // upload, only the time since then is reported: if the finished upload happened at sumTime
        // 40 and the timer fires at 60, practiceDuration is 20.
        if (hasmidi || hastools) {
            val INSERTELECTRONICNUMDTO: MutableMap<String, Any?> = HashMap()
            var practiceDuration = if (firstupload) 0 else sumTime
            if (!firstupload && whenfinishedTime > 0) {
                practiceDuration = sumTime - whenfinishedTime
                whenfinishedTime = 0
            }
            // A zero or negative duration, as on a first upload, leaves out the duration part, but
            // the flags below are still cleared.
            if (practiceDuration > 0) {
                INSERTELECTRONICNUMDTO["practiceDuration"] = practiceDuration
                INSERTELECTRONICNUMDTO["hand"] = PracticeUtil.staff2hand(currentStaff)
                INSERTELECTRONICNUMDTO["isComplete"] = if (isfinished) 1 else 0
                INSERTELECTRONICNUMDTO["isEffectiveDuration"] = if (hasmidi) 1 else 0
                INSERTELECTRONICNUMDTO["isAccompany"] = if (hastools) 1 else 0
                INSERTELECTRONICNUMDTO["electronicNumId"] =
                    uploadId
                INSERTELECTRONICNUMDTO["moduleNumId"] = uploadModleUserId
                params["electronicNumDTO"] =
                    RetrofitUtils.getJson(INSERTELECTRONICNUMDTO)
            }


            hasmidi = false

            // hastools stays set while accompaniment is on, so the next upload counts tool use
            // again.
            if (!isAccompany) hastools = false
            upload1 = true
        }



        // A finished upload keeps sumTime running and records the mark. A partial upload restarts
        // the count at 0, which also drops seconds that had no MIDI or tool activity.
        if (isfinished) {
            whenfinishedTime = sumTime
        } else {
            sumTime = 0
            whenfinishedTime = sumTime

        }

        //工具使用情况
        if (toolUploadItemBeans.size > 0) {

            val INSERTELECTRONICTOOLDTO: MutableMap<String, Any?> = HashMap()
            val params1: MutableList<HashMap<String, Any?>> = ArrayList()
            for (toolUploadItemBean in toolUploadItemBeans) {
                val setMap: HashMap<String, Any?> = HashMap<String, Any?>()
                setMap.put("hand", toolUploadItemBean.hand)
                setMap.put("toolType", toolUploadItemBean.toolType)
                setMap.put("duration", toolUploadItemBean.duration)
                setMap.put("isComplete", toolUploadItemBean.isComplete)
                setMap.put("playAmount", toolUploadItemBean.playAmount)
                setMap.put("startNum", toolUploadItemBean.phraseNum)
                setMap.put("endNum", toolUploadItemBean.endNum)
                setMap.put("musicFileId", toolUploadItemBean.id)
                params1.add(setMap)
            }
            toolUploadItemBeans.clear()
            INSERTELECTRONICTOOLDTO["toolItemList"] = RetrofitUtils.getJsonArray(params1)
            INSERTELECTRONICTOOLDTO["taskPianoId"] = ""
            params["insertMusicElectronicToolDTO"] =
                RetrofitUtils.getJson(INSERTELECTRONICTOOLDTO)
            upload2 = true
        }

        //错音
        if (aiStep1ItemLists.size > 0) {
            val INSERTELECTRONICFAULTDTO: MutableMap<String, Any?> = HashMap()
            val params1: MutableList<HashMap<String, Any?>> = ArrayList()
            // isComplete is 5 unless any queued item came from a final saveError, in which case
            // the whole batch is sent as 2.
            var isfull: Int = 5
            for (i in aiStep1ItemLists.indices) {
                val setMap: HashMap<String, Any?> = HashMap<String, Any?>()
                setMap.put("hand", aiStep1ItemLists.get(i).hand)
                setMap.put("faultDetailDTOs", aiStep1ItemLists.get(i).faultDetailDTOs)
                setMap.put("section", aiStep1ItemLists.get(i).section)
                setMap.put("phraseNum", aiStep1ItemLists.get(i).phraseNum)
                setMap.put("faultNum", aiStep1ItemLists.get(i).faultNum)
                params1.add(setMap)
                if (aiStep1ItemLists.get(i).fullpractice == true) {
                    isfull = 2
                }
            }
            aiStep1ItemLists.clear()
            INSERTELECTRONICFAULTDTO["faultItemList"] = RetrofitUtils.getJsonArray(params1)
            INSERTELECTRONICFAULTDTO["electronicNumId"] =
                uploadId
            INSERTELECTRONICFAULTDTO["isComplete"] = isfull
            // Marks uploadId as used so that the next setHand or rePlay fetches a new one.
            hasusedId = true
            params["insertElectronicFaultDTO"] =
                RetrofitUtils.getJson(INSERTELECTRONICFAULTDTO)
            upload3 = true
        }

        if (upload1 || upload2 || upload3) {
            RetrofitUtils.getInstance().insertElectronicReported(RetrofitUtils.getJsonRequestBody(params))
                .enqueue(mcallpolicy.getCallbackInstance(this) as Callback<GsonSimpleBean>)
        }
    }

    /**
     * Leaving the screen sends any pending data as a partial upload.
     */
    override fun onStop() {
        super.onStop()
        setData(false)
    }

    /**
     * Both timers are cancelled so that uploadTimer stops calling setData once the screen is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (timer2 != null) {
            timer2!!.cancel()
            timer2 = null
        }
        if (uploadTimer != null) {
            uploadTimer!!.cancel()
            uploadTimer = null
        }
    }

}
