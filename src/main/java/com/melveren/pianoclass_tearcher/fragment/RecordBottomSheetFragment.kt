/*
 * Runs a bottom sheet that records a MIDI take from a connected instrument after a metronome
 * count-in, plays the take back, and passes it on to an upload screen. onViewCreated reads the
 * arguments, then init and initjiepai wire the controls and two wheels, one for the time signature
 * and one for the tempo. Beat ticks arrive on mHandler as what 1001. mHandler is handed to
 * JiepaiHelp, and it counts two bars, calls startRecord, then runs a one-second timer (what 0)
 * until what 1 or the 600-second cap calls jiepaiStop. recordState, code, second and urlMidi are
 * shared by the click handlers, the handler and the service callbacks.
 */
package com.melveren.pianoclass_tearcher.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.example.commonlib.base.BusEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.activity.SubmitMusicActivity
import com.melveren.pianoclass_tearcher.activity.dialog.BleConnectDialogActivity
import com.melveren.pianoclass_tearcher.activity.qupu.QupuBookDetailActivity
import com.melveren.pianoclass_tearcher.base.BaseFragment
import com.melveren.pianoclass_tearcher.base.MyApplication
import com.melveren.pianoclass_tearcher.callback.MidiSendCallBack
import com.melveren.pianoclass_tearcher.service.MyPianoService
import com.melveren.pianoclass_tearcher.utils.DialogUtils
import com.melveren.pianoclass_tearcher.utils.JiepaiHelp
import com.melveren.pianoclass_tearcher.utils.SaveBitmapUtils
import com.melveren.pianoclass_tearcher.utils.ToastUtils
import com.melveren.pianoclass_tearcher.utils.UmengUtils

import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import ysgq.yuehyf.com.androidframework.FileUtil
import ysgq.yuehyf.com.androidframework.ScreenUtil
import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils
import ysgq.yuehyf.com.communication.utils.FileUtils
import ysgq.yuehyf.com.communication.utils.GlobalUtils

 class RecordBottomSheetFragment : BaseFragment(),MidiSendCallBack {

    companion object {
        const val typeKey = "type"
        const val nameKey = "name"
        const val musicIdKey = "musicId"
        /**
         * Puts the three values into the arguments bundle so they survive fragment recreation.
         * onViewCreated reads them back, falling back to 1, "" and "".
         */
        @JvmStatic
        fun newInstant(type:Int,name:String,musicId:String) :RecordBottomSheetFragment{
            val fragment = RecordBottomSheetFragment()
            val bundle = Bundle()
            bundle.putInt(typeKey,type)
            bundle.putString(nameKey,name)
            bundle.putString(musicIdKey,musicId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned in onViewCreated from fraBottomSheet. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var behavior: BottomSheetBehavior<RelativeLayout>
    /**
     * Counts beat ticks since the last reset. mHandler compares it with full to end the count-in
     * and to choose which count label to show.
     */
    private var code = 0
    /**
     * True while the metronome runs only as a preview. Beat ticks then just flash dots and leave
     * code untouched.
     */
    private var isPreviewing = false
    /**
     * 0, 1 or 2 from the rg_speeth radio buttons. It is sent as the "shou" extra.
     */
    private var hand = 0
    var initHeight = 0

    /**
     * Stays within -11..11. The arrow handlers map a negative value to an index by adding 12, so
     * -1 shows yiDiao[11].
     */
    private var yiDiaoId = 0

    /**
     * The default is replaced in initjiepai by the restored wheel value. The default index 70
     * gives list[70] = 20 + 70 = 90.
     */
    private var sudu = 90
    /**
     * jiepaiCode is the numerator and jiepaiName the denominator of the chosen mItems entry, as
     * parsed by initPic.
     */
    private var jiepaiName = 4
    private var jiepaiCode = 4

    /**
     * 1 shows the rg_speeth hand choice. Any other value shows the ll_qudiao key selector instead.
     */
    private var type = 1
    /**
     * Stays empty until startRecord builds a path. onStop only calls stopRecord once it is
     * non-empty.
     */
    private var urlMidi = ""
    /**
     * Copied from the tv_time text when "RECIVER_MIDIMESSAGE_EVENT" arrives, then sent as the
     * "duration" extra.
     */
    private var duration = ""

    /**
     * Twelve labels, indexed 0..11.
     */
    private val yiDiao = arrayOf("C", "bD/#C", "D", "bE/#D", "E", "F", "bG/#F", "G", "bA/#G", "A", "bB/#A", "B")

    /**
     * Time of the last accepted record-button press, used for the 500 ms debounce in
     * onViewClicked.
     */
    private var lastTime = 0L
    private lateinit var myPianoService: MyPianoService
    private lateinit var jiepaiHelp: JiepaiHelp

    /**
     * Options for the options1 wheel, each parsed as numerator/denominator. The default saved
     * index 4 selects "3/4".
     */
    var mItems:ArrayList<String> = arrayListOf( "1/2", "2/2", "1/4", "2/4", "3/4", "4/4", "5/4", "6/4"
            , "3/8", "4/8", "5/8", "6/8", "8/8", "9/8" , "12/8" , "16/8" , "9/16" , "12/16");

    private var musicId =""
    private var name = ""
    /**
     * Set in onCreateView. Every view lookup in the class goes through it.
     */
    var rootView : View? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(R.layout.fragment_record_bottom_sheet,container,false)
        return rootView!!
    }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The arguments are read before init because init uses type to decide which selector is
        // visible.
        type = arguments?.getInt(typeKey)?:1
        name = arguments?.getString(nameKey)?:""
        musicId = arguments?.getString(musicIdKey)?:""

        // init must run first because it creates jiepaiHelp, which the wheel listeners set in
        // initjiepai call through changeTick.
        init()
        initjiepai()

        // BottomSheetBehavior.from throws IllegalArgumentException when the view's layout params
        // carry no BottomSheetBehavior.
        behavior = BottomSheetBehavior.from(rootView?.findViewById<RelativeLayout>(R.id.fraBottomSheet)!!)
        behavior.apply {
            isHideable = false
            skipCollapsed = false
            // The collapsed height is a quarter of the screen. For example, 2000 px gives 500.
            peekHeight = (ScreenUtil.getScreenHeight(requireActivity()) * 0.25f).toInt()
            this
        }.also {
            // The sheet opens fully expanded rather than at the peek height.
            it.state = BottomSheetBehavior.STATE_EXPANDED
        }
        rootView?.findViewById<TextView>(R.id.tv_yvlian)?.setOnClickListener {
            onYvlianClicked()
        }
        rootView?.findViewById<TextView>(R.id.tv_close)?.setOnClickListener {
            onCloseClicked()
        }
        rootView?.findViewById<ImageView>(R.id.iv_pulldown)?.setOnClickListener {
            onPulldownClicked()
        }
        rootView?.findViewById<View>(R.id.tv_diao_left)?.setOnClickListener {
            onTvLeftClicked()
        }
        rootView?.findViewById<View>(R.id.tv_diao_right)?.setOnClickListener {
            onDiaoRightClicked()
        }
        // This button advances the recordState cycle through onViewClicked.
        rootView?.findViewById<TextView>(R.id.btn_recode)?.setOnClickListener {
            onViewClicked()
        }
        rootView?.findViewById<Button>(R.id.btn_sure)?.setOnClickListener {
            onBtnSureClicked()
        }
        rootView?.findViewById<Button>(R.id.btn_delete)?.setOnClickListener {
            onBtnDeleteClicked()
        }

    }

    /**
     * 初始化选择器
     */
    private fun initjiepai() {
        // Reflection writes the private itemsVisible field. The Field object is taken from the
        // options2 class and is also used on options1. A failure only prints a stack trace, and
        // each wheel keeps its own visible count.
        val wheelClass = rootView?.findViewById<SWheelView>(R.id.options2)!!.javaClass
        try {
            val itemsVisible = wheelClass.getDeclaredField("itemsVisible")
            itemsVisible.isAccessible = true
            itemsVisible[rootView?.findViewById<SWheelView>(R.id.options2)] = 7 // 可见条目数改为7
            itemsVisible[rootView?.findViewById<SWheelView>(R.id.options1)] = 7 // 可见条目数改为7
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Non-cyclic wheels stop at the first and last items instead of wrapping.
        rootView?.findViewById<SWheelView>(R.id.options1)?.setCyclic(false)
        rootView?.findViewById<SWheelView>(R.id.options2)?.setCyclic(false)
        // The tempo list holds 20..208 inclusive, 189 values. Wheel index i maps to 20 + i.
        val list = ArrayList<Int>()
        for (i in 20..208) {
            list.add(i)
        }
        rootView?.findViewById<SWheelView>(R.id.options1)?.adapter = ArrayWheelAdapter(mItems)
        // A new time signature rebuilds the beat dots, restarts the preview metronome, and saves
        // the index for the next session.
        rootView?.findViewById<SWheelView>(R.id.options1)?.setOnItemSelectedListener { options1 ->
            initPic(options1)
            changeTick()
            SharedPreferencesUtils.saveInt("jiepaioptions1", options1)
        }
        // Restores the saved signature, defaulting to index 4. initPic is called directly so
        // jiepaiCode, jiepaiName and the dots match the restored item.
        val o1 = SharedPreferencesUtils.getInt("jiepaioptions1", 4)
        rootView?.findViewById<SWheelView>(R.id.options1)?.setCurrentItem(o1)
        initPic(o1)

        rootView?.findViewById<SWheelView>(R.id.options2)!!.adapter = ArrayWheelAdapter(list)
        // A new tempo updates sudu, restarts the preview, and saves the wheel index.
        rootView?.findViewById<SWheelView>(R.id.options2)!!.setOnItemSelectedListener {
            options2 ->
            sudu = list[options2]
            changeTick()
            SharedPreferencesUtils.saveInt("jiepaioptions2", options2)
        }

        // list[o2] needs the stored index to be within 0..188. The default 70 gives a tempo of 90.
        val o2 = SharedPreferencesUtils.getInt("jiepaioptions2", 70)
        rootView?.findViewById<SWheelView>(R.id.options2)!!.setCurrentItem(o2)
        sudu = list[o2]

        // Returning false leaves each touch unconsumed, so the wheel still handles it itself.
        rootView?.findViewById<SWheelView>(R.id.options1)!!.setOnTouchListener { _, _ -> false }
    }

    private fun init() {
        application = MyApplication.getContext()
        // The same service object is later reached as application.service in the key-offset
        // handlers.
        myPianoService = application.service
        // mHandler is passed in here. Its 1001 and 1002 cases drive the beat dots and the
        // count-in.
        jiepaiHelp = JiepaiHelp(activity, mHandler)
        if (type == 1) {
            rootView?.findViewById<RadioGroup>(R.id.rg_speeth)?.visibility = View.VISIBLE
            rootView?.findViewById<LinearLayout>(R.id.ll_qudiao)?.visibility = View.INVISIBLE
        } else {
            rootView?.findViewById<RadioGroup>(R.id.rg_speeth)?.visibility = View.INVISIBLE
            rootView?.findViewById<LinearLayout>(R.id.ll_qudiao)?.visibility = View.VISIBLE
        }
        // Unknown ids keep the previous hand value.
        rootView?.findViewById<RadioGroup>(R.id.rg_speeth)?.setOnCheckedChangeListener { group, checkedId ->

            hand = when (checkedId) {
                R.id.radioButton -> 0
                R.id.radioButton2 -> 1
                R.id.radioButton3 -> 2
                else -> hand
            }
        }


        // yiDiaoId is still 0 at this point, so the label starts at "C".
        rootView?.findViewById<TextView>(R.id.tv_center)?.setText(yiDiao[Math.abs(yiDiaoId)])
    }

    /**
     * The 1-based beat whose dot was last highlighted. Starting at 1 makes the first reset target
     * child 0.
     */
    private var lastpp = 1
    /**
     * Parses "a/b" into jiepaiCode and jiepaiName, then rebuilds one dot per beat. For example,
     * "6/8" gives six dots. A position outside mItems keeps the previous values but still rebuilds
     * the dots.
     */
    private fun initPic(position: Int) {
        if (position < mItems.size) {
            val beat = mItems[position]
            val parts = beat.split("/")
            if (parts.size == 2) {
                jiepaiCode = parts[0].toInt()
                jiepaiName = parts[1].toInt()
            }
        }
        // The dots are cleared first so a change of signature does not append to the old row. The
        // first and last dots get their own dimension pairs, and every dot starts blue.
        rootView?.findViewById<LinearLayout>(R.id.ll_paizi)?.removeAllViews()
        if (jiepaiCode > 0) {
            for (i in 0..(jiepaiCode-1)) {
                if (i == 0) {
                    val view1 = SaveBitmapUtils.addYuan(activity, R.drawable.shape_yuan_blue, R.dimen.size21, R.dimen.size6)
                    rootView?.findViewById<LinearLayout>(R.id.ll_paizi)?.addView(view1)
                } else if (i == jiepaiCode - 1) {
                    val view1 = SaveBitmapUtils.addYuan(activity, R.drawable.shape_yuan_blue, R.dimen.size18, R.dimen.size1)
                    rootView?.findViewById<LinearLayout>(R.id.ll_paizi)?.addView(view1)
                } else {
                    val view1 = SaveBitmapUtils.addYuan(activity, R.drawable.shape_yuan_blue, R.dimen.size18, R.dimen.size6)
                    rootView?.findViewById<LinearLayout>(R.id.ll_paizi)?.addView(view1)
                }
            }
        }
    }

    /**
     * Created with the no-argument Handler constructor, so it uses the Looper of the thread that
     * builds the fragment. Its cases are 0 for the timer tick, 1 to stop recording, 1001 for a
     * beat and 1002 to clear a beat flash.
     */
    private val mHandler = object : Handler() {

         @SuppressLint("SetTextI18n")
         override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {

                0 -> {
                    // Dropping any queued tick before re-posting keeps a single timer chain, so a
                    // repeated sendEmptyMessage(0) cannot double its speed.
                    removeMessages(0)
                    // Without the view the tick is not re-posted, which ends the chain.
                    if (rootView?.findViewById<TextView>(R.id.tv_time) != null) {
                        // For example, second = 75 formats as "01:15".
                        val minute = DecimalFormat("00").format(second / 60)
                        val s = DecimalFormat("00").format(second % 60)
                        rootView?.findViewById<TextView>(R.id.tv_time)?.text = "$minute:$s"
                        second++

                        if (second > 600) {
                            sendEmptyMessage(1)
                        } else {
                            sendEmptyMessageDelayed(0, 1000)
                        }
                    }

                }
                // Ends the recording, swaps in the play image, and reveals the delete and save
                // buttons.
                1 -> {
                    removeMessages(0)
                    jiepaiStop()
                    rootView?.findViewById<TextView>(R.id.btn_recode)?.setBackgroundResource(R.drawable.bofang_shi)
                    rootView?.findViewById<Button>(R.id.btn_delete)?.visibility = View.VISIBLE
                    rootView?.findViewById<Button>(R.id.btn_sure)?.visibility = View.VISIBLE
                }
                // msg.obj is the 1-based beat number, so child beatNumber - 1 is its dot.
                // getChildAt returns null for an index out of range, hence the checks.
                1001 -> {
                    // Cancels the pending un-highlight from the previous beat, because that beat
                    // is reset to blue explicitly just below.
                    removeMessages(1002)
                    val beatNumber = msg.obj as Int
                    if (rootView?.findViewById<LinearLayout>(R.id.ll_paizi)?.getChildAt(lastpp - 1) != null) {
                        (rootView?.findViewById<LinearLayout>(R.id.ll_paizi)?.getChildAt(lastpp - 1) as ImageView).setImageResource(R.drawable.shape_yuan_blue)
                    }
                    if (rootView?.findViewById<LinearLayout>(R.id.ll_paizi)?.getChildAt(beatNumber - 1) != null) {
                        (rootView?.findViewById<LinearLayout>(R.id.ll_paizi)?.getChildAt(beatNumber - 1) as ImageView).setImageResource(R.drawable.shape_yuan_yellow)
                    }
                    lastpp = beatNumber
                    // The count-in lasts two bars. For 3/4, full = 6.
                    full = jiepaiCode * 2
                    if (!isPreviewing) {
                        // Trace for 3/4: code values 0 to 4 show tv_code as 1, 2, 3, 1, 2. Code 5
                        // switches to tv_code1. Code 6 hides both labels, calls startRecord and
                        // starts the timer. Later ticks never equal full again, so recording
                        // starts once per run.
                        if (recordState == 0) {
                            if (code == 0) {
                                rootView?.findViewById<TextView>(R.id.tv_code)?.visibility = View.VISIBLE
                                rootView?.findViewById<TextView>(R.id.tv_code1)?.visibility = View.GONE
                            } else if (code == full) {
                                rootView?.findViewById<TextView>(R.id.tv_code)?.visibility = View.GONE
                                rootView?.findViewById<TextView>(R.id.tv_code1)?.visibility = View.GONE
                                startRecord()
                                sendEmptyMessage(0)
                                rootView?.findViewById<TextView>(R.id.btn_recode)?.setBackgroundResource(R.drawable.luyinzhong)
                                rootView?.findViewById<TextView>(R.id.btn_recode)?.text = ""
                            }

                            if (full - code == 1) {
                                rootView?.findViewById<TextView>(R.id.tv_code)?.visibility = View.GONE
                                rootView?.findViewById<TextView>(R.id.tv_code1)?.visibility = View.VISIBLE
                            } else {
                                rootView?.findViewById<TextView>(R.id.tv_code)?.text = (code % jiepaiCode + 1).toString()
                            }

                            code++
                        } else {
                            if (code == 0) {
                                rootView?.findViewById<TextView>(R.id.tv_code)?.visibility = View.VISIBLE
                            } else if (code == full) {
                                rootView?.findViewById<TextView>(R.id.tv_code)?.visibility = View.GONE
                                rootView?.findViewById<TextView>(R.id.tv_code1)?.visibility = View.GONE
                            }

                            if (full - code == 1) {
                                rootView?.findViewById<TextView>(R.id.tv_code)?.visibility = View.GONE
                                rootView?.findViewById<TextView>(R.id.tv_code1)?.visibility = View.VISIBLE
                            } else {
                                rootView?.findViewById<TextView>(R.id.tv_code)?.text = (code % jiepaiCode + 1).toString()
                            }
                            code++
                        }
                    }
                    // The dot is set back to blue 200 ms later, so each beat shows as a short
                    // flash.
                    sendEmptyMessageDelayed(1002, 200)
                }
                // let skips the reset when the row has no child at that index.
                1002 -> rootView?.findViewById<LinearLayout>(R.id.ll_paizi)?.getChildAt(lastpp - 1)?.let {
                    (it as ImageView).setImageResource(R.drawable.shape_yuan_blue)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Metronome resume is delegated to JiepaiHelp.
     */
    override fun onResume() {
        super.onResume()
        jiepaiHelp.onResume()
    }

    /**
     * "playfinish" returns to the finished-recording state and stops the metronome. "submit_midi"
     * closes the sheet. "CONNECTED_CHANGE" is accepted and does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun OnMainEvent(msg: String) {
        if (msg == "CONNECTED_CHANGE") {
        } else if (msg == "playfinish") {
            recordState = 2
            rootView?.findViewById<TextView>(R.id.btn_recode)?.setBackgroundResource(R.drawable.bofang_shi)
            jiepaiHelp.stopClicked()
        } else if (msg == "submit_midi") {
            dismiss()
        }
    }

    /**
     * Closes the sheet when the event's msg is "SubmitMusicActivity".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BusEvent) {
        if ("SubmitMusicActivity" == event.msg) {
            dismiss()
        }
    }

    /**
     * Only works when the host is QupuBookDetailActivity. Any other host makes the cast throw
     * ClassCastException.
     */
    fun dismiss(){
        (activity as QupuBookDetailActivity).cancelFragment()
    }

    var recordState = 0
    /**
     * Without a BLE or Wi-Fi connection, this only opens the connection dialog. The preview is
     * stopped and the preview button disabled before the 500 ms debounce check, so those happen
     * even for a rejected double tap.
     */
    fun onViewClicked() {
        UmengUtils.toClick(activity, "录制midi", "开始录制")
        if (!GlobalUtils.isConnetBle && !GlobalUtils.isConnetWifi) {
            startActivity(Intent(activity, BleConnectDialogActivity::class.java))
            return
        }
        if (isPreviewing) {
            isPreviewing = false
            jiepaiHelp.stopClicked()
        }
        rootView?.findViewById<TextView>(R.id.tv_yvlian)?.text = getString(R.string.click_preview)
        rootView?.findViewById<TextView>(R.id.tv_yvlian)?.isEnabled = false
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastTime < 500)
            return
        lastTime = currentTime

        try {
            // State 0 locks ll_over by consuming its touches, disables the hand choice, and starts
            // the metronome. Recording itself begins later, when the count-in in mHandler reaches
            // full.
            if (recordState == 0) {
                rootView?.findViewById<LinearLayout>(R.id.ll_over)?.setOnTouchListener { _, _ ->
                    true
                }

                rootView?.findViewById<RadioButton>(R.id.radioButton)?.isEnabled = false
                rootView?.findViewById<RadioButton>(R.id.radioButton2)?.isEnabled = false
                rootView?.findViewById<RadioButton>(R.id.radioButton3)?.isEnabled = false
                jiepaiHelp.stopClicked()
                // The tempo passed on is sudu scaled by the denominator, using integer math. sudu
                // 90 in 6/8 gives 90 * 8 / 4 = 180, and in 3/4 it gives 90.
                jiepaiHelp.startClicked(sudu * jiepaiName / 4, jiepaiCode)
            } else if (recordState == 1) {
                // State 1 goes through message 1, the same path as the 600-second cap.
                mHandler.sendEmptyMessage(1)
            } else if (recordState == 2) {

                // State 2 refuses playback when the file size is 0 or less.
                if (FileUtils.getFileSize(File(urlMidi)) <= 0) {
                    ToastUtils.showCenterToast(activity, getString(R.string.record_midi_error))
                    return
                }
                // code is reset so the count labels restart in step with playback.
                code = 0
                onPlay()
                rootView?.findViewById<TextView>(R.id.tv_time)?.text= "00:00"
                rootView?.findViewById<TextView>(R.id.btn_recode)?.setBackgroundResource(R.drawable.zanting_shi)
            } else if (recordState == 3) {
                onPlayStop()
                rootView?.findViewById<TextView>(R.id.btn_recode)?.setBackgroundResource(R.drawable.bofang_shi)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Returns at once if already recording. The service start time is set 200 ms back, then
     * shifted by 10 ms depending on transport: now - 210 for BLE and now - 190 for Wi-Fi.
     */
    private fun startRecord() {
        if (recordState == 1) {
            return
        }
        if (GlobalUtils.isConnetBle || GlobalUtils.isConnetWifi) {
            myPianoService.setmMidiSenderCallback(null)
            if (GlobalUtils.isConnetBle) {
                MyPianoService.midiStartTime = System.currentTimeMillis() - 200 - 10
            } else {
                MyPianoService.midiStartTime = System.currentTimeMillis() - 200 + 10
            }
            // The file is named with a 14-digit local timestamp, so two starts within the same
            // second would get the same name.
            val dateFormat = SimpleDateFormat("yyyyMMddHHmmss")
            val date = Date(System.currentTimeMillis())
            urlMidi = MyApplication.getContext().midiPathDir + "/" + dateFormat.format(date) + ".mid"
            // recordState becomes 1 before setNotify(true) is called.
            recordState = 1
            myPianoService.setNotify(true)
        }
    }


    /**
     * Stops the metronome, marks the take finished with state 2, passes urlMidi to stopRecord, and
     * then turns notification off.
     */
    fun jiepaiStop() {
        jiepaiHelp.stopClicked()
        recordState = 2
        System.out.println(MyPianoService.midiStartTime)
        myPianoService.stopRecord(urlMidi)
        myPianoService.setNotify(false)
    }


    /**
     * The second argument is milliseconds per beat times beats per bar. For sudu 90 in 3/4, 60000
     * / 90 = 666 after truncation, and 666 * 3 = 1998. Because sudu is at least 20 and jiepaiName
     * at least 2, the divisor is at least 10. This fragment is registered for callbacks so that
     * process and playFinish reach it.
     */
    private fun onPlay() {
        recordState = 3
        myPianoService.playMidi(urlMidi, 60000 / (sudu * jiepaiName / 4) * jiepaiCode)
        jiepaiHelp.stopClicked()
        jiepaiHelp.startClicked(sudu * jiepaiName / 4, jiepaiCode)
        myPianoService.setMidiSendCallBack(this)
        myPianoService.setLiduGain("0")
    }

    /**
     * Returns to state 2 so the record button offers playback again.
     */
    private fun onPlayStop() {
        recordState = 2

        myPianoService.playMidiStop()
        jiepaiHelp.stopClicked()
    }

    /**
     * Notification is always turned off here. stopRecord is only called once a path has been
     * built.
     */
    override fun onStop() {
        super.onStop()
        myPianoService.setNotify(false)
        if(urlMidi.isNotEmpty()){
            myPianoService.stopRecord(urlMidi)
        }
    }

    /**
     * full is set on each beat tick. second drives the timer text and is reset only by the delete
     * confirmation.
     */
    private var full = 0
    private var second: Long = 0
    /**
     * The count labels are hidden at once. Everything else waits for the dialog. Confirming stops
     * any playback, deletes the file, returns to state 0 and unlocks the controls that
     * onViewClicked disabled.
     */
    fun onBtnDeleteClicked() {
        UmengUtils.toClick(activity, "录制midi", "删除midi")
        rootView?.findViewById<TextView>(R.id.tv_code)?.visibility = View.GONE
        rootView?.findViewById<TextView>(R.id.tv_code1)?.visibility = View.GONE
        val utils = DialogUtils(activity)
        utils.initDialog(getString(R.string.sure_record))
        utils.setCallBack(object : DialogUtils.Callback {
            override fun confim() {
                if (recordState == 3) {
                    onPlayStop()
                }
                recordState = 0
                code = 0

                rootView?.findViewById<TextView>(R.id.btn_recode)?.setBackgroundResource(R.drawable.shape_yuan_yellow)
                rootView?.findViewById<TextView>(R.id.btn_recode)?.text = getString(R.string.begin_transcribe)

                FileUtil.deleteFile(urlMidi)
                rootView?.findViewById<Button>(R.id.btn_sure)?.visibility = View.INVISIBLE
                rootView?.findViewById<Button>(R.id.btn_delete)?.visibility = View.INVISIBLE
                rootView?.findViewById<TextView>(R.id.tv_time)?.text = ""
                second = 0
                // Returning false lets touches reach ll_over's children again.
                rootView?.findViewById<LinearLayout>(R.id.ll_over)?.setOnTouchListener { _, _ ->
                    false
                }
                rootView?.findViewById<RadioButton>(R.id.radioButton)?.isEnabled = true
                rootView?.findViewById<RadioButton>(R.id.radioButton2)?.isEnabled = true
                rootView?.findViewById<RadioButton>(R.id.radioButton3)?.isEnabled = true
                rootView?.findViewById<TextView>(R.id.tv_yvlian)?.isEnabled = true

            }

            // Cancelling leaves the state and the file untouched.
            override fun cancle() {

            }
        })
    }

    //recordState 0 准备录制  1正在录制 2录制结束 3播放
    fun onBtnSureClicked() {
        // Save first ends any playback, then refuses when the file size is 0 or less.
        if (recordState == 3) {//播放后  点击保存  先停止播放
            onPlayStop()
            rootView?.findViewById<TextView>(R.id.btn_recode)?.setBackgroundResource(R.drawable.bofang_shi)
            rootView?.findViewById<TextView>(R.id.tv_code)?.visibility = View.GONE
            rootView?.findViewById<TextView>(R.id.tv_code1)?.visibility = View.GONE
        }
        if (FileUtils.getFileSize(File(urlMidi)) <= 0) {
            ToastUtils.showCenterToast(activity, getString(R.string.record_midi_error))
            return
        }
        UmengUtils.toClick(activity, "录制midi", "录制完成跳转上传页面")
        // requireActivity().intent returns the host's own Intent. The extras are added to that
        // object and it is retargeted to SubmitMusicActivity, so any extras it already carried are
        // sent too.
        val intent = requireActivity().intent
        intent.putExtra("sudu", sudu)
        intent.putExtra("musicId", musicId)
        intent.putExtra("jiepai1", jiepaiCode)
        intent.putExtra("jiepai2", jiepaiName)
        intent.putExtra("shou", hand)
        intent.putExtra("duration", duration)
        // "mode" carries the current key label text from tv_center.
        intent.putExtra("mode", rootView?.findViewById<TextView>(R.id.tv_center)?.text)
        intent.putExtra("url", urlMidi)

        activity?.let {
            intent.setClass(it, SubmitMusicActivity::class.java)
        }
        startActivity(intent)
    }

    /**
     * Stops any playback, pauses the metronome, and clears the service's sender callback while the
     * fragment is not in the foreground.
     */
    override fun onPause() {
        super.onPause()
        rootView?.findViewById<TextView>(R.id.tv_code)?.visibility = View.GONE
        rootView?.findViewById<TextView>(R.id.tv_code1)?.visibility = View.GONE
        if (recordState == 3) {
            onPlayStop()
        }
        jiepaiHelp.onPause()
        myPianoService.setmMidiSenderCallback(null)
    }

    /**
     * Takes a snapshot of the timer text as the take's duration. If tv_time is missing, toString
     * on null yields the string "null".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(s: String) {
        if ("RECIVER_MIDIMESSAGE_EVENT" == s) {
            duration = rootView?.findViewById<TextView>(R.id.tv_time)?.text.toString()
        }
    }

    /**
     * Toggles the preview metronome and flips the button text to match. It restarts with the
     * current tempo and signature each time.
     */
    fun onYvlianClicked() {
        UmengUtils.toClick(activity, "录制midi", "预览")
        if (isPreviewing) {
            isPreviewing = false
            rootView?.findViewById<TextView>(R.id.tv_yvlian)?.text = getString(R.string.click_preview)
            jiepaiHelp.stopClicked()
        } else {
            isPreviewing = true
            rootView?.findViewById<TextView>(R.id.tv_yvlian)?.text = getString(R.string.stop_preview)
            jiepaiHelp.stopClicked()
            jiepaiHelp.startClicked(sudu * jiepaiName / 4, jiepaiCode)
        }
    }

    /**
     * Any wheel change switches to preview mode, so the following beat ticks only flash the dots.
     */
    private fun changeTick() {
        isPreviewing = true
        rootView?.findViewById<TextView>(R.id.tv_yvlian)?.text = getString(R.string.stop_preview)
        jiepaiHelp.stopClicked()
        jiepaiHelp.startClicked(sudu * jiepaiName / 4, jiepaiCode)
    }

    /**
     * Playback is stopped before the host removes the sheet.
     */
    fun onCloseClicked() {
        if (recordState == 3) {
            onPlayStop()
        }
        dismiss()
    }

    fun onPulldownClicked() {
    }

    /**
     * currentprocess is in milliseconds. For example, 75000 shows "01:15". The text is set on the
     * UI thread.
     */
    override fun process(currentprocess: Int, total: Int) {
        requireActivity().runOnUiThread {
            rootView?.findViewById<TextView>(R.id.tv_time)?.text = DecimalFormat("00").format(currentprocess / 1000 / 60) + ":" + DecimalFormat("00").format(currentprocess / 1000 % 60)
        }
    }

    /**
     * Does the same reset as the "playfinish" event, and also hides both count labels.
     */
    override fun playFinish() {
        requireActivity().runOnUiThread {
            recordState = 2
            rootView?.findViewById<TextView>(R.id.btn_recode)?.setBackgroundResource(R.drawable.bofang_shi)
            jiepaiHelp.stopClicked()
            rootView?.findViewById<TextView>(R.id.tv_code)?.visibility = View.GONE
            rootView?.findViewById<TextView>(R.id.tv_code1)?.visibility = View.GONE
        }
    }

    override fun processxj(current: Int, maxxj: Int) {
    }

    /**
     * Steps the key offset down to -11 at most. For example, -3 maps to index 9, "A". Because the
     * label wraps while the offset does not, -1 and 11 both show "B" but pass different values to
     * setOffset, which is only called while sp is running.
     */
    private fun onTvLeftClicked() {
        UmengUtils.toClick(activity, "录制midi", "选择拍子/分子")
        if (yiDiaoId == -11) {
            return
        }
        yiDiaoId--
        rootView?.findViewById<TextView>(R.id.tv_center)?.text = (yiDiao[if (yiDiaoId < 0) yiDiaoId + 12 else yiDiaoId])
        try {
            if (application.service.sp != null && application.service.sp.isRunning) {
                application.service.sp.setOffset(yiDiaoId)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Steps up to 11 at most, using the same wrapping and setOffset rules as the left arrow.
     */
    fun onDiaoRightClicked() {
        UmengUtils.toClick(activity, "录制midi", "选择拍号/分母")
        if (yiDiaoId == 11) {
            return
        }
        yiDiaoId++
        rootView?.findViewById<TextView>(R.id.tv_center)?.text = (yiDiao[if (yiDiaoId < 0) yiDiaoId + 12 else yiDiaoId])
        try {
            if (application.service.sp != null && application.service.sp.isRunning) {
                application.service.sp.setOffset(yiDiaoId)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Clearing all queued handler messages stops timer and beat ticks from touching views after
     * destruction. EventBus unregistration is done here as well.
     */
    override fun onDestroy() {
        mHandler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

}
