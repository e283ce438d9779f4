/*
 * Screen built in code: onCreate opens the default camera and shows a toast and finishes if that
 * fails; otherwise a preview fills the screen and a bottom button calls takePicture. The JPEG
 * callback writes the bytes to a file named with the current milliseconds, then starts the
 * confirmation screen and finishes. The camera field is set once in onCreate and shared by the
 * preview and the shutter.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.base.MyApplication;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;
import com.melveren.pianoclass_tearcher.view.CameraPreview;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Takes one photo of a score page with the back camera, saves it as a JPEG in the image folder and
 * hands its uri (extra savedUri) to PhoneSureByCameraXActivity for confirmation.
 */
public class CameraXActivity extends BaseActivity {
    private Camera camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Camera.open() returns the first back-facing camera or null; both a null result and
            // an exception lead to the failure path below.
            camera = Camera.open();
        } catch (Exception e) {
            camera = null;
        }
        if (camera == null) {
            ToastUtils.showToast(mContext, getString(R.string.open_camera_fail));
            finish();
            // The return stops view building, because finish() does not end onCreate by itself.
            return;
        }
        FrameLayout root = new FrameLayout(this);
        root.addView(new CameraPreview(this, camera));
        Button shot = new Button(this);
        shot.setText(R.string.ok);
        shot.setOnClickListener(v -> takePicture());
        root.addView(shot, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
    }

    private void takePicture() {
        // Only the JPEG callback is given; the shutter and raw callbacks are null.
        camera.takePicture(null, null, (data, cam) -> {
            File file = new File(MyApplication.getContext().getImgPathDir(), "camera" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
            } catch (Exception e) {
                ToastUtils.showToast(mContext, getString(R.string.open_camera_fail));
                // When the write fails, the toast shows, the activity stays open and no
                // confirmation screen starts.
                return;
            }
            Intent intent = new Intent(this, PhoneSureByCameraXActivity.class);
            intent.putExtra("savedUri", Uri.fromFile(file));
            startActivity(intent);
            finish();
        });
    }
}
