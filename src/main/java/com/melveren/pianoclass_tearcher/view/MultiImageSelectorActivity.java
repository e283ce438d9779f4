/*
 * Hosts the picture grid fragment and turns its picks into an activity result. The caller's extras
 * are copied into the fragment's arguments, defaulting to nine pictures, multi mode and a camera
 * cell. The fragment calls back into this activity, which either finishes with the path list or,
 * for a single pick, first goes through the crop screen and finishes with the cropped path when
 * that returns.
 */
package com.melveren.pianoclass_tearcher.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.base.MyApplication;
import com.melveren.pianoclass_tearcher.bean.Image;
import com.melveren.pianoclass_tearcher.eventbus.PicEvent;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Picks pictures for the caller. Extras: show_camera, max_select_count, select_count_mode (0 one
 * picture, 1 several), default_list. The paths come back under select_result; a single pick is
 * cropped first when CropImageActivity.type is 0. A photo taken with the camera reaches the caller
 * as a PicEvent instead, and then this screen closes.
 */
public class MultiImageSelectorActivity extends BaseActivity implements MultiImageSelectorFragment.Callback {
    private static final int REQUEST_CROP = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default);
        findViewById(R.id.commit).setOnClickListener(v -> onSelectConfirm());
        // Runs only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and adding another would stack a second grid.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putInt("max_select_count", getIntent().getIntExtra("max_select_count", 9));
            args.putInt("select_count_mode", getIntent().getIntExtra("select_count_mode", 1));
            args.putBoolean("show_camera", getIntent().getBooleanExtra("show_camera", true));
            args.putStringArrayList("default_list", getIntent().getStringArrayListExtra("default_list"));
            MultiImageSelectorFragment fragment = new MultiImageSelectorFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.image_grid, fragment).commit();
        }
    }

    @Override
    public void onSingleImageSelected(String path) {
        // The crop result comes back in onActivityResult under REQUEST_CROP, so this branch
        // returns without finishing.
        if (CropImageActivity.type == 0) {
            Intent intent = new Intent(this, CropImageActivity.class);
            intent.putExtra("uri", Uri.fromFile(new File(path)));
            intent.putExtra("cropPath", MyApplication.getContext().getImgPathDir());
            startActivityForResult(intent, REQUEST_CROP);
            return;
        }
        ArrayList<String> result = new ArrayList<>();
        result.add(path);
        finishWith(result);
    }

    @Override
    public void onSelectConfirm() {
        ArrayList<String> result = new ArrayList<>();
        // Reads the fragment's static selection list. With nothing selected the confirm does
        // nothing and the screen stays open.
        for (Image image : MultiImageSelectorFragment.selectImages) {
            result.add(image.path);
        }
        if (result.size() > 0) {
            finishWith(result);
        }
    }

    /**
     * Protected so a subclass can act on the paths before the result is set and the screen closes.
     */
    protected void finishWith(ArrayList<String> result) {
        Intent data = new Intent();
        data.putStringArrayListExtra("select_result", result);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled crop, or one that returns no data, leaves the picker open for another
        // choice.
        if (requestCode == REQUEST_CROP && resultCode == RESULT_OK && data != null) {
            ArrayList<String> result = new ArrayList<>();
            result.add(data.getStringExtra("crop_path"));
            finishWith(result);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PicEvent event) {
        // Any other event type is ignored.
        if (event.type == 1) {
            finish();
        }
    }
}
