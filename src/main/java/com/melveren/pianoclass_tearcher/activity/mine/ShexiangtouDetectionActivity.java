package com.melveren.pianoclass_tearcher.activity.mine;

import android.os.Bundle;
import android.widget.CheckBox;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.databinding.ActivityShexiangtouBinding;

/**
 * Camera check, opened from the camera guide: four steps, one dot each; the right button passes
 * the current step (the last one closes the screen), the left one goes back a step.
 */
public class ShexiangtouDetectionActivity extends BaseActivity {
    private ActivityShexiangtouBinding binding;
    private CheckBox[] dots;
    int step;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needCheckBle = false;
        binding = ActivityShexiangtouBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        dots = new CheckBox[]{binding.ivDian1, binding.ivDian2, binding.ivDian3, binding.ivDian4};
        binding.tvTitle.setText(R.string.cam_check);
        binding.ivClose.setOnClickListener(v -> finish());
        binding.btnRight.setOnClickListener(v -> {
            if (step == dots.length - 1) {
                finish();
            } else {
                showStep(step + 1);
            }
        });
        binding.btnLeft.setOnClickListener(v -> {
            if (step == 0) {
                finish();
            } else {
                showStep(step - 1);
            }
        });
        showStep(0);
    }

    private void showStep(int step) {
        this.step = step;
        for (int i = 0; i < dots.length; i++) {
            dots[i].setChecked(i <= step);
        }
    }
}
