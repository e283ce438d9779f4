/*
 * Metronome settings screen. The left wheel picks a time signature from mItems, and the right
 * wheel picks a tempo from mOptionsItems2, whose values depend on the signature's lower number.
 * initPic parses the signature into jiepaiCode (upper) and jiepaiName (lower), rebuilds the tempo
 * list when the lower number changes, and draws one dot per beat in llPaizi. Each wheel change
 * saves the choice to shared preferences and restarts the preview through changeTick. mHandler
 * lights the dots for messages 1001 and 1002, and confirm posts the settings on EventBus before
 * finishing.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.utils.JiepaiHelp;
import com.melveren.pianoclass_tearcher.utils.SaveBitmapUtils;
import com.melveren.pianoclass_tearcher.utils.UmengUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;

public class JiepaiSetActivity extends BaseActivity {

    private boolean isPreviewing;
    private JiepaiHelp jiepaiHelp;
    /**
     * Tempo sent to startClicked and in the confirm event; initPic overwrites it once the tempo
     * list is built.
     */
    private int sudu = 90;
    private int jiepaiName = 4;
    private int jiepaiCode = 4;
    /**
     * Each entry must be "upper/lower" for initPic's split. Index 5, "4/4", is the default
     * selection.
     */
    String[] mItems = new String[]{"1/2", "2/2", "1/4", "2/4", "3/4", "4/4", "5/4", "6/4", "3/8", "4/8", "5/8", "6/8",
            "8/8", "9/8", "12/8", "16/8", "9/16", "12/16"};
    /**
     * Holds Integer tempos for the right wheel, so an index from that wheel maps straight to sudu.
     */
    final List<Integer> mOptionsItems2 = new ArrayList<>();
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ll_paizi)
    LinearLayout llPaizi;
    @BindView(R.id.tv_yvlian)
    TextView tvYvlian;
    @BindView(com.example.commonlib.R.id.options1)
    WheelView wheelViewLeft;
    @BindView(com.example.commonlib.R.id.options2)
    WheelView wheelViewRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiepai);
        ButterKnife.bind(this);
        init();
        initjiepai();
    }


    /**
     * The reflection sets the private itemsVisible field to 7 on both wheels. The Field comes from
     * the right wheel's class, so setting it on the left wheel needs that wheel to be the same
     * class. On failure the wheels keep their default and setup continues.
     */
    private void initjiepai() {
        try {
            Class<?> mClass = wheelViewRight.getClass();
            Field mItemsVisible = mClass.getDeclaredField("itemsVisible");
            mItemsVisible.setAccessible(true);
            mItemsVisible.set(wheelViewRight, 7);
            mItemsVisible.set(wheelViewLeft, 7);
        } catch (Exception e) {
            e.printStackTrace();
        }
        wheelViewLeft.setCyclic(false);
        wheelViewRight.setCyclic(false);
        List<String> li = new ArrayList();
        for (String s : mItems) {
            li.add(s);
        }
        wheelViewLeft.setAdapter(new ArrayWheelAdapter<>(li));
        wheelViewLeft.setOnItemSelectedListener(index -> {
            initPic(index);
            changeTick();
            SharedPreferencesUtils.saveInt("jiepaioptions1", index);
        });
        // The left key stores an index, while the right key stores a tempo value. initPic is
        // called directly so the dots and tempo list exist before any selection.
        int options1 = SharedPreferencesUtils.getInt("jiepaioptions1", 5);
        wheelViewLeft.setCurrentItem(options1);
        initPic(options1);

        wheelViewRight.setOnItemSelectedListener(index -> {
            // The saved value is the tempo itself, so it still makes sense after the list is
            // rebuilt with a different step.
            sudu = mOptionsItems2.get(index);
            changeTick();
            SharedPreferencesUtils.saveInt("jiepaioptions2", sudu);
        });
    }

    private void init() {
        toolbarTitle.setText(R.string.jpq);
        // jiepaiHelp must exist before initjiepai registers the listeners that call changeTick.
        jiepaiHelp = new JiepaiHelp(mContext, mHandler);
    }

    /**
     * Starts at 0, which no signature has, so the first initPic always builds the tempo list.
     */
    private int lastjiePaiName = 0;
private final Handler mHandler = new Handler(){
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // msg.obj is a 1-based beat index. The previous lit dot turns blue, dot index-1 turns
            // yellow, and a pending 1002 is cancelled so it cannot dim the new dot early.
            // getChildAt gives null outside the child range, which the checks skip.
            case 1001:
                removeMessages(1002);
                int index = (int) msg.obj;
                ImageView imageViewLast = (ImageView) llPaizi.getChildAt(lastpp-1);
                if(imageViewLast!=null)imageViewLast.setImageResource(R.drawable.shape_yuan_blue);
                ImageView imageView = (ImageView) llPaizi.getChildAt(index-1);
                if(imageView!=null)imageView.setImageResource(R.drawable.shape_yuan_yellow);
                lastpp = index;
                sendEmptyMessageDelayed(1002,200);
                break;
            // Dims the lit dot 200 ms after it was lit, unless another 1001 arrives first.
            case 1002:
                ImageView imageViewLast4 = (ImageView) llPaizi.getChildAt(lastpp-1);
                if(imageViewLast4!=null)imageViewLast4.setImageResource(R.drawable.shape_yuan_blue);
                break;
        }
    }
};
    /**
     * 1-based index of the dot last lit by message 1001.
     */
    private int  lastpp = 1;
    private void initPic(int options1) {
        // An index outside mItems keeps the previous jiepaiCode and jiepaiName, and only the dots
        // are redrawn.
        if (options1 < mItems.length) {
            String[] s = mItems[options1].split("/");
            if (s.length == 2) {
                jiepaiCode = Integer.parseInt(s[0]);
                jiepaiName = Integer.parseInt(s[1]);
            }
            // Switching between signatures with the same lower number, such as 3/4 to 4/4, keeps
            // the current list, selection and sudu.
            if (lastjiePaiName != jiepaiName) {
                lastjiePaiName = jiepaiName;
                mOptionsItems2.clear();
                int step = 1;
                // A lower number of 2 or 4 gives step 1, 8 gives 2 and 16 gives 4. For 6/8, the
                // list becomes 20, 22 … 208.
                if (jiepaiName > 4)
                    step = jiepaiName / 4;
                for (int i = 20; i <= 208; i++) {
                    if (i % step == 0)
                        mOptionsItems2.add(i);
                }
                wheelViewRight.setAdapter(new ArrayWheelAdapter<>(mOptionsItems2));
                // Without a saved value this is 60. The saved tempo is rounded up to a multiple of
                // step, for example 91 with step 2 gives add 1 and finds 92. If that fails it is
                // rounded down, and otherwise the first entry is used.
                int savedTempo = SharedPreferencesUtils.getInt("jiepaioptions2", 60);
                int add = savedTempo % step;
                if (step > 1 && add != 0)
                    add = step - add;
                int indexOf = mOptionsItems2.indexOf(savedTempo + add);
                if (indexOf == -1) {
                    indexOf = mOptionsItems2.indexOf(savedTempo - savedTempo % step);
                    if (indexOf == -1) {
                        indexOf = 0;
                    }
                }
                sudu = mOptionsItems2.get(indexOf);
                wheelViewRight.setCurrentItem(indexOf);
            }
        }
        // The dots are rebuilt on every call. The first dot uses size21, the last uses size1 as
        // the final dimension, and the rest use size18 and size6. With one beat the first branch
        // wins.
        llPaizi.removeAllViews();
        for (int i = 0; i < jiepaiCode; i++) {
            if (i == 0) {
                ImageView view = SaveBitmapUtils.addYuan(mContext, R.drawable.shape_yuan_blue, R.dimen.size21, R.dimen.size6);
                llPaizi.addView(view);
            } else if (i == jiepaiCode - 1) {
                ImageView view = SaveBitmapUtils.addYuan(mContext, R.drawable.shape_yuan_blue, R.dimen.size18, R.dimen.size1);
                llPaizi.addView(view);
            } else {
                ImageView view = SaveBitmapUtils.addYuan(mContext, R.drawable.shape_yuan_blue, R.dimen.size18, R.dimen.size6);
                llPaizi.addView(view);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        jiepaiHelp.onResume();
    }

    /**
     * Stops playback without changing isPreviewing or the preview button text.
     */
    public void jiepaiStop() {
        jiepaiHelp.stopClicked();
    }

    @OnClick(R.id.btn_sure)
    public void onBtnSureClicked() {
        UmengUtils.toClick(mContext, "\u8bbe\u7f6e\u8282\u62cd\u5668", "\u786e\u8ba4\u5f00\u542f\u8282\u62cd\u5668");
        // Posts the format "QiniuJiepaiEvent/upper/tempo/lower". For example, 4/4 at 90 gives
        // "QiniuJiepaiEvent/4/90/4".
        EventBus.getDefault().post("QiniuJiepaiEvent/" + jiepaiCode + "/" + sudu + "/" + jiepaiName);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        jiepaiHelp.onPause();
    }

    @OnClick(R.id.tv_yvlian)
    public void onYvlianClicked() {
        // Toggles preview. The button text tracks isPreviewing, and starting always sets type 1
        // before startClicked.
        if (isPreviewing) {
            UmengUtils.toClick(mContext, "\u8bbe\u7f6e\u8282\u62cd\u5668", "\u505c\u6b62\u9884\u89c8");
            isPreviewing = false;
            tvYvlian.setText(R.string.click_preview);
            jiepaiHelp.stopClicked();
        } else {
            UmengUtils.toClick(mContext, "\u8bbe\u7f6e\u8282\u62cd\u5668", "\u70b9\u51fb\u9884\u89c8");
            isPreviewing = true;
            tvYvlian.setText(R.string.stop_preview);
            jiepaiHelp.setType(1);
            jiepaiHelp.startClicked(sudu, jiepaiCode);
        }
    }

    /**
     * Forces preview on after any wheel change. Stopping first makes jiepaiHelp restart with the
     * new sudu and jiepaiCode.
     */
    private void changeTick() {
        UmengUtils.toClick(mContext, "\u8bbe\u7f6e\u8282\u62cd\u5668", "\u81ea\u52a8\u5f00\u542f\u9884\u89c8");
        isPreviewing = true;
        tvYvlian.setText(R.string.stop_preview);
        jiepaiHelp.stopClicked();
        jiepaiHelp.setType(1);
        jiepaiHelp.startClicked(sudu, jiepaiCode);
    }

    @OnClick(R.id.ll_back)
    public void onBackClicked() {
        UmengUtils.toClick(mContext, "\u8bbe\u7f6e\u8282\u62cd\u5668", "\u9000\u51fa");
        // Posts "jiepaiBack" instead of the settings event, so leaving by this button sends no
        // settings.
        EventBus.getDefault().post("jiepaiBack");
        finish();
    }

    /**
     * Portrait
     */
    public static class JiepaiSetActivityPortrait extends JiepaiSetActivity {
        /**
         * Runs the full JiepaiSetActivity.onCreate setup. The woven proxy reaches it through this
         * method.
         */
        final void onCreate$original(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        // Timed through the woven proxy, which calls back into onCreate$original
        @Override
        public void onCreate(Bundle savedInstanceState) {
            JiepaiSetActivity$JiepaiSetActivityPortrait$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
        }
    }
}
