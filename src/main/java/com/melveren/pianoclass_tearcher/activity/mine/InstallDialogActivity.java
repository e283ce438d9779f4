package com.melveren.pianoclass_tearcher.activity.mine;

import android.os.Bundle;
import android.view.View;

import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.databinding.DialogTestInstallBinding;

/**
 * New-version dialog started by MineFragment and DownLoadUtils with the extras "file", "path",
 * "cotent", "versionNum" and "isForceUpdate"; a forced update cannot be cancelled.
 */
public class InstallDialogActivity extends BaseActivity {
    private DialogTestInstallBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needCheckBle = false;
        binding = DialogTestInstallBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvDialogTitle.setText(getIntent().getStringExtra("versionNum"));
        binding.tvDsc.setText(getIntent().getStringExtra("cotent"));
        boolean forced = "1".equals(getIntent().getStringExtra("isForceUpdate"));
        binding.btnCancel.setVisibility(forced ? View.GONE : View.VISIBLE);
        binding.btnCancel.setOnClickListener(v -> finish());
    }
}
