/*
 * Decides whether the connected piano is locked and, if it is, shows a lock screen and drops the
 * piano connection. checkNeedLock builds a PianoUtilSet that writes through the service's MIDI
 * device, gets a location fix if none is stored, and then runs checkPianoLock. checkPianoLock
 * starts a worker thread that waits on lockObj for a connection, then for the lock state, then for
 * the controller number. Each wait ends when an EventBus handler parses a piano reply into the
 * shared fields and calls notify. The worker then either shows the lock view or reports the
 * location, and the server's answer may lock or unlock the piano.
 */
package com.melveren.pianoclass_tearcher.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.example.commonlib.execute
import com.example.commonlib.base.BusEvent
import com.melveren.pianoclass_tearcher.activity.PianoLockedActivity
import com.melveren.pianoclass_tearcher.base.MyApplication
import java.util.Locale
import kotlin.concurrent.thread
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils
import ysgq.yuehyf.com.communication.GlobleStaticString
import ysgq.yuehyf.com.communication.utils.GlobalUtils
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

/**
 * @Desc: 查询钢琴是否被锁定
 */
class PianoCheckLockManager private constructor() {

    companion object {
        const val EVENT_LOCKED = "piano_locked_event"

        /**
         * Created eagerly, and the constructor is private, so every caller shares one set of lock
         * state and one worker thread.
         */
        @JvmStatic
        val instance: PianoCheckLockManager = PianoCheckLockManager()

        //0 微信小程序 1app
        private const val APPLETS_LOCK = 0
        private const val APP_LOCK = 1

        /**
         * Closes both the Wi-Fi and the BLE link on the application's service, and does nothing if
         * the context or the service is null.
         */
        private fun disconnectPianoService() {
            MyApplication.getContext()?.run {
                service?.run {
                    disconnectWifi()
                    disconnectBle()
                }
            }
        }
    }

    /**
     * Monitor shared by the worker thread, which waits on it, and the event handlers, which notify
     * it after writing mPianoIsLocked, mPianoControllerNumber or after a connection change.
     */
    private val lockObj = Object()

    /**
     * Built once in checkNeedLock; while it is null, the safe calls in the worker send no request
     * to the piano.
     */
    private var utils: PianoUtilSet? = null
    /**
     * Current worker; a new check interrupts and joins the old one before starting another.
     */
    private var mThread: Thread? = null

    //钢琴是否被锁
    private var mPianoIsLocked: Boolean? = null

    //钢琴控制器编号
    private var mPianoControllerNumber: String = ""

    //锁定钢琴者
    private var mLockedByWho: Int = 0

    //当前定位的纬度和经度
    private var latitude: Double = 0.0
    /**
     * checkNeedLock treats either coordinate still being 0.0 as having no fix and asks for a
     * location again.
     */
    private var longitude: Double = 0.0

    /**
     * Asks LocationHelper for a fix; the callback stores both coordinates and only then starts
     * checkPianoLock, so a null context starts no check at all.
     */
    private fun startLocation(context: Context?) {
        context?.let {
            LocationHelper.getLocation(it, object : LocationHelper.LocationCallback {
                @SuppressLint("LongLogTag")
                override fun onGetLocation(latitude: Double, longitude: Double) {
                    Log.e("ljx", "onGetLocation === latitude:$latitude,longitude:$longitude")
                    this@PianoCheckLockManager.latitude = latitude
                    this@PianoCheckLockManager.longitude = longitude
                    checkPianoLock()
                }
            })
        }
    }

    /**
     * 查询钢琴是否被锁定
     */
    private fun checkPianoLock() {
        // Cleared so the worker's loops query the piano again instead of reusing values from an
        // earlier piano.
        mPianoIsLocked = null
        mPianoControllerNumber = ""
        // interrupt makes the old worker's wait throw InterruptedException, and join blocks the
        // caller until that worker's finally block has unregistered it.
        mThread?.interrupt()
        mThread?.join()
        mThread = thread {
            try {
                // Registration lets the two @Subscribe handlers receive piano replies and
                // connection changes, and a failed register is ignored.
                if (EventBus.getDefault()?.isRegistered(this@PianoCheckLockManager) == false) {
                    Log.e("ljx", "注册EventBus")
                    try {
                        EventBus.getDefault()?.register(this@PianoCheckLockManager)
                    } catch (e: Exception) {

                    }
                }
                synchronized(lockObj) {
                    // With no BLE or Wi-Fi link, the worker waits once, until onEventStringThread
                    // reports a connection.
                    if (!GlobalUtils.isConnetBle && !GlobalUtils.isConnetWifi) {
                        Log.e("ljx", "等待钢琴连接")
                        lockObj.wait()
                    }
                    // A loop rather than a single wait, because a notify from a connection change
                    // leaves mPianoIsLocked null, which sends the version request again.
                    while (mPianoIsLocked == null) {
                        Log.e("ljx", "无钢琴状态进入等待")
                        utils?.getPianoVersion()
                        lockObj.wait()
                    }
                    while (mPianoControllerNumber.isEmpty()) {
                        Log.e("ljx", "getPianoId")
                        utils?.getPianoId()
                        lockObj.wait()
                    }
                    // Only a lock by APPLETS_LOCK is shown straight away; any other case goes to
                    // the server, whose answer decides.
                    if (mPianoIsLocked == true && mLockedByWho == APPLETS_LOCK) {
                        handlerLockView()
                    } else {
                        reportSmugglingLocation()
                    }
                }
            } catch (e: InterruptedException) {
            } finally {
                // Runs on normal completion and on interruption, so a finished or replaced worker
                // never stays subscribed.
                if (EventBus.getDefault()?.isRegistered(this@PianoCheckLockManager) == true) {
                    Log.e("ljx", "解除注册EventBus")
                    EventBus.getDefault()?.unregister(this@PianoCheckLockManager)
                }
            }
        }
    }

    /**
     * The message depends on who locked it; for any value other than APPLETS_LOCK it appends the
     * service_phone saved from the server. FLAG_ACTIVITY_NEW_TASK is set because the activity is
     * started from the application context.
     */
    private fun handlerLockView() {
        //锁定显示界面
        val desc = if (mLockedByWho == APPLETS_LOCK) GlobleStaticString.piano_locked
        else GlobleStaticString.piano_locked1 + SharedPreferencesUtils.getString("service_phone", "")
        val intent = Intent(MyApplication.getContext(), PianoLockedActivity::class.java)
        intent.putExtra("desc_text", desc)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        MyApplication.getContext().startActivity(intent)
        //通知其他界面结束
        EventBus.getDefault().post(EVENT_LOCKED)
        //释放钢琴连接
        Handler(Looper.getMainLooper()).postDelayed({ disconnectPianoService() }, 1000)
    }

    /**
     * Sends the location as "latitude,longitude", for example "31.2,121.5", together with the
     * controller number read from the piano.
     */
    private fun reportSmugglingLocation() {
        Log.e("ljx", "上报钢琴锁定状态")
        val params = mutableMapOf<String, Any?>()
        params["location"] = "$latitude,$longitude"
        params["pianoNumber"] = mPianoControllerNumber
        RetrofitUtils.getInstance().pianoReportLock(RetrofitUtils.getJsonRequestBody(params))
                .execute({
                    it?.let {
                        // needLock is true only when isLock() returns 1.
                        val needLock = it.resultData?.isLock() == 1
                        if (it.replyCode ?: -1 == "0") {
                            Log.e("ljx", "是否需要锁定：$needLock")
                            // Acts only when the server disagrees with the piano: if the piano
                            // reported "00" (false) and the server returns 1, the phone is saved,
                            // the cache is set to true and lockPiano(true) is sent.
                            if (mPianoIsLocked != needLock) {
                                val phone = it.resultData?.phoneNumber ?: ""
                                SharedPreferencesUtils.saveString("service_phone", phone)
                                mPianoIsLocked = needLock
                                utils?.lockPiano(needLock)
                            }
                        }
                        // Reached even without a success reply code, so a needLock of 1 alone
                        // still shows the lock view.
                        if (needLock || mPianoIsLocked == true) {
                            Log.e("ljx", "已经被锁定")
                            val phone = it.resultData?.phoneNumber ?: ""
                            SharedPreferencesUtils.saveString("service_phone", phone)
                            handlerLockView()
                        }
                    }
                }, null, null)
    }

    /**
     * Public entry: prepares utils once, then checks at once if a location is stored, otherwise
     * after the location callback.
     */
    fun checkNeedLock(context: Context?) {
        if (utils == null) {
            MyApplication.getContext()?.service?.let { service ->
                val myNetMidiDevice = service.myNetMidiDevice
                utils = object : PianoUtilSet() {
                    override fun write(data1: Byte, data2: Byte, data3: Byte, data4: Byte) {
                        myNetMidiDevice.writeNoVolConfigMsg(data1, data2, data3, data4)
                    }
                }
            }
        }
        if (latitude != 0.0 && longitude != 0.0) {
            checkPianoLock()
        } else {
            startLocation(context)
        }
    }

    @SuppressLint("LongLogTag")
    @Subscribe
    fun onEventMainThread(event: BusEvent) {
        Log.e("ljx", "event:" + event.data + "---msg:" + event.msg)
        try {
            // Only "Ble" and "Wifi" messages carry piano replies; the data is upper-cased so the
            // marker and hex digits compare case-insensitively.
            if ("Ble" == event.msg || "Wifi" == event.msg) {
                var content: String = event.data?.toString()
                        ?.uppercase(Locale.ROOT) ?: ""
                if ("Ble" == event.msg) {
                    content = content.uppercase(Locale.getDefault())
                }
                var index: Int
                var index0: Int = content.indexOf("F00F02", 0, true)
                if (index0 != -1) {
                    // Offsets count from the marker: characters 10–11 are the lock flag and 12–13
                    // the locker. In "F00F02xxxx0100", the flag is "01" (locked) and the locker is
                    // 0, which is APPLETS_LOCK.
                    content = content.substring(index0)
                    index = 10
                    val isLocked = content.substring(index, index + 2)
                    index += 2
                    val who = content.substring(index, index + 2)
                    try {
                        // Parsed as hex; a value that is not hex leaves the previous mLockedByWho
                        // in place.
                        mLockedByWho = who.toInt(16)
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }
                    Log.e("ljx", "拿钢琴被谁锁了:$who")
                    Log.e("ljx", "拿钢琴的锁定状态:$isLocked")
                    // Only "01" counts as locked, and this wakes the worker waiting in the version
                    // loop.
                    mPianoIsLocked = "01" == isLocked
                    synchronized(lockObj) {
                        lockObj.notify()
                    }
                    return
                }
                index0 = content.indexOf("F00F03", 0, true)
                if (index0 != -1) {
                    index = index0 + 6
                    // The 12 characters right after the 6-character marker form the controller
                    // number; a shorter reply throws in substring, and the outer catch handles it.
                    val controlNum = content.substring(index, index + 12)
                    Log.e("ljx", "拿钢琴的控制器编号:$controlNum")
                    mPianoControllerNumber = controlNum
                    synchronized(lockObj) {
                        lockObj.notify()
                    }
                    return
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("LongLogTag")
    @Subscribe
    fun onEventStringThread(event: String) {
        Log.e("ljx", "event:" + event)
        // The worker is woken only when a link is actually up, so a disconnection leaves it
        // waiting.
        if (event == "CONNECTED_CHANGE") {
            if (GlobalUtils.isConnetBle || GlobalUtils.isConnetWifi) {
                Log.e("ljx", "钢琴已连接")
                synchronized(lockObj) {
                    lockObj.notify()
                }
            }
        }
    }
}
