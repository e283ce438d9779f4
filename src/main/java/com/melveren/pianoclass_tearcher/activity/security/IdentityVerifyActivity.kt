/*
 * Runs an SMS-code identity check and then signs the user in. onCreate reads the phone and user id
 * from the launching intent and requests a code at once. A successful send stores the returned
 * code id and starts a 60-second resend countdown. Confirm posts the user id, phone, typed code
 * and code id to an activation call. On success it switches the account to that user, saves the
 * session and opens MainActivity. All requests and the countdown share one CompositeDisposable
 * that onDestroy clears.
 */
package com.melveren.pianoclass_tearcher.activity.security

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.example.commonlib.setOnDelayClickListener
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.activity.MainActivity
import com.melveren.pianoclass_tearcher.base.BaseActivity
import com.melveren.pianoclass_tearcher.base.MyApplication
import com.melveren.pianoclass_tearcher.databinding.ActivityIdentityVerifyBinding
import com.melveren.pianoclass_tearcher.utils.ToastUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils
import ysgq.yuehyf.com.androidframework.UtilsTool
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean
import ysgq.yuehyf.com.communication.bean.GsonUserInfoBean
import ysgq.yuehyf.com.communication.utils.GlobalUtils
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

class IdentityVerifyActivity: BaseActivity() {
    private lateinit var binding: ActivityIdentityVerifyBinding
    /**
     * Holds every network subscription and the countdown, so one clear in onDestroy stops them
     * all; clear (unlike dispose) leaves it reusable.
     */
    private val compositeDisposable = CompositeDisposable()
    private var phone = ""
    private var userId: String? = ""
    /**
     * Set only by a successful send, so it stays "" and is posted as an empty codeId if no send
     * has succeeded.
     */
    private var smId: String? = ""//验证码id
    private var verificationCode: String = ""//验证码

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIdentityVerifyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        getIntentData()
        initTitleBar()
        initView()
        // Unlike the send button, this first request skips the empty-phone check, so a missing
        // extra still triggers a call with "".
        sendAuthCode()
    }

    /**
     * 获取传递过来的数据
     */
    private fun getIntentData() {
        val intent = intent
        // Absent extras fall back to "", so userId is never null after this and the later
        // userId?.let always runs.
        phone = intent?.getStringExtra(INTENT_PHONE) ?: ""
        userId = intent?.getStringExtra(INTENT_USER_ID) ?: ""
    }

    private fun initTitleBar() {
        binding.includeTitle.run {
            toolbarTitle.text = getString(R.string.authentication)
            llBack.setOnDelayClickListener { finish() }
        }
    }

    private fun initView() {
        binding.tvSend.setOnDelayClickListener(1000) {
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showToast(mContext, resources.getString(R.string.login_tip_phone))
                return@setOnDelayClickListener
            }
            sendAuthCode()
        }
        binding.etAuthCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                verificationCode = binding.etAuthCode.text.toString()
                // Confirm is enabled only when phone has over 10 characters and the code over 3;
                // e.g. an 11-character phone with "1234" enables it, while "123" keeps it
                // disabled.
                binding.tvConfirm.isEnabled = phone.length > 10 && verificationCode.length > 3
            }

            override fun afterTextChanged(editable: Editable) {
            }
        })

        binding.tvConfirm.setOnDelayClickListener {
            updateAppIsActivation()
        }
    }

    /**
     * 发送短信
     */
    private fun sendAuthCode() {
        compositeDisposable.add(
            Observable.create { e: ObservableEmitter<GsonSimpleBean> ->
                val call = RetrofitUtils.getInstance().getAVerifiCode(phone)
                // Disposing the subscription cancels the in-flight HTTP call through this hook.
                e.setCancellable { if (!call.isCanceled) call.cancel() }
                // execute blocks the io thread; a null body emits nothing and the source never
                // completes, so neither callback runs, while a thrown exception reaches the error
                // handler's fixed toast.
                val body = call.execute().body()
                if (body != null) {
                    e.onNext(body)
                }
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ simpleData ->
                    if (simpleData.replyCode == "0") {
                        // A replyCode of "0" counts as success, and resultData becomes the code id
                        // that updateAppIsActivation later sends.
                        smId = simpleData.resultData
                        ToastUtils.showToast(this, getString(R.string.code_send_success))
                        binding.tvPhone.visibility = View.VISIBLE
                        binding.tvPhone.text =getString(R.string.code_send_to) + phone
                        // The countdown starts only after a confirmed send, so a failed request
                        // leaves the button usable.
                        handleSendAuthCodeUI()
                    } else {
                        ToastUtils.showToast(this, simpleData.replyMsg)
                    }
                }
                ) {
                    ToastUtils.showToast(this, "请求出错")
                })
    }

    private fun handleSendAuthCodeUI() {
        // Disabled for the whole countdown so no second send can start until onComplete re-enables
        // it.
        binding.tvSend.isEnabled = false
        compositeDisposable.add(
            Observable.interval(0, 1, TimeUnit.SECONDS).take(61).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    {
                        // interval(0, 1) ticks 0, 1, 2… starting immediately and take(61) stops
                        // after tick 60, so the label counts from "(60s)" at tick 0 down to "(0s)"
                        // at tick 60.
                        binding.tvSend.text = resources.getString(R.string.re_get) + "(" + (60 - it) + "s)"
                        binding.tvSend.setTextColor(ContextCompat.getColor(this,R.color.gray_80))
                    },
                    {  },
                    {
                        // On completion the colour and plain label are restored and sending is
                        // allowed again.
                        binding.tvSend.setTextColor(ContextCompat.getColor(this,R.color.orange_f7))
                        binding.tvSend.setText(R.string.re_get)
                        binding.tvSend.isEnabled = true
                    }
                )
        )
    }

    private fun loginSelectAccount(userId: String) {
        val requestMap: MutableMap<String, Any> = LinkedHashMap()
        // Builds the switch-account request with fixed codes 3, 3 and 1 and the device token saved
        // in preferences.
        requestMap["switchType"] = 3
        requestMap["deviceNo"] = SharedPreferencesUtils.getString("deviceToken")
        requestMap["terminal"] = 3
        requestMap["type"] = 1
        requestMap["userId"] = userId
        val body = RetrofitUtils.getJsonRequestBody(requestMap)
        val subscribe = RetrofitUtils.getInstance().switchAccount(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({userInfoData ->
                if (userInfoData != null && userInfoData.isSuccess) {
                    val userInfo = userInfoData?.resultData
                    // A success reply without resultData does nothing: no toast, and the screen
                    // stays open.
                    if (userInfo != null) {
                        // Broadcasts the string "destroyLogin" so any EventBus subscriber
                        // listening for it can react before MainActivity starts.
                        EventBus.getDefault().post("destroyLogin")
                        MyApplication.getContext()?.setUserInfo(userInfo)
                        GlobalUtils.token = userInfo.token
                        //启动主界面
                        val intent = Intent(this, MainActivity::class.java)
                        SharedPreferencesUtils.saveString("phone", phone)
                        SharedPreferencesUtils.saveString(
                            "password",
                            UtilsTool.md5(userInfo.password + phone)
                        )
                        intent.putExtra("password", userInfo.password)
                        ToastUtils.showToast(this, getString(R.string.login_tip_login_true))
                        startActivity(intent)
                        finish()
                    }
                }else{
                    ToastUtils.showCenterToast(this,userInfoData?.replyMsg?:"")
                }

            }
            ) { throwable: Throwable? ->
                ToastUtils.showCenterToast(this, getString(R.string.request_fail))
                throwable?.printStackTrace()
            }
        compositeDisposable.add(subscribe)
    }

    private fun updateAppIsActivation() {
        val requestMap: MutableMap<String, Any> = LinkedHashMap()
        // Null ids are sent as "", so the request map never holds null values.
        requestMap["userId"] = userId ?: ""
        requestMap["phoneNum"] = phone
        requestMap["code"] = verificationCode
        requestMap["codeId"] = smId ?: ""
        val body = RetrofitUtils.getJsonRequestBody(requestMap)
        compositeDisposable.add(
            RetrofitUtils.getInstance().updateAppIsActivation(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ simpleData ->
                    if (simpleData != null && simpleData.isSuccess) {
                        // Sign-in proceeds only after activation succeeds; a failed reply shows
                        // the server message, or an empty toast if the reply is null.
                        userId?.let { loginSelectAccount(it) }
                    }else{
                        ToastUtils.showCenterToast(this,simpleData?.replyMsg?:"")
                    }
                }
                ) { throwable: Throwable? ->
                    ToastUtils.showCenterToast(
                        this,
                        getString(R.string.request_fail)
                    )
                }
        )
    }

    override fun onDestroy() {
        // Clearing before super disposes pending calls and the countdown, so no callback updates
        // the views after the activity is destroyed.
        compositeDisposable.clear()
        super.onDestroy()
    }

    companion object {
        const val INTENT_PHONE = "phone"
        const val INTENT_USER_ID = "userId"
    }
}
