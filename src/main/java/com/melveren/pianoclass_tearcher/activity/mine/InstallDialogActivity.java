/*
 * Shows the new version's number and notes and lets the user install it. Sure installs the APK
 * directly when the file already exists. Otherwise Sure starts a single download tagged release,
 * unless a helper with that tag is already registered, and shows its progress on the Sure button.
 * Cancel cancels the tagged download and closes; it is hidden for a forced update, which also
 * ignores touches outside the window.
 */
package com.melveren.pianoclass_tearcher.activity.mine;

import android.os.Bundle;
import android.view.View;

import com.example.commonlib.base.BusEvent;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.databinding.DialogTestInstallBinding;
import com.melveren.pianoclass_tearcher.utils.DownLoadUtils;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.Serializable;

import ysgq.yuehyf.com.communication.download.AppDownLoadHelper;
import ysgq.yuehyf.com.communication.download.AppDownLoadManager;
import ysgq.yuehyf.com.communication.download.AppProgressListener;

/**
 * New-version dialog started by MineFragment and DownLoadUtils with the extras "file" (the APK, a
 * File or a path), "path" (its address), "cotent", "versionNum" and "isForceUpdate"; a forced
 * update cannot be cancelled. Sure installs the APK, or first downloads it and posts "appUpdate",
 * on which MineFragment checks its MD5 and installs it.
 */
public class InstallDialogActivity extends BaseActivity {
    private DialogTestInstallBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needCheckBle = false;
        binding = DialogTestInstallBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvDialogTitle.setText(getString(R.string.zhuhe_new_version, getIntent().getStringExtra("versionNum")));
        binding.tvDsc.setText(getIntent().getStringExtra("cotent"));
        // Only the exact string 1 marks the update as forced; a missing extra or any other value
        // leaves the dialog cancellable.
        boolean forced = "1".equals(getIntent().getStringExtra("isForceUpdate"));
        setFinishOnTouchOutside(!forced);
        binding.btnCancel.setVisibility(forced ? View.GONE : View.VISIBLE);
        binding.btnCancel.setOnClickListener(v -> {
            AppDownLoadManager.getInstance().cancelHelperByTag("release");
            finish();
        });
        Serializable extra = getIntent().getSerializableExtra("file");
        // A File extra is used as is; anything else is turned into a path with String.valueOf, so
        // a missing extra gives a file named null.
        File file = extra instanceof File ? (File) extra : new File(String.valueOf(extra));
        binding.btnSure.setOnClickListener(v -> {
            if (file.exists()) {
                DownLoadUtils.installApk(this, file);
                finish();
            } else if (AppDownLoadManager.getInstance().getHelperByTag("release") == null) {
                download(getIntent().getStringExtra("path"), file);
            }
        });
    }

    private void download(String url, File file) {
        new AppDownLoadHelper.Builder().setUrl(url).setPath(file.getPath()).setTag("release")
                .setDownLoadListener(new AppProgressListener() {
                    @Override
                    public void onStart() {
                        binding.btnSure.setText(R.string.downloading0);
                    }

                    @Override
                    public void update(long read, long count, boolean done) {
                        // The percentage is read divided by count, scaled by 100 in float and
                        // truncated: 512 of 2048 bytes shows 25%.
                        binding.btnSure.setText(getString(R.string.downloading) + (int) (read * 100.0F / count) + "%");
                    }

                    @Override
                    public void onCompleted() {
                        binding.btnSure.setText(R.string.download_finish);
                        // The dialog does not install the downloaded file itself; it posts
                        // appUpdate and closes, leaving the install to the event's subscriber.
                        EventBus.getDefault().post(new BusEvent("appUpdate"));
                        finish();
                    }

                    @Override
                    public void onError(String e) {
                        binding.btnSure.setText(R.string.download_error);
                        ToastUtils.showToast(InstallDialogActivity.this, getString(R.string.download_error));
                    }
                }).create().execute();
    }
}
