/*
 * Shows a video in a dialog-styled activity. Setup runs through the timing proxy: it reads the
 * video path, MIDI path and piano type from the intent, closes with a toast when the video path is
 * empty, hides the finish control and sizes the video box to 16:9 of the screen width. A new
 * VideoHelp is built in each onStart and stopped in each onStop. Back presses go to the helper
 * first, and onDestroy sends a stop to the network MIDI device.
 */
package com.melveren.pianoclass_tearcher.activity.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;
import com.melveren.pianoclass_tearcher.utils.UmengUtils;
import com.melveren.pianoclass_tearcher.utils.VideoHelp;

import ysgq.yuehyf.com.androidframework.ScreenUtil;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

public class DialogPlayVideoActivity extends BaseActivity {
    private String videopath;

    private String midipath;

    private VideoHelp videoHelp;

    @BindView(R.id.app_video_top_box)
    View app_video_top_box;
    @BindView(R.id.app_video_finish)
    View app_video_finish;
    private int pianoType;

    /**
     * Called only by the proxy, which times it; it makes the single super.onCreate call for this
     * activity.
     */
    final void onCreate$original(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the shared static goLandscape flag before the layout is inflated.
        GlobalUtils.goLandscape = true;
        setContentView(R.layout.activity_dialog_video);
        ButterKnife.bind(this);
        videopath = getIntent().getStringExtra("videopath");
        midipath = getIntent().getStringExtra("midipath");
        pianoType = getIntent().getIntExtra("pianoType", 0);

        // finish() does not return from this method, so the view setup below still runs when the
        // path is empty.
        if(TextUtils.isEmpty(videopath)){
            ToastUtils.showToast(mContext, getString(R.string.vedio_play_error));
            finish();
        }

        // Taps outside the dialog window do not close it; only the close button or back does.
        setFinishOnTouchOutside(false);
        findViewById(R.id.iv_play_close).setVisibility(View.VISIBLE);
        app_video_finish.setVisibility(View.GONE);
        app_video_top_box.setBackgroundResource(R.color.transition);

        int screenWidth = ScreenUtil.getScreenWidth(mContext);
        // Multiplying before dividing keeps integer division close: a 1080-pixel width gives 9720
        // / 16 = 607 pixels of height.
        int height = 9 * screenWidth / 16;
        ScreenUtil.setWH(findViewById(R.id.app_video_box), screenWidth, height);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Built from the intent values stored during setup, so each return to the foreground gets
        // a fresh helper for the same video and MIDI paths.
        videoHelp = new VideoHelp(mContext, videopath, midipath, pianoType, true);
        videoHelp.setLefVol(100);
        videoHelp.setDialog(true);
    }




    @Override
    public void onStop() {
        super.onStop();
        // Stops playback whenever the activity leaves the screen; the next onStart replaces the
        // helper.
        if(videoHelp != null)videoHelp.stopPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Any exception while reaching the service or sending the stop is swallowed, so
            // destruction always completes.
            application.getService().getMyNetMidiDevice().sendStop();
        } catch (Exception e) {
        }
    }


    @OnClick(R.id.iv_play_close)
    public void onCloseClicked() {
        UmengUtils.toClick(mContext, "视频讲解", "关闭视频");
        finish();
    }

    @Override
    public void onBackPressed() {
        // When the helper reports that it handled back, the activity stays open.
        if(videoHelp != null && videoHelp.onBackPressed()){
            return;
        }
        super.onBackPressed();
    }

    // Routed through the weave proxy, which times onCreate$original
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This override must not call super.onCreate itself: onCreate$original already does, so
        // doing both would run the framework setup twice.
        DialogPlayVideoActivity$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }
}
