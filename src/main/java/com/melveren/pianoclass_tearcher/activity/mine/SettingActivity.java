/*
 * Settings menu that opens the language, feedback and about screens, and marks a new version when
 * the caller says so. It offers an account switch when the caller passes more than one linked
 * account. A switch posts the chosen user id to the switchAccount endpoint. On success it posts
 * destroyLogin on EventBus, installs the returned user and token, stores the phone and an MD5
 * login password, and restarts at MainActivity. Each request is kept in one CompositeDisposable
 * that is cleared in onDestroy.
 */
package com.melveren.pianoclass_tearcher.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.commonlib.base.GJHHelper;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.MainActivity;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.base.MyApplication;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;
import com.melveren.pianoclass_tearcher.view.SwitchAccountDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.androidframework.UtilsTool;
import ysgq.yuehyf.com.communication.entry.MoreUserInfo;
import ysgq.yuehyf.com.communication.entry.UserInfo;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * Settings, opened from the Mine tab with the extras "isNew" (a new version is out) and "moreAccount".
 */
public class SettingActivity extends BaseActivity {
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needCheckBle = false;
        setContentView(R.layout.activity_setting);
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        findViewById(R.id.rl_language).setOnClickListener(v -> openActivity(LanguageActivity.class));
        findViewById(R.id.rl_yijian).setOnClickListener(v -> openActivity(YijianActivity.class));
        findViewById(R.id.rl_about).setOnClickListener(v -> openActivity(AboutUsActivity.class));
        // isNew defaults to false, so callers that omit it leave the new-version mark hidden.
        findViewById(R.id.tv_new).setVisibility(getIntent().getBooleanExtra("isNew", false) ? View.VISIBLE : View.GONE);
        ArrayList<MoreUserInfo> accounts = getIntent().getParcelableArrayListExtra("moreAccount");
        // With a null list or a single account the switch row keeps its layout visibility and gets
        // no listener.
        if (accounts != null && accounts.size() > 1) {
            View switchAccount = findViewById(R.id.rl_switch_account);
            switchAccount.setVisibility(View.VISIBLE);
            // The dialog takes a Kotlin function, so the Java lambda has to return Unit.INSTANCE.
            switchAccount.setOnClickListener(v -> new SwitchAccountDialog.Builder(accounts).switchAccount(info -> {
                switchAccount(info);
                return Unit.INSTANCE;
            }).build().show(getSupportFragmentManager()));
        }
    }

    /**
     * Switches to the chosen account as IdentityVerifyActivity does, then starts the main screen.
     */
    private void switchAccount(MoreUserInfo info) {
        // LinkedHashMap keeps the fields in insertion order in the JSON body.
        Map<String, Object> requestMap = new LinkedHashMap<>();
        requestMap.put("switchType", 3);
        requestMap.put("deviceNo", SharedPreferencesUtils.getString("deviceToken"));
        requestMap.put("terminal", 3);
        requestMap.put("type", 1);
        requestMap.put("userId", info.getId());
        compositeDisposable.add(RetrofitUtils.getInstance().switchAccount(RetrofitUtils.getJsonRequestBody(requestMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfoData -> {
                    // A failed reply and a successful one without result data both end here, with
                    // the server's message and no change.
                    UserInfo userInfo = userInfoData.isSuccess() ? userInfoData.getResultData() : null;
                    if (userInfo == null) {
                        ToastUtils.showCenterToast(this, userInfoData.getReplyMsg());
                        return;
                    }
                    // destroyLogin goes out before the new user is set. The stored phone comes
                    // from the chosen entry, not from the reply.
                    EventBus.getDefault().post("destroyLogin");
                    MyApplication.getContext().setUserInfo(userInfo);
                    GJHHelper.initLanguage(this);
                    GlobalUtils.token = userInfo.getToken();
                    SharedPreferencesUtils.saveString("phone", info.getPhoneNumber());
                    // Same stored form as in ResetPasswordActivity: the MD5 of the password
                    // followed by the phone number.
                    SharedPreferencesUtils.saveString("password", UtilsTool.md5(userInfo.getPassword() + info.getPhoneNumber()));
                    ToastUtils.showToast(this, getString(R.string.login_tip_login_true));
                    // MainActivity receives the plain password from the reply as the password
                    // extra.
                    startActivity(new Intent(this, MainActivity.class).putExtra("password", userInfo.getPassword()));
                    finish();
                }, throwable -> ToastUtils.showCenterToast(this, getString(R.string.request_fail))));
    }

    @Override
    protected void onDestroy() {
        compositeDisposable.clear();
        super.onDestroy();
    }
}
