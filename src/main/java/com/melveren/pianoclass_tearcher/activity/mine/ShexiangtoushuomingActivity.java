/*
 * Camera-instructions screen with a video player and a button that leads on to the camera
 * detection screen. onCreate hands off to the weaver, which runs onCreateOriginal to inflate the
 * layout, bind the views and set the title. onStart then builds a VideoHelp for the stored video
 * path, and onStop stops playback. A back press goes to the player first, and the screen closes
 * only when the player does not consume it.
 */
package com.melveren.pianoclass_tearcher.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.utils.VideoHelp;

//摄像头说明
public class ShexiangtoushuomingActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    private String videopath;
    @BindView(R.id.app_video_top_box)
    View app_video_top_box;
    private VideoHelp videoHelp;


    final void onCreateOriginal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shexiangtoushuoming);
        // Binding must come before initView, which uses both bound views.
        ButterKnife.bind(this);

        initView();

    }

    private void initView() {
        videopath = "http://video.example/2019/11/12/87f93cf4b4f741e287b49faabb6727b4.mp4";
        int topheight =1;
        // Collapses the top box to 1 pixel by editing its existing layout params in place; this
        // runs in onCreate, before the first layout pass.
        app_video_top_box.getLayoutParams().height = topheight;

        toolbarTitle.setText(R.string.cam_check);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after onCreate, so videopath is already set; every start creates a new player.
        videoHelp = new VideoHelp(mContext, videopath, null, 0, false);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (videoHelp!=null){
            videoHelp.stopPlay();
        }
    }

    @OnClick({R.id.ll_back, R.id.btn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_right:
                // The inherited onBaseClicked check can block the jump; once it passes, this
                // screen is finished so Back does not return here.
                if (!onBaseClicked()) return;
                openActivity(ShexiangtouDetectionActivity.class);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (videoHelp != null && videoHelp.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ShexiangtoushuomingActivityWeaver.weaveOnCreate(this, savedInstanceState);
    }

}
