/*
 * Asks the user to confirm the sound-source download, then fetches the extras url with Retrofit.
 * The body is streamed to a temporary file on a background thread and renamed to yinyuan.zip only
 * after the copy finishes without an exception. The downloading flag blocks repeat taps while a
 * request is in flight and is cleared on each failure path, so Sure can retry. A finished download
 * shows a toast and closes the dialog.
 */
package com.melveren.pianoclass_tearcher.activity.dialog;

import android.os.Bundle;
import android.widget.TextView;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ysgq.yuehyf.com.communication.utils.FileUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * Offers the download of the sound source (extras url, size, md5) into voince/yinyuan.zip; the
 * calling screen unpacks it by md5 when it resumes.
 */
public class DownloadYinyuanDialogActivity extends BaseActivity {
    private TextView tvDsc;
    private boolean downloading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_test_install);
        setFinishOnTouchOutside(false);
        tvDsc = findViewById(R.id.tv_dsc);
        tvDsc.setText(getIntent().getStringExtra("size"));
        findViewById(R.id.btn_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.btn_sure).setOnClickListener(v -> download());
    }

    private void download() {
        if (downloading) {
            return;
        }
        downloading = true;
        tvDsc.setText(R.string.downloading_wait);
        File zip = new File(FileUtils.getFile(this, "voince") + "yinyuan.zip");
        RetrofitUtils.getInstance().downloadFileWithDynamicUrlSync(getIntent().getStringExtra("url")).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    // A non-2xx response or an empty body goes through onFailure, so every failure
                    // kind resets the flag and shows the same error text.
                    onFailure(call, new IllegalStateException("HTTP " + response.code()));
                    return;
                }
                // The read is moved off the callback thread, which Retrofit uses as the main
                // thread on Android, because reading the stream blocks until the whole file has
                // arrived.
                new Thread(() -> {
                    // Writing to a .tmp sibling and renaming afterwards keeps a half-written
                    // download from ever appearing under the final name.
                    File part = new File(zip.getPath() + ".tmp");
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) > 0) {
                            out.write(buf, 0, n);
                        }
                    } catch (Exception e) {
                        // On a read or write error the partial file is removed, and the failure is
                        // handled back on the main thread because onFailure changes the text view.
                        part.delete();
                        runOnUiThread(() -> onFailure(call, e));
                        return;
                    }
                    part.renameTo(zip);
                    runOnUiThread(() -> {
                        ToastUtils.showToast(mContext, getString(R.string.download_finish));
                        finish();
                    });
                }).start();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                downloading = false;
                tvDsc.setText(R.string.download_error);
            }
        });
    }
}
