/*
 * Wraps a PlayerView that plays a video together with a MIDI file and forwards the player's piano
 * events to the device reached through MyApplication's service. The constructor builds and
 * prepares the player at once, using the given Context as the Activity that hosts it. Every call
 * to the service or the device is wrapped in try/catch, so a missing service or device does not
 * stop player setup or playback. The remaining public methods pass volume, fullscreen, back-key
 * and seek requests on to the player.
 */
package com.melveren.pianoclass_tearcher.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.dou361.ijkplayer.listener.OnPlayerBackListener;
import com.dou361.ijkplayer.listener.OnShowThumbnailListener;
import com.melveren.pianoclass_tearcher.base.MyApplication;
import com.melveren.pianoclass_tearcher.view.PlayerView;

import java.nio.ByteBuffer;
import java.util.Arrays;

import ysgq.yuehyf.com.communication.utils.GlobalUtils;

public class VideoHelp {
    private final String videopath;
    private final String midipath;
    private final int recordPianoType;
    private PlayerView mVideoPlayer;
    private final Context mContext;
    private final boolean isLoop;

    /**
     * initPlayer casts mContext to Activity, so a non-Activity context throws ClassCastException
     * here.
     */
    public VideoHelp(Context mContext, String videopath, String midipath, int recordPianoType, boolean isLoop) {
        this.mContext = mContext;
        this.videopath = videopath;
        this.midipath = midipath;
        this.recordPianoType = recordPianoType;
        this.isLoop = isLoop;
        initPlayer();
    }

    /**
     * Runs the full player setup first, then applies volumeGain through setLiduGain only when
     * midipath is non-empty.
     */
    public VideoHelp(Context mContext, String videopath, String midipath, int recordPianoType, boolean isLoop, String volumeGain) {
        this(mContext, videopath, midipath, recordPianoType, isLoop);
        if (!TextUtils.isEmpty(midipath)) {
            try {
                MyApplication.getContext().getService().setLiduGain(volumeGain);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initPlayer() {

        try {
            // This config message is sent before the player is created; a failure is ignored so
            // that setup continues without a device.
            MyApplication.getContext().getService().getMyNetMidiDevice().writeConfigMsg((byte) 0xF0, (byte) 0x09, (byte) 0x01);
        } catch (Exception e) {

        }
        // The anonymous subclass flips the process-duration orientation: portrait becomes
        // landscape, and any other value becomes portrait.
        mVideoPlayer = new PlayerView((Activity) mContext, ((Activity) mContext).getWindow().getDecorView().findViewById(android.R.id.content)) {
            @Override
            public PlayerView toggleProcessDurationOrientation() {
                return setProcessDurationOrientation(getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }
                .setTitle("测试")
                .setProcessDurationOrientation(1)
                .setScaleType(1)
                .forbidTouch(false)
                .hideSteam(true)
                .showThumbnail(new OnShowThumbnailListener() {
                    @Override
                    public void onShowThumbnail(ImageView ivThumbnail) {
                    }
                })
                .setup(videopath,midipath, null)
                .setPlayerBackListener(new OnPlayerBackListener() {
                    // The player's back action finishes the hosting Activity.
                    @Override
                    public void onPlayerBack() {
                        ((Activity) mContext).finish();

                    }

                    //设置钢琴类型
                    @Override
                    public void onPianoVolSettingcallBack(byte value) {
                        // Applies recordPianoType to the service whenever the player reports a
                        // volume setting; the byte value itself is not used.
                        try {
                            MyApplication.getContext().getService().setPianoType(recordPianoType);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void stopPianoWork() {
                        try {
                            MyApplication.getContext().getService().getMyNetMidiDevice().writeConfigMsg((byte) 0xB0, (byte) 0x78, (byte) 0x00);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void sendMidiData(ByteBuffer buffer) {
                        // Logs every byte of the backing array, then passes the buffer on to the
                        // device.
                        Log.e("MIDI", Arrays.toString(buffer.array()));
                        try {
                            MyApplication.getContext().getService().getMyNetMidiDevice().sendByteBuffer(buffer);
                        } catch (Exception e) {
                        }

                    }

                    @Override
                    public boolean istranbyline() {
                        // Always returns false.
                        return false;
                    }
                })
                .setHasSwitchStream(true)
                .setChargeTie(false, 60)
                .hideMenu(true)
                .disablenovolumectrol(isLoop)
                .setXunhuanShow(isLoop)
                .Prepared()
        ;
        // Applied after Prepared, so it acts on the player that is already set up.
        mVideoPlayer.SetPianoVSettings(false);


    }

    public void setvs() {
        float nub;
        // The left volume is 0 when connected over Wi-Fi or BLE and 100 otherwise; the float is
        // cast to int before it is passed on.
        if (GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle) {
            nub = 0;
        } else {
            nub = 100;
        }
        mVideoPlayer.setLefVol((int) nub);

    }

    public void setdengtiaoVs() {
        // Always sets 100, whatever the connection state, and passes it as a float.
        float nub = 100;
        mVideoPlayer.setLefVol(nub);

    }

    //只横屏全屏
    public void setOnlyFullScreen(boolean b) {
        if (mVideoPlayer != null)
            mVideoPlayer.setOnlyFullScreen(b);
    }

    public void hideFullScreen() {
        if (mVideoPlayer != null) {
            // Forces fullscreen-only mode before hiding the fullscreen toggle view.
            mVideoPlayer.setOnlyFullScreen(true);
            mVideoPlayer.getFullScreenView().setVisibility(View.GONE);
        }
    }

    //禁止双击
    public void setForbidDoulbeUp() {
        if (mVideoPlayer != null)
            mVideoPlayer.setForbidDoulbeUp(true);
    }

    public void setDialog(boolean b) {
        if (mVideoPlayer != null)
            mVideoPlayer.setDialog(b);
    }

    public boolean onBanKeBackPressed() {
        // Returns false when there is no player, leaving the back press to the caller.
        if (mVideoPlayer != null)
            return mVideoPlayer.onBankeBackPressed();
        return false;
    }

    public boolean onBackPressed() {
        if (mVideoPlayer != null)
            return mVideoPlayer.onBackPressed();
        return false;
    }

    public void setLefVol(int vol) {
        mVideoPlayer.setLefVol(vol);
    }

    public void setVolnum(int vol) {
        mVideoPlayer.setVol(vol, vol);
    }

    public void stopPlay() {
        if (mVideoPlayer != null) {
            mVideoPlayer.stopPlay();
            // The click event is recorded only if isPlaying is still true after stopPlay returns.
            if (mVideoPlayer.isPlaying()){
                UmengUtils.toClick(mContext,"播放视频","关闭");
            }

        }
    }

    public void onDestroy() {
        if (mVideoPlayer != null)
            mVideoPlayer.onDestroy();
    }

    public void setOnPlayMsgListener(PlayerView.OnPlayMsgListener onPlayMsgListener) {
        if (mVideoPlayer != null)
            mVideoPlayer.setOnPlayMsgListener(onPlayMsgListener);
    }

    /**
     * Seeks by MIDI tick through the player rather than by time.
     */
    public void seekToByTick(int tick) {
        mVideoPlayer.seekToByTick(tick);
    }

    public long getDuration() {
        return mVideoPlayer.getDuration();
    }

    public long getCurrentPosition() {
        return mVideoPlayer.getCurrentPosition();
    }

    public long getPlayerTotalTime() {
        return mVideoPlayer.getCountPlayTime();
    }
}
