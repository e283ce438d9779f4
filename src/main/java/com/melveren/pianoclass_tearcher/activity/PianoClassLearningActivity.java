/*
 * Teacher side of a one-to-one online class, built on OnlineClassActivity. onCreate shows the call
 * button when the "isShowCall" extra asks for it, sets the title, passes kcdjs to startClass and
 * requests the room for courseId. setVideoViews gives the local, remote and half-screen surfaces
 * to videoRTCHelper. Menu taps are handled here or passed to the superclass. roomStateChange
 * switches the before-class and in-class panels by room member count. onViewClicked2 posts the
 * lesson rating, closes the session and finishes.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qiniu.droid.rtc.QNSurfaceView;
import com.serenegiant.widget.UVCCameraTextureView;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.dialog.IpcameraConnectDialogActivity;
import com.melveren.pianoclass_tearcher.utils.RTCVideoHelper;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;

import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * 线上一对一课堂：音视频（七牛/即构）、白板、批注、计时
 */
public class PianoClassLearningActivity extends OnlineClassActivity {
    RelativeLayout rl_mian;
    UVCCameraTextureView cameraView;
    QNSurfaceView remoteSurfaceView;
    QNSurfaceView localSurfaceView;
    View rlXiangling;
    View rl_shifan;
    View rl_midi;
    View rl_banzou;
    TextView kcdjs;
    Button hjxs;
    LinearLayout classbefor;
    LinearLayout classing;
    RelativeLayout rlHalf;
    QNSurfaceView remoteSurfaceHalf;
    ImageView ivQiehuangHalf;
    ImageView ivQiehuangHalfExpand;
    ImageView ivQiehuangHalfShrink;

    /**
     * Starts true. Each onViewClicked() flips it and picks the TECH or STU layout for the local
     * view.
     */
    private boolean teacherBig = true;
    /**
     * Blocks a second reset-class tap. It is set on the first tap and cleared only when
     * roomStateChange reports state 0.
     */
    private boolean isReJoin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hjxs.setVisibility(getIntent().getBooleanExtra("isShowCall", false) ? View.VISIBLE : View.GONE);
        tvWhite.setText(getIntent().getStringExtra("title"));
        startClass(kcdjs);
        RetrofitUtils.getInstance().room(courseId).enqueue(mcallpolicy.getCallbackInstance(this));
    }

    @Override
    void setVideoViews() {
        videoRTCHelper.setViewLocaltoInit(localSurfaceView, remoteSurfaceView);
        videoRTCHelper.setHalfViewLocaltoInit(remoteSurfaceHalf);
    }

    @Override
    public void oncaidanClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_reset_class:
                // While a rejoin is pending, a reset tap returns without reaching the superclass.
                if (isReJoin) return;
                isReJoin = true;
                break;
            case R.id.rl_change_mode:
                // Change-mode works the same as tapping the remote view: it swaps which role is
                // shown big.
                onViewClicked();
                return;
            case R.id.rl_luyin:
                tvLuyin.setChecked(!tvLuyin.isChecked());
                return;
            case R.id.rl_banzou:
                rl_banzou.setSelected(!rl_banzou.isSelected());
                return;
            case R.id.rl_switchxianlu:
                // The room is reset before serviceType flips and the video starts again. 1 becomes
                // 2, 2 becomes 1, and any other value, such as 0, becomes 1.
                videoRTCHelper.resetRoom();
                serviceType = serviceType == 1 ? 2 : 1;
                initVideo();
                return;
        }
        // Only rl_reset_class and ids not listed above reach the superclass handler.
        super.oncaidanClicked(view);
    }

    public void onViewClicked() {
        teacherBig = !teacherBig;
        videoRTCHelper.setRoleLocalViewMode(teacherBig ? RTCVideoHelper.VIDEOSHOW.TECH : RTCVideoHelper.VIDEOSHOW.STU);
    }

    @Override
    public void onViewClicked(View view) {
        if (view.getId() == R.id.remote_surface_view) onViewClicked();
        else super.onViewClicked(view);
    }

    public void onViewClicked2(View view) {
        Map<String, Object> map = new HashMap<>();
        map.put("courseId", courseId);
        map.put("userId", GlobalUtils.uid);
        // ll_good sends "good", ll_normal sends "normal", and any other view sends "bad".
        map.put("remarks", view.getId() == R.id.ll_good ? "good" : view.getId() == R.id.ll_normal ? "normal" : "bad");
        RetrofitUtils.getInstance().insertCourseLog(RetrofitUtils.getJsonRequestBody(map)).enqueue(mcallpolicy.getCallbackInstance(this));
        // The close request runs on the io scheduler and its result is ignored; errors are only
        // printed. finish() runs at once without waiting for either request.
        RetrofitUtils.getInstance().closeOnlineOneMain(courseId).subscribeOn(Schedulers.io()).subscribe(bean -> {
        }, Throwable::printStackTrace);
        finish();
    }

    public void onRemote_surfaceClicked() {
        // half is true when the half view is not showing now. setHalfChange gets 1 when it is
        // being shown and 0 when it is being hidden.
        boolean half = rlHalf.getVisibility() != View.VISIBLE;
        rlHalf.setVisibility(half ? View.VISIBLE : View.GONE);
        videoRTCHelper.setHalfChange(half ? 1 : 0);
    }

    public void showIpCameraDialog() {
        startActivity(new Intent(mContext, IpcameraConnectDialogActivity.class));
    }

    @Override
    public void roomStateChange(int state) {
        if (state == 0) isReJoin = false;
        // With 2 members, bt_yunyin is invisible but keeps its space, classbefor is gone and
        // classing shows. With 1 member, bt_yunyin and classbefor show. With 0 members, classbefor
        // shows and bt_yunyin is hidden.
        bt_yunyin.setVisibility(videoRTCHelper.getRoomMemeberNum() == 1 ? View.VISIBLE : View.INVISIBLE);
        classbefor.setVisibility(videoRTCHelper.getRoomMemeberNum() > 1 ? View.GONE : View.VISIBLE);
        classing.setVisibility(videoRTCHelper.getRoomMemeberNum() > 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSysMessagereceiver(String msg, String senderId) {
        // Only messages starting with "QiniuMIDI" mark pianoConnect as selected; nothing here
        // clears it.
        if (!TextUtils.isEmpty(msg) && msg.startsWith("QiniuMIDI")) pianoConnect.setSelected(true);
    }
}
