/*
 * Shows the system settings layout through data binding and clears needCheckBle before the layout
 * is set. Its one handler opens ShexiangtoushuomingActivity from the camera row.
 */
package com.melveren.pianoclass_tearcher.activity.mine;

import android.os.Bundle;

import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.databinding.ActivitySettingXitongBinding;

/**
 * System settings, opened from the Mine tab (activity_setting_xitong).
 */
public class SettingXitongActivity extends BaseActivity {
    private ActivitySettingXitongBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needCheckBle = false;
        binding = ActivitySettingXitongBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.rlShexiangtou.setOnClickListener(v -> openActivity(ShexiangtoushuomingActivity.class));
    }
}
