/*
 * Drives MIDI playback of a score through the application's service and adds two pop-up pickers,
 * one for tempo and one for key, opened from the two radio buttons in the view. play() and play2()
 * read the score's time signature, original speed, key, piano type, volume gain and hand, then
 * start playback. The pickers change only changeSudu and yiDiaoId. Each picker change stops
 * playback and posts a delayed Handler message, 1006 for tempo and 5000 for key. playChengGuo()
 * and play2() apply these values as a rate and a semitone offset.
 */
package com.melveren.pianoclass_tearcher.activity.banke;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.commonlib.utils.PopUtils;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.adapter.SpeedAdapter;
import com.melveren.pianoclass_tearcher.base.MyApplication;
import com.melveren.pianoclass_tearcher.callback.OnItemClickListener;
import com.melveren.pianoclass_tearcher.utils.UmengUtils;

import java.util.ArrayList;
import java.util.List;

import ysgq.yuehyf.com.communication.entry.MusicMp3ListBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

public class PlayMidiHelp1 implements View.OnClickListener {
    /**
     * Tempo choices shown in the speed picker, filled by the constructor with every integer from
     * 20 to 208 inclusive (189 values).
     */
    private final List<Integer> mOptionsItems2 = new ArrayList<>();

    private final Context mContext;
    private RadioButton tvSpeed, tvYidiao;
    private final Handler mHandler;
    private final MyApplication application;

    /**
     * The view may be null; then neither button is bound or listened to, so the pickers cannot be
     * opened, but playback methods still work.
     */
    public PlayMidiHelp1(Context context, View view, Handler handler, MyApplication application) {
        mContext = context;
        if (view != null) {
            tvSpeed = view.findViewById(R.id.tv_speed);
            tvYidiao = view.findViewById(R.id.tv_yidiao);
        }
        mHandler = handler;
        this.application = application;
        if (view != null) {
            if (null != tvSpeed)
                tvSpeed.setOnClickListener(this);
            if (null != tvYidiao)
                tvYidiao.setOnClickListener(this);
        }
        for (int i = 20; i <= 208; i++)
            mOptionsItems2.add(i);
    }

    public int getChangeSudu() {
        return changeSudu;
    }

    public void setChangeSudu(int changeSudu) {
        this.changeSudu = changeSudu;
    }

    public void setXishu(int xishu) {
        this.xishu = xishu;
    }

    /**
     * -1 means the user has not picked a speed. Playback applies it as a rate only when it is at
     * least 20.
     */
    private int changeSudu = -1;//用户调速改变的值，最终要获取此值对曲谱的音符时值进行计算
    /**
     * Set from the time signature's lower number divided by 4, so 6/8 gives 2.0. The picker shows
     * changeSudu times this value.
     */
    private float xishu = 1f;//节拍系数

    /**
     * Builds the tempo picker anchored under the clicked button. The picker highlights the current
     * speed and applies a tapped speed after a one-second quiet period.
     */
    private void showSpeed(View view) {
        final PopUtils popUtils = new PopUtils(mContext, R.layout.layout_speed);
        popUtils.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popUtils.dismiss();
            }
        });
        RecyclerView recyclerView = popUtils.getView(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        final SpeedAdapter adapter = new SpeedAdapter(mContext, mOptionsItems2, R.layout.item_speed);
        // With no user choice yet, start from the score's original speed recorded by
        // play/play2/playChengGuo.
        if (changeSudu == -1) {
            changeSudu = suducode;
        }
        //如果是奇数，-1 到偶数
        if (changeSudu % 2 > 0) {
            changeSudu--;
        }
        // Displayed value is scaled by xishu and truncated: speed 60 with 6/8 (xishu 2.0)
        // highlights 120. A value outside 20..208 matches no item.
        adapter.setChoseBean((int) (changeSudu * xishu));
        for (int i = 0; i < mOptionsItems2.size(); i++) {
            if (mOptionsItems2.get(i) == (int) (changeSudu * xishu)) {
                // Scrolls so the chosen item sits up to two places from the left edge. With index
                // 100 (speed 120) it scrolls to 98; with index 2 it scrolls to 1; with 0 or 1 it
                // scrolls to the item itself.
                if (i - 2 > 0) {
                    recyclerView.scrollToPosition(i - 2);
                } else if (i - 1 > 0) {
                    recyclerView.scrollToPosition(i - 1);
                } else {
                    recyclerView.scrollToPosition(i);
                }
            }
        }
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                adapter.setChoseBean(mOptionsItems2.get(position));
                // Converts the displayed value back by dividing by xishu. With 6/8, tapping 120
                // stores 60.
                changeSudu = (int) (mOptionsItems2.get(position) / xishu);
                stop();
                // Dropping any pending 1006 before reposting means rapid taps yield a single
                // message one second after the last tap.
                mHandler.removeMessages(1006);
                mHandler.sendEmptyMessageDelayed(1006, 1000);
            }
        });
        // Unchecks the speed button when the pop-up closes, by any means, so the radio button does
        // not stay selected.
        popUtils.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (null != tvSpeed)
                    tvSpeed.setChecked(false);
            }
        });
        popUtils.showAsDropDown(view, -mContext.getResources().getDimensionPixelOffset(R.dimen.size115), -mContext.getResources().getDimensionPixelOffset(R.dimen.size110));
    }

    /**
     * initYiDiaoId is the score's own key index from play(). yiDiaoId is the user's key. Their
     * difference is the semitone shift sent to playback.
     */
    private int initYiDiaoId = 0;
    private int yiDiaoId = 0;
    /**
     * Twelve key names in semitone order from C. yiDiaoId indexes this array after wrapping.
     */
    private final String[] yiDiao = new String[]{"C", "bD/#C", "D", "bE/#D", "E", "F", "bG/#F", "G", "bA/#G", "A", "bB/#A", "B"};

    private void showYidiao(View view) {
        final PopUtils popUtils = new PopUtils(mContext, R.layout.layout_yidiao);
        popUtils.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popUtils.dismiss();
            }
        });
        final TextView tvCenter = popUtils.getView(R.id.tv_center);
        // yiDiaoId can run from -11 to 22. Adding or subtracting 12 maps it into 0..11, so -1
        // shows "B" and 12 shows "C".
        if (yiDiaoId < 0) {
            tvCenter.setText(yiDiao[12 + yiDiaoId]);
        } else if (yiDiaoId > 11) {
            tvCenter.setText(yiDiao[yiDiaoId - 12]);
        } else {
            tvCenter.setText(yiDiao[yiDiaoId]);
        }
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_left:
                        // Limits the shift to at most 11 semitones down or up from the score's
                        // key. A tap at the limit returns before stopping playback or posting a
                        // message.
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
                    tvCenter.setText(yiDiao[12 + yiDiaoId]);
                } else if (yiDiaoId > 11) {
                    tvCenter.setText(yiDiao[yiDiaoId - 12]);
                } else {
                    tvCenter.setText(yiDiao[yiDiaoId]);
                }
                // Playback stops on every tap. Only the last tap within one second produces
                // message 5000.
                stop();
                //防止移调重复，导致声音多次播放
                mHandler.removeMessages(5000);
                mHandler.sendEmptyMessageDelayed(5000, 1000);
            }
        };
        popUtils.getView(R.id.tv_left).setOnClickListener(onClickListener);
        popUtils.getView(R.id.tv_right).setOnClickListener(onClickListener);
        // Mirrors the speed picker: the key button is unchecked when this pop-up closes.
        popUtils.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvYidiao.setChecked(false);
            }
        });
        popUtils.showAsDropDown(view, -mContext.getResources().getDimensionPixelOffset(R.dimen.size62), -mContext.getResources().getDimensionPixelOffset(R.dimen.size110));

    }
    /**
     * Takes beats as the part of the beat string before "/", e.g. "3/4" gives 3 and "12/8" gives
     * 12. Any failure falls back to 4.
     */
    public void playChengGuo(MusicMp3ListBean musicMp3ListBean) {
        int beats;
        try {
            beats = Integer.valueOf(musicMp3ListBean.getBeat().split("/")[0]);
        } catch (Exception e) {
            e.printStackTrace();
            beats = 4;
        }
        try {
            int beat = Integer.valueOf(musicMp3ListBean.getBeat().substring(2, 3));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Records the original speed so the picker and the rate below have a base.
        suducode = musicMp3ListBean.getSpeed();
        application.getService().setPianoType(musicMp3ListBean.getRecordPianoType());
        // Short pauses separate consecutive service calls.
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        application.getService().setLiduGain(musicMp3ListBean.getPianoVolumeGain());
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Rate is the user's speed over the original: 60 chosen for a score at 120 gives 0.5. The
        // measure length passed next uses integer math: 3/4 at 90 gives 3 * (60000 / 90) = 3 * 666
        // = 1998 ms. A speed of 0 would throw ArithmeticException there.
        float rate = 1f;
        if (changeSudu >= 20) {
            rate = changeSudu / ((float) suducode);
        }
        application.getService().setPianoType(musicMp3ListBean.getRecordPianoType());
        //每小节多少拍；每拍多少毫秒
        application.getService().playMidiRestart(musicMp3ListBean.getFilePath(), beats * (60000 / musicMp3ListBean.getSpeed()), rate, yiDiaoId - initYiDiaoId);
    }

    public void play(MusicMp3ListBean musicMp3ListBean) {
        // For file type "2", playback is skipped when (isAIPiano and ismustconnectAudioBle) are
        // both set, or when isA1DengTiao is set.
        if ("2".equals(musicMp3ListBean.getFileType())) {
            if (GlobalUtils.isAIPiano && GlobalUtils.ismustconnectAudioBle || GlobalUtils.isA1DengTiao) {
                return;
            }
        }
        // Resets the key to the score's mode. A mode not in yiDiao leaves both indexes at 0 (C),
        // so the shift starts at zero either way.
        yiDiaoId = 0;
        initYiDiaoId = 0;
        for (int i = 0; i < yiDiao.length; i++) {
            if (yiDiao[i].equals(musicMp3ListBean.getMode())) {
                yiDiaoId = i;
                initYiDiaoId = i;
                break;
            }
        }
        String[] beatParts = musicMp3ListBean.getBeat().split("/");
        int beats = 4;
        try {
            beats = Integer.valueOf(beatParts[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A signature without a lower number throws here and leaves xishu at its previous value.
        // Beats then keep the default of 4 only if the upper number also fails.
        try {
            xishu = Integer.valueOf(beatParts[1]) / 4f;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Unlike play2, this always overwrites the original speed with the new score's speed.
        suducode = musicMp3ListBean.getSpeed();
        application.getService().setPianoType(musicMp3ListBean.getRecordPianoType());
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        application.getService().setLiduGain(musicMp3ListBean.getPianoVolumeGain());
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        //根据曲谱设置左右手
        int hand = 0;
        // Hand 0 stays 0, 1 stays 1, and any other non-zero value becomes 2.
        if (musicMp3ListBean.getHand() != 0) {
            if (musicMp3ListBean.getHand() == 1) {
                hand = 1;
            } else {
                hand = 2;
            }

        }
        //每小节多少拍；每拍多少毫秒
        application.getService().playMidiRestart(musicMp3ListBean.getFilePath(), beats * (60000 / musicMp3ListBean.getSpeed()));
        // Hand is applied after playback starts here. This call passes no rate or key shift, so
        // earlier picker choices are not applied.
        application.getService().setHand(hand);
    }

    /**
     * 记录曲子的原始速度
     */
    private int suducode;

    /**
     * Plays with the current tempo and key picks applied. The beat length also uses the lower
     * number of the time signature, not only the upper one as in play and playChengGuo.
     */
    public void play2(MusicMp3ListBean musicMp3ListBean) {
        if ("2".equals(musicMp3ListBean.getFileType())) {
            if (GlobalUtils.isAIPiano && GlobalUtils.ismustconnectAudioBle || GlobalUtils.isA1DengTiao) {
                return;
            }
        }
        int beats;
        int beat;
        // The original speed is taken from this score only if none is recorded yet, so a later
        // score keeps the first score's base.
        if (suducode == 0) {
            suducode = musicMp3ListBean.getSpeed();
        }
        float rate = 1f;
        if (changeSudu >= 20) {
            rate = changeSudu / ((float) suducode);
        }
        //设置播放曲谱的拍子
        String[] beatParts = musicMp3ListBean.getBeat().split("/");
        try {
            beats = Integer.parseInt(beatParts[0]);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            beats = 4;
        }

        // If the lower number is missing or unreadable, beat falls back to 4 for the length
        // formula, but xishu is left unchanged.
        try {
            beat = Integer.parseInt(beatParts[1]);
            xishu = beat / 4f;
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            beat = 4;
        }
        application.getService().setPianoType(musicMp3ListBean.getRecordPianoType());
        //根据曲谱设置左右手
        int hand = 0;
        if (musicMp3ListBean.getHand() != 0) {
            if (musicMp3ListBean.getHand() == 1) {
                hand = 1;
            } else {
                hand = 2;
            }

        }
        // The measure length below treats speed as quarter notes scaled by beat/4. For 6/8 at 60,
        // 60 * 8 / 4 = 120, then 60000 / 120 = 500 ms, times 6 = 3000 ms.
        application.getService().setHand(hand);
        //每小节多少拍；每拍多少毫秒
        application.getService().playMidiRestart(musicMp3ListBean.getFilePath(), beats * (60000 / (musicMp3ListBean.getSpeed() * beat / 4)), rate, yiDiaoId - initYiDiaoId);

    }

    public void pause() {
        application.getService().playMidiPause();

    }

    public void resume() {
        application.getService().playMidiResurm();
    }

    /**
     * Both pickers call this before posting their delayed message.
     */
    public void stop() {
        application.getService().playMidiStop();
    }

    @Override
    public void onClick(View view) {
        // Each button logs a click event before opening its picker.
        switch (view.getId()) {
            case R.id.tv_speed:
                UmengUtils.toClick(mContext, "分手助弹或智能伴奏", "调速");
                showSpeed(view);
                break;
            case R.id.tv_yidiao:
                UmengUtils.toClick(mContext, "分手助弹或智能伴奏", "移调");
                showYidiao(view);
                break;
        }

    }
}
