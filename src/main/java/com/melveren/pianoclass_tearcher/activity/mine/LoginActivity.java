/*
 * Lets a teacher sign in with phone and password or with phone and SMS code. Each switch replaces
 * the whole content view with the other layout and rebinds its listeners. Both paths validate
 * input with checkInput and share LoginCallback. On success LoginCallback stores the user in the
 * application, saves the phone and a hashed password, and starts MainActivity. Code login relies
 * on sendCode having stored the server's smId first. onDestroy cancels the countdown timer and the
 * pending code request.
 */
package com.melveren.pianoclass_tearcher.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.example.commonlib.base.GJHHelper;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.MainActivity;
import com.melveren.pianoclass_tearcher.activity.security.FindPasswordActivity;
import com.melveren.pianoclass_tearcher.activity.web.HtmlActivity;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.databinding.ActivityCodeLogin311Binding;
import com.melveren.pianoclass_tearcher.databinding.ActivityLogin311Binding;
import com.melveren.pianoclass_tearcher.utils.IntentSpan;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;
import com.melveren.pianoclass_tearcher.view.ChangeServiceDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.androidframework.UtilsTool;
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean;
import ysgq.yuehyf.com.communication.bean.GsonUserInfoBean;
import ysgq.yuehyf.com.communication.entry.UserInfo;
import ysgq.yuehyf.com.communication.manager.APIManager;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * Log in with phone and password (activity_login_311) or phone and SMS code
 * (activity_code_login_311); the two links switch between them. On success the user is stored the
 * way WelcomeActivity and MainActivity read it, and the main screen opens.
 */
public class LoginActivity extends BaseActivity {
    private ActivityLogin311Binding passwordBinding;
    private ActivityCodeLogin311Binding codeBinding;
    /**
     * Server id returned with the SMS code; it starts empty, so a code login without a successful
     * send posts an empty string.
     */
    private String smId = "";
    private CountDownTimer codeTimer;
    private Call<GsonSimpleBean> codeCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needCheckBle = false;
        showPasswordLogin();
    }

    private void showPasswordLogin() {
        // Each switch inflates a fresh binding, so text typed on the other screen is lost; the
        // phone field is refilled from the saved preference, not from what was typed.
        passwordBinding = ActivityLogin311Binding.inflate(getLayoutInflater());
        setContentView(passwordBinding.getRoot());
        passwordBinding.etLoginPhone.setText(SharedPreferencesUtils.getString("phone"));
        setAgreementLinks(passwordBinding.tvXieyi);
        // Shows the current server address; the change-service callback here only updates this
        // label.
        passwordBinding.tvServiceName.setText(GlobalUtils.baseUrl);
        passwordBinding.ivDelete.setOnClickListener(v -> passwordBinding.etLoginPhone.setText(""));
        passwordBinding.ivDeleteWord.setOnClickListener(v -> passwordBinding.etLoginPassword.setText(""));
        passwordBinding.tvCodeLogin.setOnClickListener(v -> showCodeLogin());
        passwordBinding.tvSend.setOnClickListener(v -> openActivity(FindPasswordActivity.class));
        passwordBinding.rlLoginChangeService.setOnClickListener(v -> {
            ChangeServiceDialog dialog = new ChangeServiceDialog();
            dialog.setDialogCallBack(url -> passwordBinding.tvServiceName.setText(url));
            dialog.show(getSupportFragmentManager(), "ChangeServiceDialog");
        });
        passwordBinding.btnLogin.setOnClickListener(v -> {
            String phone = passwordBinding.etLoginPhone.getPhoneText();
            String password = passwordBinding.etLoginPassword.getText().toString();
            if (!checkInput(phone, password, passwordBinding.isagree.isChecked())) {
                return;
            }
            // The request carries the MD5 of the password followed by the phone, the same form
            // that is saved to preferences on success.
            String signed = UtilsTool.md5(password + phone);
            RetrofitUtils.getInstance().loginPad(phone, signed, 2, 3, SharedPreferencesUtils.getString("deviceToken"))
                    .enqueue(new LoginCallback(phone, password));
        });
    }

    private void showCodeLogin() {
        codeBinding = ActivityCodeLogin311Binding.inflate(getLayoutInflater());
        setContentView(codeBinding.getRoot());
        codeBinding.etLoginPhone.setText(SharedPreferencesUtils.getString("phone"));
        setAgreementLinks(codeBinding.tvXieyi);
        codeBinding.ivDelete.setOnClickListener(v -> codeBinding.etLoginPhone.setText(""));
        codeBinding.tvPasswordLogin.setOnClickListener(v -> showPasswordLogin());
        codeBinding.tvSend.setOnClickListener(v -> sendCode(codeBinding.etLoginPhone.getPhoneText()));
        codeBinding.btnLogin.setOnClickListener(v -> {
            String phone = codeBinding.etLoginPhone.getPhoneText();
            String code = codeBinding.etLoginPassword.getText().toString();
            if (!checkInput(phone, code, codeBinding.isagree.isChecked())) {
                return;
            }
            // smId from the last successful sendCode goes with the code; password is passed as
            // null, so LoginCallback takes the one in the returned user info.
            RetrofitUtils.getInstance().codeLogin(phone, code, smId, 2).enqueue(new LoginCallback(phone, null));
        });
    }

    /**
     * Checks phone, then secret (the password or the SMS code), then the agreement box, and toasts
     * only the first problem found.
     */
    private boolean checkInput(String phone, String secret, boolean agreed) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(this, getString(R.string.login_tip_phone));
            return false;
        }
        if (TextUtils.isEmpty(secret)) {
            ToastUtils.showToast(this, getString(R.string.login_tip_password_or_code));
            return false;
        }
        if (!agreed) {
            ToastUtils.showToast(this, getString(R.string.login_tip_agree_first, getString(R.string.fwxy), getString(R.string.yszc1)));
            return false;
        }
        return true;
    }

    /**
     * Links the service agreement and privacy policy phrases of the agreement line to their pages.
     */
    private void setAgreementLinks(TextView tv) {
        SpannableString text = new SpannableString(tv.getText());
        linkPhrase(text, getString(R.string.fwxy), APIManager.H5_HOST + "sys/agreement.html");
        linkPhrase(text, getString(R.string.yszc1), APIManager.H5_HOST + "sys/privacys.html");
        tv.setText(text);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void linkPhrase(SpannableString text, String phrase, String url) {
        // Only the first occurrence of the phrase is linked, and a phrase missing from the
        // localized text is skipped instead of failing.
        int start = text.toString().indexOf(phrase);
        if (start < 0) {
            return;
        }
        Intent intent = new Intent(this, HtmlActivity.class);
        intent.putExtra("remarks", url);
        text.setSpan(new IntentSpan(intent), start, start + phrase.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Disables the send button at once so repeat taps cannot issue parallel requests; it is
     * enabled again on a failed reply, on an error or when the countdown ends.
     */
    private void sendCode(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast(this, getString(R.string.login_tip_phone));
            return;
        }
        codeBinding.tvSend.setEnabled(false);
        codeCall = RetrofitUtils.getInstance().getAVerifiCode(phone);
        codeCall.enqueue(new Callback<GsonSimpleBean>() {
            @Override
            public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {
                GsonSimpleBean bean = response.body();
                // Reply code 0 counts as sent, and resultData carries the smId that codeLogin
                // needs.
                if (bean != null && "0".equals(bean.getReplyCode())) {
                    smId = bean.getResultData();
                    ToastUtils.showToast(LoginActivity.this, getString(R.string.code_send_success));
                    startCodeCountDown();
                } else {
                    codeBinding.tvSend.setEnabled(true);
                    ToastUtils.showToast(LoginActivity.this, bean == null ? getString(R.string.request_error) : bean.getReplyMsg());
                }
            }

            @Override
            public void onFailure(Call<GsonSimpleBean> call, Throwable t) {
                // A call cancelled in onDestroy also lands here, and returning early avoids
                // touching the views of a closed screen.
                if (call.isCanceled()) {
                    return;
                }
                codeBinding.tvSend.setEnabled(true);
                ToastUtils.showToast(LoginActivity.this, getString(R.string.request_error));
            }
        });
    }

    private void startCodeCountDown() {
        // Runs sixty seconds, ticking every second; the label shows whole seconds left, so 59500
        // ms remaining reads 59s.
        codeTimer = new CountDownTimer(60_000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                codeBinding.tvSend.setText(getString(R.string.re_get) + "(" + millisUntilFinished / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                codeBinding.tvSend.setText(R.string.get_authcode);
                codeBinding.tvSend.setEnabled(true);
            }
        }.start();
    }

    /**
     * password is what the user typed (null for code login, where the stored one comes back in the
     * user info); MainActivity gets it to warn about weak passwords.
     */
    private class LoginCallback implements Callback<GsonUserInfoBean> {
        private final String phone;
        private final String password;

        LoginCallback(String phone, String password) {
            this.phone = phone;
            this.password = password;
        }

        @Override
        public void onResponse(Call<GsonUserInfoBean> call, Response<GsonUserInfoBean> response) {
            GsonUserInfoBean bean = response.body();
            // A missing body, an unsuccessful flag and missing user data are treated alike; the
            // toast shows the server's message whenever a body exists.
            if (bean == null || !bean.isSuccess() || bean.getResultData() == null) {
                ToastUtils.showToast(LoginActivity.this, bean == null ? getString(R.string.request_fail) : bean.getReplyMsg());
                return;
            }
            UserInfo userInfo = bean.getResultData();
            String plain = password != null ? password : userInfo.getPassword();
            application.setUserInfo(userInfo);
            GJHHelper.initLanguage(LoginActivity.this);
            SharedPreferencesUtils.saveString("phone", phone);
            // Saves the same MD5 form that password login sends: password abc with phone 123
            // hashes the string abc123.
            SharedPreferencesUtils.saveString("password", UtilsTool.md5(plain + phone));
            ToastUtils.showToast(LoginActivity.this, getString(R.string.login_tip_login_true));
            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
            intent.putExtra("password", plain);
            startActivity(intent);
            finish();
        }

        @Override
        public void onFailure(Call<GsonUserInfoBean> call, Throwable t) {
            ToastUtils.showToast(LoginActivity.this, getString(R.string.request_fail));
        }
    }

    @Override
    public void OnMainEvent(String msg) {
        // A destroyLogin message finishes this screen; every other message is ignored.
        if ("destroyLogin".equals(msg)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps the timer from writing to the binding after the screen is gone;
        // cancelling the code call routes it to onFailure, where the isCanceled check returns
        // early.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
        if (codeCall != null) {
            codeCall.cancel();
        }
        super.onDestroy();
    }
}
