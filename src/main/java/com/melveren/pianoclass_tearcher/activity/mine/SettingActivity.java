package com.melveren.pianoclass_tearcher.activity.mine;

import android.os.Bundle;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.base.BaseActivity;

/**
 * Settings, opened from the Mine tab with the extras "isNew" (a new version is out) and "moreAccount".
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needCheckBle = false;
        setContentView(R.layout.activity_setting);
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        findViewById(R.id.rl_language).setOnClickListener(v -> openActivity(LanguageActivity.class));
        findViewById(R.id.rl_yijian).setOnClickListener(v -> openActivity(YijianActivity.class));
        findViewById(R.id.rl_about).setOnClickListener(v -> openActivity(AboutUsActivity.class));
    }
}
