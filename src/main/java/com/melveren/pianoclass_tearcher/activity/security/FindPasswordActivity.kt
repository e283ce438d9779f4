/*
 * Drives the first step of password recovery: the user enters a phone number, asks for an SMS
 * code, and sends phone, code and the returned smId to the server to find matching accounts. Text
 * watchers copy the input into phone and verificationCode. Next is enabled only when phone has
 * more than 10 characters, the code has more than 3, and smId is non-empty; smId is set only by a
 * successful code request. Several matching accounts open SwitchAccountDialog, a single one opens
 * FindPasswordSetActivity with request code 1000, and an OK result from it finishes this screen.
 */
package com.melveren.pianoclass_tearcher.activity.security

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import androidx.core.content.ContextCompat
import com.example.commonlib.setOnDelayClickListener
import com.melveren.feature_course.databinding.clicks.CommentClickEvent
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.base.BaseActivity
import com.melveren.pianoclass_tearcher.databinding.ActivityFindPasswordBinding
import com.melveren.pianoclass_tearcher.utils.ToastUtils
import com.melveren.pianoclass_tearcher.view.SwitchAccountDialog
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import ysgq.yuehyf.com.communication.bean.GsonMoreAccountListBean
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean
import ysgq.yuehyf.com.communication.entry.MoreUserInfo
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

class FindPasswordActivity : BaseActivity() {

    private lateinit var binding: ActivityFindPasswordBinding
    private var switchAccountDialog: SwitchAccountDialog? = null
    /**
     * Copied from etPhone's phoneText by the watcher and again on Send, and its length gates both
     * buttons.
     */
    private var phone = ""
    private var verificationCode = ""
    /**
     * Starts empty so Next stays disabled until a code request succeeds and stores its resultData
     * here.
     */
    private var smId: String? = ""
    /**
     * Holds the code request, its countdown and the forgetPassword call, and is cleared in
     * sendAuthCode and onDestroy.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Timing proxy wraps the actual creation logic
        FindPasswordActivity_boostWeave.MethodProxy_onCreate2(this, savedInstanceState)
    }

    /**
     * Runs inside the timing proxy; binding must be inflated and set before initTitleBar and
     * initView read it.
     */
    internal fun onCreateOriginal(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFindPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initTitleBar()
        initView()
    }

    private fun initTitleBar() {
        binding.includeTitle.toolbarTitle.text = getString(R.string.forget_pwd)
        binding.includeTitle.clickEvent = CommentClickEvent()
    }

    private fun initView() {
        //输入手机号监听
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                phone = binding.etPhone.phoneText
                // More than 10 characters enables Send, so an 11-digit number passes and 10 digits
                // do not.
                binding.tvSend.isEnabled = phone.length > 10
                // Both watchers and the code success handler use the same three-part rule, so
                // whichever of phone, code or smId arrives last can enable Next.
                binding.tvNext.isEnabled =
                    phone.length > 10 && verificationCode.length > 3
                            && !smId.isNullOrEmpty()
                Log.e("msg", "phone" + phone)
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        binding.etAuthCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                verificationCode = binding.etAuthCode.text.toString()
                binding.tvNext.isEnabled =
                    phone.length > 10 && verificationCode.length > 3
                            && !smId.isNullOrEmpty()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        binding.tvSend.setOnDelayClickListener(1000L) {
            // Reads the field again instead of trusting the watcher; only an empty number is
            // rejected here, and the length rule lives in the button's enabled state.
            phone = binding.etPhone.phoneText
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showToast(
                    mContext,
                    resources.getString(R.string.login_tip_phone)
                )
            } else {
                sendAuthCode()
            }
        }

        binding.tvNext.setOnDelayClickListener {
            requestForgetPassword()
        }
    }

    /**
     * Sends the chosen account's own phone number and id together with the current smId and code;
     * request code 1000 is matched in onActivityResult.
     */
    private fun jumpToSet(moreUserInfo: MoreUserInfo) {
        val intent = Intent(this, FindPasswordSetActivity::class.java)
        intent.putExtra("phone", moreUserInfo.phoneNumber)
        intent.putExtra("smId", smId)
        intent.putExtra("scode", verificationCode)
        intent.putExtra("userId", moreUserInfo.id)
        startActivityForResult(intent, 1000)
    }

    private fun requestForgetPassword() {
        // LinkedHashMap keeps the keys in insertion order in the JSON body, and a null smId is
        // sent as an empty string.
        val map: MutableMap<String, Any?> = LinkedHashMap()
        map["phonenum"] = phone
        map["scode"] = verificationCode
        map["smId"] = smId ?: ""
        map["type"] = 2;
        val requestBody = RetrofitUtils.getJsonRequestBody(map)
        compositeDisposable.add(
            RetrofitUtils.getInstance().forgetPassword(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A null or failed response shows replyMsg, while a success with null or empty
                    // resultData does nothing.
                    if (it != null && it.isSuccess) {
                        val resultData = it.resultData
                        if (!resultData.isNullOrEmpty()) {
                            // With several accounts the user picks one in the dialog. The dialog
                            // is built again for each such result, so it carries the current code
                            // and smId.
                            if (resultData.size > 1) {
                                //多个
                                switchAccountDialog = SwitchAccountDialog.Builder(resultData)
                                    .changePassword(verificationCode, smId ?: "")
                                    .build()
                                switchAccountDialog?.show(supportFragmentManager)
                            } else {
                                //单个
                                jumpToSet(resultData[0])
                            }
                        }
                    } else {
                        ToastUtils.showToast(this, it?.replyMsg ?: "")
                    }
                }, {
                    // Network and parsing errors end up here with a fixed message.
                    ToastUtils.showToast(this, "请求出错")
                })
        )
    }

    private fun sendAuthCode() {
        // Disposes everything held, including a running countdown and any pending forgetPassword
        // call, before starting the new request.
        compositeDisposable.clear()
        compositeDisposable.add(Observable.create { emitter: ObservableEmitter<GsonSimpleBean> ->
            val call = RetrofitUtils.getInstance().getFPVerifiCode(phone)
            // Disposing the subscription cancels the blocking Retrofit call if it has not been
            // cancelled yet.
            emitter.setCancellable { if (!call.isCanceled) call.cancel() }
            // execute() blocks, which is why the source is subscribed on the io scheduler; an
            // exception thrown here goes to the error callback.
            val response = call.execute()
            val body = response.body()
            if (body != null) {
                emitter.onNext(body)
            }
            // A null body is turned into an error, so the toast at the error branch is shown
            // instead of a silent stop.
            if (response.body() == null) {
                emitter.onError(NullPointerException("sendAuthCode error"))
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.isSuccess) {
                    // smId is stored before Next is recomputed, so a code typed before the reply
                    // now counts.
                    smId = it.resultData
                    binding.tvNext.isEnabled =
                        phone.length > 10 && verificationCode.length > 3
                                && !smId.isNullOrEmpty()
                    ToastUtils.showToast(this, getString(R.string.code_send_success))
                    handleSendAuthCodeUI()
                } else {
                    ToastUtils.showToast(this, it.replyMsg)
                }
            }, {
                ToastUtils.showToast(this, getString(R.string.request_error))
            })
        )
    }

    private fun handleSendAuthCodeUI() {
        //验证码
        binding.tvSend.isEnabled = false
        // Ticks start immediately and take(61) keeps values 0 to 60, so the label runs from (60s)
        // down to (0s) and then completes.
        compositeDisposable.add(Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(61)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                binding.tvSend.text =
                    resources.getString(R.string.re_get) + "(" + (60 - it) + "s)"
                binding.tvSend.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.gray_80
                    )
                )
            }, { }, {
                // On completion, after tick 60, the color and label are restored and Send works
                // again.
                binding.tvSend.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.orange_f7
                    )
                )
                binding.tvSend.setText(R.string.get_authcode)
                binding.tvSend.isEnabled = true
            })
        )
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from the set-password screen closes this one; cancelling it
        // leaves the user here.
        if (1000 == requestCode && resultCode == Activity.RESULT_OK) {
            //修改密码成功
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the request and countdown so their callbacks cannot touch the binding after
        // destruction.
        compositeDisposable.clear()
    }
}
