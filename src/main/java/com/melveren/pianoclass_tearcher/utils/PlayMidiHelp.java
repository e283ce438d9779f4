/*
 * Drives MIDI playback through the service returned by application.getService(), passing it a bar
 * length derived from a song bean's speed and time signature. It can also pass a key shift and a
 * tempo ratio chosen by the user. play() starts a song fresh: it resets the key to the bean's mode
 * and clears the shared PlaySucaiHelp.changeSudu. playChengGuo and play2 restart with the current
 * shift (yiDiaoId minus initYiDiaoId) and ratio kept. The checkbox tv_yidiao opens a pop-up whose
 * left and right buttons move yiDiaoId, stop playback and post message 5000 to the caller's
 * handler.
 */
package com.melveren.pianoclass_tearcher.utils;

import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.commonlib.utils.PopUtils;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.base.MyApplication;

import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

public class PlayMidiHelp implements View.OnClickListener {
    /**
     * Index into yiDiao of the bean's mode as found by play(); stays 0 when the mode matches no
     * entry.
     */
    private int initYiDiaoId = 0;//初始时的移调id
    /**
     * Currently selected key, held within initYiDiaoId ± 11 by the pop-up buttons, so it can run
     * from -11 to 22 and is wrapped by 12 only for display.
     */
    private int yiDiaoId = 0;//移调id
    /**
     * Speed stored from the last bean played; getsudu divides the user tempo by it.
     */
    private int suducode;//编码的速度
    private CheckBox tvYidiao;

    /**
     * Twelve key names in chromatic order from C, so one button press moves one entry.
     */
    private final String[] yiDiao = new String[]{"C", "bD/#C", "D", "bE/#D", "E", "F", "bG/#F", "G", "bA/#G", "A", "bB/#A", "B"};
    private final BaseActivity mContext;
    private final Handler mHandler;
    private final MyApplication application;
    MusicMp3ListBean playBean;

    /**
     * With a null layout no checkbox is looked up and no click listener is attached, leaving
     * tvYidiao null.
     */
    public PlayMidiHelp(BaseActivity context, View layout, Handler mHandler, MyApplication application, MusicMp3ListBean playBean) {
        this.mContext = context;
        this.playBean = playBean;
        if (layout != null) {
            tvYidiao = layout.findViewById(R.id.tv_yidiao);
        }
        this.mHandler = mHandler;
        this.application = application;
        if (layout != null) {
            tvYidiao.setOnClickListener(this);
        }
    }

    /**
     * Reads the static PlaySucaiHelp.changeSudu, which play() resets to -1 and other classes also
     * write.
     */
    public int getChangeSudu() {
        return PlaySucaiHelp.changeSudu;
    }


    /**
     * Builds a new pop-up on each call; tapping its root view dismisses it.
     */
    private void showYidiao(View yiDiaoTv) {
        PopUtils popUtils = new PopUtils(mContext, R.layout.layout_yidiao);
        popUtils.rootView.setOnClickListener(view -> popUtils.dismiss());
        TextView tvProgress = (TextView) popUtils.getView(R.id.tv_progress);
        // Wraps an out-of-range index back into the table: yiDiaoId -3 shows yiDiao[9], "A", and
        // 14 shows yiDiao[2], "D".
        if (yiDiaoId < 0) {
            tvProgress.setText(yiDiao[yiDiaoId + 12]);
        } else if (yiDiaoId > 11) {
            tvProgress.setText(yiDiao[yiDiaoId - 12]);
        } else {
            tvProgress.setText(yiDiao[yiDiaoId]);
        }
        View.OnClickListener onClickListener = view -> {
            switch (view.getId()) {
                case R.id.tv_left:
                    // A press at eleven steps below the starting key returns here, so no stop or
                    // message follows; the right button has the matching upper bound.
                    if (yiDiaoId == initYiDiaoId - 11) {
                        return;
                    }
                    yiDiaoId--;
                    break;
                case R.id.tv_right:
                    if (yiDiaoId == initYiDiaoId + 11) {
                        return;
                    }
                    yiDiaoId++;
                    break;
            }
            if (yiDiaoId < 0) {
                tvProgress.setText(yiDiao[yiDiaoId + 12]);
            } else if (yiDiaoId > 11) {
                tvProgress.setText(yiDiao[yiDiaoId - 12]);
            } else {
                tvProgress.setText(yiDiao[yiDiaoId]);
            }
            // Each accepted press stops playback and replaces any pending message 5000 with one
            // due in 1000 ms, so rapid presses yield one message after the last.
            stop();
            mHandler.removeMessages(5000);
            mHandler.sendEmptyMessageDelayed(5000,1000);
        };
        popUtils.getView(R.id.tv_left).setOnClickListener(onClickListener);
        popUtils.getView(R.id.tv_right).setOnClickListener(onClickListener);
        // Unchecks tv_yidiao whenever the pop-up closes, by any route.
        popUtils.setOnDismissListener(() -> tvYidiao.setChecked(false));
        popUtils.showAsDropDown(yiDiaoTv, -mContext.getResources().getDimensionPixelOffset(R.dimen.size62), -mContext.getResources().getDimensionPixelOffset(R.dimen.size110));
    }


    /**
     * Restarts the bean with the current key shift and tempo ratio kept; the 20 ms sleeps block
     * the calling thread between the piano-type, gain and restart calls.
     */
    public void playChengGuo(MusicMp3ListBean bean) {

        int beat = getBeat(bean);
        int beatUnit = getjiepai(bean);

        suducode = bean.getSpeed();

        application.getService().setPianoType(bean.getRecordPianoType());
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // The bean's recorded gain is applied only while GlobalUtils.isSettingLidu is false.
        if (!GlobalUtils.isSettingLidu) {
            application.getService().setLiduGain(bean.getPianoVolumeGain());
        }
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        float changeSudu = getsudu();
        application.getService().setPianoType(bean.getRecordPianoType());
        // The second argument is the bar length in ms from integer math: speed 120 with beat "3/4"
        // gives 60000 / 120 * 3 = 1500, and "6/8" gives 60000 / 240 * 6 = 1500.
        application.getService().playMidiRestart(bean.getFilePath(), 60000 / (bean.getSpeed() * beatUnit / 4) * beat, changeSudu, yiDiaoId - initYiDiaoId);
    }

    /**
     * Ratio of user tempo to the bean's speed: changeSudu 90 with suducode 120 gives 0.75; any
     * value under 20, including the reset value -1, yields 1.0.
     */
    float getsudu() {
        float changeSudu;
        if (PlaySucaiHelp.changeSudu < 20) {
            changeSudu = 1.0f;
        } else {
            changeSudu = ((float) PlaySucaiHelp.changeSudu / (float) suducode);
        }
        return changeSudu;
    }

    /**
     * Numerator of an "n/d" beat string, e.g. 3 from "3/4"; a null, empty or non-numeric string
     * throws inside the try and leaves 4.
     */
    int getBeat(MusicMp3ListBean bean) {
        int beat = 4;//每拍的分子
        try {
            String[] split = bean.getBeat().split("/");
            beat = Integer.parseInt(split[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return beat;
    }

    /**
     * Denominator of the same string; "3" has no second part, so the index error is caught and 4
     * is returned.
     */
    int getjiepai(MusicMp3ListBean bean) {
        int beatUnit = 4;//拍号的分母
        try {
            String[] split = bean.getBeat().split("/");
            beatUnit = Integer.parseInt(split[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return beatUnit;
    }

    /**
     * Starts a song from scratch: resets key and shared tempo override, sets the hand, then
     * restarts with no shift or ratio arguments.
     */
    public void play(MusicMp3ListBean bean) {
        // && binds tighter than ||, so file type "2" is skipped when isAIPiano and
        // ismustconnectAudioBle both hold, or when isA1DengTiao holds alone.
        if ("2".equals(bean.getFileType()) && (GlobalUtils.isAIPiano && GlobalUtils.ismustconnectAudioBle || GlobalUtils.isA1DengTiao)) {
            return;
        }
        int defaultHand = 0;
        yiDiaoId = 0;
        initYiDiaoId = 0;
        PlaySucaiHelp.changeSudu = -1;
        // Exact string match, e.g. mode "bE/#D" sets both ids to 3.
        for (int i = 0; i < yiDiao.length; i++) {
            if (yiDiao[i].equals(bean.getMode())) {
                yiDiaoId = initYiDiaoId = i;
                break;
            }
        }
        int beat = getBeat(bean);
        int beatUnit = getjiepai(bean);

        suducode = bean.getSpeed();
        application.getService().setPianoType(bean.getRecordPianoType());

        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (!GlobalUtils.isSettingLidu) {
            application.getService().setLiduGain(bean.getPianoVolumeGain());
        }
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Hand values other than 0 and 1, negative ones included, map to 2.
        if (bean.getHand() == 0) {
            defaultHand = 0;
        } else if (bean.getHand() == 1) {
            defaultHand = 1;
        } else {
            defaultHand = 2;
        }
        application.getService().setHand(defaultHand);
        application.getService().playMidiRestart(bean.getFilePath(), 60000 / (bean.getSpeed() * beatUnit / 4) * beat);
    }

    public void play2(MusicMp3ListBean bean) {
        if ("2".equals(bean.getFileType()) && (GlobalUtils.isAIPiano && GlobalUtils.ismustconnectAudioBle || GlobalUtils.isA1DengTiao)) {
            return;
        }
        suducode = bean.getSpeed();
        float changeSudu = getsudu();
        int beat = getBeat(bean);
        int beatUnit = getjiepai(bean);
        if (bean != null) {

            application.getService().setPianoType(bean.getRecordPianoType());
            int hand = 0;
            if (bean.getHand() == 0) {
                hand = 0;
            } else if (bean.getHand() == 1) {
                hand = 1;
            } else {
                hand = 2;
            }


            // Unlike play(), the restart comes before setHand and reuses the current yiDiaoId and
            // changeSudu, so a shift picked in the pop-up carries over.
            application.getService().playMidiRestart(bean.getFilePath(), 60000 / (bean.getSpeed() * beatUnit / 4) * beat, changeSudu, yiDiaoId - initYiDiaoId);
            application.getService().setHand(hand);
        }
    }


    public void pause() {
        application.getService().playMidiPause();
    }

    public void resume() {
        application.getService().playMidiResurm();
    }

    public void stop() {
        application.getService().playMidiStop();
    }

    public void onlyStop() {
        application.getService().onlyStop();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_yidiao:
                UmengUtils.toClick(mContext, "分手助弹或智能伴奏", "移调");
                showYidiao(view);
                break;
        }
    }
}
