package com.melveren.pianoclass_tearcher.activity;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;
import com.melveren.pianoclass_tearcher.utils.VideoHelp;

import ysgq.yuehyf.com.communication.utils.GlobalUtils;

/**
 * Landscape player of demonstration and material videos ("videopath", "midipath"). "isLoop" plays
 * them over and over; class-instruction videos ("isClassinstr") keep the video's own sound at full
 * volume even with a piano connected. "focusfull" (default true) keeps the player full screen only.
 */
public class PlayVideoActivityLand extends BaseActivity {
    private VideoHelp videoHelp;
    private String videopath;
    private String midipath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalUtils.goLandscape = true;
        setContentView(R.layout.activity_play_midi);
        ButterKnife.bind(this);
        videopath = getIntent().getStringExtra("videopath");
        midipath = getIntent().getStringExtra("midipath");
        if (TextUtils.isEmpty(videopath)) {
            ToastUtils.showToast(mContext, getString(R.string.vedio_play_error));
            finish();
        }
    }

    /**
     * A new player on every start, since onStop stops the previous one.
     */
    @Override
    public void onStart() {
        super.onStart();
        videoHelp = new VideoHelp(mContext, videopath, midipath, 0, getIntent().getBooleanExtra("isLoop", false));
        videoHelp.setOnlyFullScreen(getIntent().getBooleanExtra("focusfull", true));
        if (getIntent().getBooleanExtra("isClassinstr", false)) {
            videoHelp.setdengtiaoVs();
        } else {
            videoHelp.setvs();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (videoHelp != null) videoHelp.stopPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            application.getService().getMyNetMidiDevice().sendStop();
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        if (videoHelp == null || !videoHelp.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.iv_play_close)
    public void onViewClicked() {
        finish();
    }

    /**
     * The same player for a portrait screen.
     */
    public static class PlayVideoActivityPortrait extends PlayVideoActivityLand {
    }
}
