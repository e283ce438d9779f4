/*
 * Inflates the audio and video settings layout through data binding and clears needCheckBle. No
 * listeners are attached here, so the layout's views keep whatever behaviour they define
 * themselves.
 */
package com.melveren.pianoclass_tearcher.activity.mine;

import android.os.Bundle;

import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.databinding.ActivitySettingYinshipinBinding;

/**
 * Audio and video settings, opened from the Mine tab (activity_setting_yinshipin).
 */
public class SettingYinShipinActivity extends BaseActivity {
    private ActivitySettingYinshipinBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needCheckBle = false;
        binding = ActivitySettingYinshipinBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
