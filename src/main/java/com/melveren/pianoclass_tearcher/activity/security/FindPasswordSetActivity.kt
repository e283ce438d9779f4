/*
 * Takes a new password for an account identified on an earlier screen and submits it through
 * sendNewPassword, which ResetPasswordNewActivity also calls. changePassword builds the account
 * map from the intent extras, turning a missing one into an empty string. It passes a callback
 * that sets the result and finishes. Subscriptions go into compositeDisposable, and onDestroy
 * clears it so a reply arriving later runs no callback.
 */
package com.melveren.pianoclass_tearcher.activity.security

import android.app.Activity
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText
import com.example.commonlib.setOnDelayClickListener
import com.melveren.pianoclass_tearcher.R
import com.melveren.pianoclass_tearcher.base.BaseActivity
import com.melveren.pianoclass_tearcher.databinding.ActivityFindPasswordSetBinding
import com.melveren.pianoclass_tearcher.utils.MD5Util
import com.melveren.pianoclass_tearcher.utils.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import ysgq.yuehyf.com.communication.utils.RetrofitUtils

/**
 * Last step of password recovery: the account (extras phone, smId, scode, userId from
 * FindPasswordActivity) gets a new password; RESULT_OK tells the caller to close too.
 */
class FindPasswordSetActivity : BaseActivity() {
    private lateinit var binding: ActivityFindPasswordSetBinding
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFindPasswordSetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.includeTitle.toolbarTitle.text = getString(R.string.forget_pwd)
        binding.includeTitle.llBack.setOnDelayClickListener { finish() }
        binding.cbHintPwd.setOnCheckedChangeListener { _, checked -> showPassword(binding.etNewPassword, checked) }
        binding.tvNext.setOnDelayClickListener { changePassword() }
    }

    private fun changePassword() {
        // The map is mutable because sendNewPassword adds password and type to it; linkedMapOf
        // keeps the keys in insertion order.
        val account = linkedMapOf<String, Any?>(
            "phonenum" to (intent.getStringExtra("phone") ?: ""),
            "scode" to (intent.getStringExtra("scode") ?: ""),
            "smId" to (intent.getStringExtra("smId") ?: ""),
            "userId" to (intent.getStringExtra("userId") ?: "")
        )
        sendNewPassword(this, compositeDisposable, account, binding.etNewPassword.text.toString()) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun showPassword(editText: EditText, show: Boolean) {
            editText.transformationMethod = if (show) HideReturnsTransformationMethod.getInstance()
            else PasswordTransformationMethod.getInstance()
            // Moves the cursor to the end of the text after the mask changes, so typing continues
            // there.
            editText.setSelection(editText.text.length)
        }

        /**
         * Sends the account's new password once it is strong enough; done runs when the server
         * takes it.
         */
        @JvmStatic
        fun sendNewPassword(activity: Activity, disposables: CompositeDisposable, account: MutableMap<String, Any?>, password: String, done: () -> Unit) {
            // A password that MD5Util.isStrongPwd rejects stops here with a toast. No request is
            // sent and done is not called, so the screen stays open for another try.
            if (!MD5Util.isStrongPwd(password)) {
                ToastUtils.showToast(activity, activity.getString(R.string.account_password_rule))
                return
            }
            // These go into the caller's map itself; type is 2 for both screens that call this.
            account["password"] = password
            account["type"] = 2
            disposables.add(
                RetrofitUtils.getInstance().changePasswordByMoreAccount(RetrofitUtils.getJsonRequestBody(account))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // replyMsg is shown whatever the outcome; only a success runs done, on the
                        // main thread because of observeOn.
                        ToastUtils.showToast(activity, it.replyMsg)
                        if (it.isSuccess) done()
                    }, {
                        // Any error from the request ends with a generic message and leaves the
                        // screen open.
                        ToastUtils.showToast(activity, activity.getString(R.string.request_error))
                    })
            )
        }
    }
}
