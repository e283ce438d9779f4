package com.melveren.pianoclass_tearcher.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.melveren.pianoclass_tearcher.activity.dialog.WifiConnectDialogActivity;
import com.melveren.pianoclass_tearcher.databinding.DialogShowactivityBinding;

/**
 * Tip shown before recording: connect the piano first, or start recording at once. Ticking the
 * box stores need_record_tip=false in the "normal_setting" preferences, so the tip is not shown
 * again.
 */
public class RecordDialog extends Dialog {
    private final Activity mActivity;
    private View.OnClickListener recordListener;

    public RecordDialog(@NonNull Activity activity) {
        super(activity);
        this.mActivity = activity;
    }

    /**
     * Listener for the "start recording" button; the dialog closes before it runs.
     */
    public void bindListener(View.OnClickListener listener) {
        this.recordListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogShowactivityBinding binding = DialogShowactivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        binding.checked.setOnCheckedChangeListener((buttonView, isChecked) ->
                mActivity.getSharedPreferences("normal_setting", Context.MODE_PRIVATE).edit()
                        .putBoolean("need_record_tip", !isChecked).apply());
        binding.noconnect.setOnClickListener(v -> dismiss());
        binding.connect.setOnClickListener(v -> {
            dismiss();
            mActivity.startActivity(new Intent(mActivity, WifiConnectDialogActivity.class));
        });
        binding.startrecord.setOnClickListener(v -> {
            dismiss();
            if (recordListener != null) {
                recordListener.onClick(v);
            }
        });
    }
}
