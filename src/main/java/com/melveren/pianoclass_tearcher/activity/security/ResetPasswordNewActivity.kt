/*
 * Requests an SMS code for the typed phone number and uses it to set a new password on a single
 * screen. sendCode asks the server for a code and keeps the returned smId. changePassword needs
 * the phone, the typed code and that smId before handing them to
 * FindPasswordSetActivity.sendNewPassword, which checks the password and posts the change.
 * onDestroy stops the countdown, the pending code call and the password request.
 */
package com.melveren.pianoclass_tearcher.activity.security

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import com.example.commonlib.setOnDelayClickListener
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.base.BaseActivity
import com.melveren.pianoclass_tearcher.databinding.ActivityRegisterBinding
import com.melveren.pianoclass_tearcher.utils.ToastUtils
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

/**
 * Route /app/ResetPasswordNewActivity: set a new password with phone and SMS code on one screen
 * (activity_register).
 */
class ResetPasswordNewActivity : BaseActivity() {
    private lateinit var binding: ActivityRegisterBinding
    private val compositeDisposable = CompositeDisposable()
    /**
     * Stays empty until a code request succeeds, so changePassword refuses to submit before then.
     */
    private var smId = ""
    private var timer: CountDownTimer? = null
    /**
     * Kept so onDestroy can cancel a code request that is still in flight.
     */
    private var codeCall: Call<GsonSimpleBean>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivDelete.setOnClickListener { binding.etPhone.setText("") }
        binding.ivDeleteWord.setOnClickListener { binding.etPassword.setText("") }
        binding.cbHintPwd.setOnCheckedChangeListener { _, checked ->
            FindPasswordSetActivity.showPassword(binding.etPassword, checked)
        }
        binding.tvSend.setOnDelayClickListener(1000L) { sendCode() }
        binding.btnNext.setOnDelayClickListener { changePassword() }
    }

    private fun sendCode() {
        val phone = binding.etPhone.phoneText
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(this, getString(R.string.login_tip_phone))
            return
        }
        // Disabled before the call so another tap cannot start a second request. Each failure path
        // below enables it again; after a success it comes back only when the countdown ends.
        binding.tvSend.isEnabled = false
        val call = RetrofitUtils.getInstance().getFPVerifiCode(phone)
        codeCall = call
        call.enqueue(object : Callback<GsonSimpleBean> {
            override fun onResponse(call: Call<GsonSimpleBean>, response: Response<GsonSimpleBean>) {
                val bean = response.body()
                if (bean != null && bean.isSuccess) {
                    // A successful reply without resultData leaves smId empty, and changePassword
                    // then refuses the form.
                    smId = bean.resultData ?: ""
                    ToastUtils.showToast(this@ResetPasswordNewActivity, getString(R.string.code_send_success))
                    startCountDown()
                } else {
                    binding.tvSend.isEnabled = true
                    ToastUtils.showToast(this@ResetPasswordNewActivity, bean?.replyMsg ?: getString(R.string.request_error))
                }
            }

            override fun onFailure(call: Call<GsonSimpleBean>, t: Throwable) {
                // A call cancelled by onDestroy also lands here; returning early keeps it from
                // touching the views of a destroyed screen.
                if (call.isCanceled) return
                binding.tvSend.isEnabled = true
                ToastUtils.showToast(this@ResetPasswordNewActivity, getString(R.string.request_error))
            }
        })
    }

    private fun startCountDown() {
        timer = object : CountDownTimer(60_000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // With 45,300 ms left the label reads the re_get text followed by (45s), because
                // the division truncates.
                binding.tvSend.text = getString(R.string.re_get) + "(" + millisUntilFinished / 1000 + "s)"
            }

            override fun onFinish() {
                binding.tvSend.setText(R.string.get_authcode)
                binding.tvSend.isEnabled = true
            }
        }.start()
    }

    private fun changePassword() {
        val phone = binding.etPhone.phoneText
        val code = binding.etAuthCode.text.toString()
        val password = binding.etPassword.text.toString()
        // The password is checked later by sendNewPassword; a missing phone, code or smId all show
        // the same phone hint.
        if (phone.isEmpty() || code.isEmpty() || smId.isEmpty()) {
            ToastUtils.showToast(this, getString(R.string.login_tip_phone))
            return
        }
        val account = linkedMapOf<String, Any?>("phonenum" to phone, "scode" to code, "smId" to smId)
        // No result is set here; a success only closes this screen.
        FindPasswordSetActivity.sendNewPassword(this, compositeDisposable, account, password) { finish() }
    }

    override fun onDestroy() {
        timer?.cancel()
        codeCall?.cancel()
        compositeDisposable.clear()
        super.onDestroy()
    }
}
