/*
 * Shows a blocking round progress bar whose value can be pushed from any thread. updateProgress
 * clamps the value, stores it in a field and posts the view update to the main looper. onCreate
 * reads the same field, so a value set before the dialog is shown still appears once the view
 * exists.
 */
package com.melveren.pianoclass_tearcher.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.melveren.pianoclass_tearcher.databinding.DialogUpfileProgressBinding;

/**
 * Non-cancelable dialog with a round progress bar for a running download. updateProgress may be
 * called from any thread.
 */
public class DownloadProgressDialog extends Dialog {
    private DialogUpfileProgressBinding binding;
    /**
     * Bound to the main looper, so posted updates touch the views on the UI thread whatever thread
     * calls updateProgress.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int progress;

    public DownloadProgressDialog(@NonNull Context context) {
        super(context);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogUpfileProgressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        binding.ivRecoder.setMaxValues(100);
        binding.ivRecoder.setCurrentValues(progress);
    }

    /**
     * @param progress percent, 0 to 100
     */
    public void updateProgress(int progress) {
        // Clamped to 0..100 to match the max of 100 set in onCreate: 150 becomes 100 and -5
        // becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        mainHandler.post(() -> {
            // binding stays null until onCreate runs; the posted update is then skipped, and
            // onCreate applies the stored value instead.
            if (binding != null) {
                binding.ivRecoder.setCurrentValues(this.progress);
            }
        });
    }
}
