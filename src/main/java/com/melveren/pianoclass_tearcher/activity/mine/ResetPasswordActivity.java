/*
 * Checks the old password, the new one and its repeat on the device, then sends the change with
 * the user id from GlobalUtils. The checks run in order: both fields filled, repeat matches, new
 * password strong. The first one that fails shows its toast and nothing is sent. On a successful
 * reply the stored login password is replaced by an MD5 of the new password with the saved phone
 * appended, and the screen closes. Any other reply shows the server's message and keeps the screen
 * open.
 */
package com.melveren.pianoclass_tearcher.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.databinding.ActivityResetPasswordBinding;
import com.melveren.pianoclass_tearcher.utils.MD5Util;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.androidframework.UtilsTool;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * Change the password of the logged-in user (offered by MainActivity for weak passwords): old
 * password, new one twice.
 */
public class ResetPasswordActivity extends BaseActivity {
    private ActivityResetPasswordBinding binding;
    /**
     * Holds the password request so onDestroy can dispose it; it stays null until a submit passes
     * every check.
     */
    private Disposable request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityResetPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.top.llBack.setOnClickListener(v -> finish());
        binding.tvSubmit.setOnClickListener(v -> submit());
    }

    private void submit() {
        String oldPassword = binding.etOldNumber.getText().toString();
        String newPassword = binding.etNewNumber.getText().toString();
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword)) {
            ToastUtils.showToast(this, getString(R.string.account_enter_password));
            return;
        }
        // Only the new field is compared with its repeat, so an empty repeat under a filled new
        // password fails here.
        if (!newPassword.equals(binding.etNewConfirmNumber.getText().toString())) {
            ToastUtils.showToast(this, getString(R.string.account_new_passwords_differ));
            return;
        }
        if (!MD5Util.isStrongPwd(newPassword)) {
            ToastUtils.showToast(this, getString(R.string.account_new_password_weak));
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("userId", GlobalUtils.uid);
        params.put("oldPassword", oldPassword);
        params.put("newPassword", newPassword);
        // The call runs on the io scheduler and its result is observed on the main thread, where
        // the toasts and finish happen.
        request = RetrofitUtils.getInstance().changeUserPasswordOnLogin(RetrofitUtils.getJsonRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        String phone = SharedPreferencesUtils.getString("phone");
                        // Stored in the same form SettingActivity uses after an account switch:
                        // for new password abc123 and phone 555, the value is the MD5 of
                        // abc123555.
                        SharedPreferencesUtils.saveString("password", UtilsTool.md5(newPassword + phone));
                        ToastUtils.showToast(this, bean.getReplyMsg());
                        finish();
                    } else {
                        ToastUtils.showToast(this, bean.getReplyMsg());
                    }
                }, throwable -> ToastUtils.showToast(this, getString(R.string.request_fail)));
    }

    @Override
    protected void onDestroy() {
        if (request != null) {
            request.dispose();
        }
        super.onDestroy();
    }
}
