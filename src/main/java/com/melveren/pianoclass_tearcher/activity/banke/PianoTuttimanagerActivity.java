/*
 * Drives a six-slot piano room screen. Each slot is a PianoStatuBean that PianoCtrolAdapter shows
 * in a three-column grid; it holds an instrument number and name plus link, mute and listen flags.
 * onCreateOriginal fills the slots from a comma-separated timbreId extra, else from the list
 * cached in default SharedPreferences, else from blank defaults, and writes each instrument to the
 * network MIDI device. Instrument choices arrive as BusEvent messages, which are written to the
 * device and persisted, and onStop saves the slots again. Device replies and a disconnect
 * broadcast can send the user to BleConnectActivity, and the receiver is registered in onResume
 * and unregistered in onPause, so those two calls must stay paired.
 */
package com.melveren.pianoclass_tearcher.activity.banke;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.commonlib.base.BusEvent;
import com.google.gson.Gson;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.mine.BleConnectActivity;
import com.melveren.pianoclass_tearcher.adapter.PianoCtrolAdapter;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.base.MyApplication;
import com.melveren.pianoclass_tearcher.bean.PianoStatuBean;
import com.melveren.pianoclass_tearcher.utils.DialogUtils;
import com.melveren.pianoclass_tearcher.utils.piano.ActionUtils;
import com.melveren.pianoclass_tearcher.utils.piano.XmlParseUtils;
import com.melveren.pianoclass_tearcher.utils.piano.XmlParseUtils.Instrument;
import com.melveren.pianoclass_tearcher.utils.piano.XmlParseUtils.Instruments;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ysgq.yuehyf.com.communication.utils.GlobalUtils;

/**
 * 教室管理界面
 */
public class PianoTuttimanagerActivity extends BaseActivity {
    /**
     * Static, so it is shared by every instance and readable from other classes. onEvent treats it
     * as a 1-based slot number, so slot 3 is sites.get(2); -1 means no slot has been picked, which
     * also makes onResume skip its grid refresh.
     */
    public static int currentindex = -1;//当前选择音色的按钮

    /**
     * Assigned only at the end of onCreateOriginal, after the slot list has been built.
     */
    PianoCtrolAdapter adapter;
    /**
     * Instrument catalogue keyed by id string and filled by initData from an asset XML; the
     * timbreId branch of onCreateOriginal looks names up here, so initData must run first.
     */
    private final Map<String, Instrument> instrumentMap = new HashMap<>();

    @BindView(R.id.pianoControll)
    RecyclerView pianoControll;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.yjliandong)
    Button yjliandong;
    @BindView(R.id.yjjinying)
    Button yjjinying;
    @BindView(R.id.iv_kejian_back)
    ImageView ivClose;

    /**
     * Slot list shared with the adapter; it is replaced outright only inside onCreateOriginal,
     * before the adapter is built, and is changed in place everywhere else.
     */
    private List<PianoStatuBean> sites = new ArrayList<>();
    /**
     * Recently chosen instrument names, newest first, loaded from the "yinse" preference and
     * rewritten by storeyinse.
     */
    private String[] tags = {"", "", "", "", ""};

    /**
     * Set once an instrument-choice event has been handled, so the next onResume skips its device
     * write; cleared in onCreateOriginal and before leaving for BleConnectActivity.
     */
    boolean isbackfromYS = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Creation goes through the timing proxy, which calls onCreateOriginal, so setup logic
        // belongs there and not here.
        PianoTuttimanagerActivityOnCreateTimer.onCreateProxy(this, savedInstanceState);
    }

    final void onCreateOriginal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalUtils.goLandscape = true;
        setContentView(R.layout.activity_mobile_pianotuttimanager);
        ButterKnife.bind(this);

        // Resets the static selection, which an earlier instance of this screen may have left set.
        currentindex = -1;
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.piano_room);
        pianoControll.setLayoutManager(new GridLayoutManager(mContext, 3));
        isbackfromYS = false;
        tvRight.setText(R.string.zrys);
        // Must run before the timbreId branch below, which reads instrumentMap.
        initData();
        String bundleSite = getIntent().getStringExtra("timbreId");
        // Intent-extra path: at least six comma-separated ids are needed and only the first six
        // are used. For "3,5,0,12,1,7", slot 1 gets instrument 3 and slot 6 gets instrument 7,
        // each with all flags cleared.
        if (!TextUtils.isEmpty(bundleSite) && bundleSite.split(",").length >= 6) {
            String[] timbreId = bundleSite.split(",");
            sites = new ArrayList<>();
            for (int i = 1; i <= 6; i++) {
                PianoStatuBean bean = new PianoStatuBean();//设置钢琴data对象
                bean.setBianhao(i);
                bean.setIsliandong(false);
                bean.setJinyin(false);
                bean.setShitin(false);
                int instrum = Integer.valueOf(timbreId[i - 1]);
                bean.setYinse(instrum);
                // The name comes from the catalogue, so each of the six ids must exist in
                // instrumentMap for get() to return an instrument.
                bean.setYinsename(instrumentMap.get(timbreId[i - 1]).getName());
                // Sends this slot's number and instrument number, both narrowed to a byte.
                MyApplication.getContext().getService().getMyNetMidiDevice().write(new byte[]{-16, 17, 0x09, (byte) i, (byte) instrum, 0, 0});
                sites.add(bean);
            }
        } else {
            // Cache path: restores the recent-name list and the saved slots written by storeyinse
            // and storepeizhi.
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            Gson gson = new Gson();
            try {
                tags = gson.fromJson(sharedPreferences.getString("yinse", ""), String[].class);
                PianoStatuBean[] cache_sites = gson.fromJson(sharedPreferences.getString("current_yingses", ""), PianoStatuBean[].class);
                // sites is still the empty field list here, so the cached entries are renumbered
                // 1, 2, 3 and so on in saved order; their flags are cleared and only the
                // instrument survives.
                for (PianoStatuBean cache_site : cache_sites) {
                    cache_site.setBianhao(sites.size() + 1);
                    cache_site.setIsliandong(false);
                    cache_site.setJinyin(false);
                    cache_site.setShitin(false);
                    MyApplication.getContext().getService().getMyNetMidiDevice().write(new byte[]{-16, 17, 0x09, (byte) cache_site.getBianhao(), (byte) cache_site.getYinse(), 0, 0});
                    sites.add(cache_site);
                }
            } catch (Exception e) {
                sites = null;
            }
            // Fewer than six restored slots, or none, discard the partial list and fall back to
            // six blank slots with instrument 0 and an empty name.
            if (sites == null || sites.size() < 6) {
                sites = new ArrayList<>();
                for (int i = 1; i <= 6; i++) {
                    PianoStatuBean bean = new PianoStatuBean();//设置钢琴data对象
                    bean.setBianhao(i);
                    bean.setIsliandong(false);
                    bean.setJinyin(false);
                    bean.setShitin(false);
                    bean.setYinse(0);
                    bean.setYinsename("");
                    sites.add(bean);
                }
                MyApplication.getContext().getService().getMyNetMidiDevice().write(new byte[]{});
            }

        }
        MyApplication.getContext().getService().getMyNetMidiDevice().write(new byte[]{});

        MyApplication.getContext().getService().getMyNetMidiDevice().write(new byte[]{});

        MyApplication.getContext().getService().getMyNetMidiDevice().write(new byte[]{});
        // The adapter keeps this exact list object, which is why later code changes sites in place
        // rather than replacing it.
        adapter = new PianoCtrolAdapter(this, sites, R.layout.item_apianocontrolview);
        pianoControll.setAdapter(adapter);

    }

    /**
     * Estimates the screen diagonal in inches as the pixel diagonal divided by density times 160.
     * For example, 1920x1200 at density 2 gives about 2264 / 320 ≈ 7.08, which meets the threshold
     * of 7.
     */
    public boolean isTablet() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        double x = Math.pow(dm.widthPixels, 2);
        double y = Math.pow(dm.heightPixels, 2);
        double d = Math.sqrt(x + y) / (dm.density * 160);
        return d >= 7;
    }

    @Override
    protected void onStop() {

        super.onStop();
        // Saves the current slots every time the screen stops, so the cache path of
        // onCreateOriginal sees the latest instruments.
        storepeizhi();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration that onResume makes through initBroadCaster.
        unregisterReceiver(receiver);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)  //ThreadMode is optional here
    public void onEvent(BusEvent event) {
        if ("UPDATE_YINSE".equals(event.getMsg())) {
            Instrument instrument = (Instrument) event.getData();
            String id = instrument.getId();
            String name = instrument.getName();
            int yinse = Integer.valueOf(id);
            // currentindex must be a valid 1-based slot here, because -1 would give index -2. The
            // grid is not refreshed here; onResume refreshes it because currentindex is then no
            // longer -1.
            sites.get(currentindex - 1).setYinsename(name);
            sites.get(currentindex - 1).setYinse(yinse);//设置音色
            storeyinse(name);
            isbackfromYS = true;
            MyApplication.getContext().getService().getMyNetMidiDevice().write(new byte[]{-16, 17, 0x09, (byte) currentindex, (byte) yinse, 0, 0});
        } else if ("UPDATE_YINSE_ALL".equals(event.getMsg())) {
            Instrument instrument = (Instrument) event.getData();
            for (PianoStatuBean pianoStatueBean : sites) {
                String id = instrument.getId();
                String name = instrument.getName();
                int yinse = Integer.valueOf(id);
                pianoStatueBean.setYinsename(name);
                pianoStatueBean.setYinse(yinse);//设置音色
                // Runs once per slot with the same name: after the first call the recent list no
                // longer changes, and each call just rewrites the saved slots.
                storeyinse(name);
                isbackfromYS = true;
                // Uses each slot's own number, so every slot in the list receives its own write.
                MyApplication.getContext().getService().getMyNetMidiDevice().write(new byte[]{-16, 17, 0x09, (byte) pianoStatueBean.getBianhao(), (byte) yinse, 0, 0});
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onEvent(String message) {
        if ("allnoliandong".equals(message)) {//一键全取消联动
            yjliandong.setTag(null);
            yjliandong.setTextColor(getResources().getColor(R.color.yellow_tu));
            yjliandong.setBackground(getResources().getDrawable(R.drawable.shape_btn_yellow_kuang));
        } else if ("allliandong".equals(message)) {//一键全部联动
            yjliandong.setTag(1);
            yjliandong.setTextColor(getResources().getColor(R.color.white));
            yjliandong.setBackground(getResources().getDrawable(R.drawable.shape_btn_yellow_kuang_select));
        } else if ("allnojingyin".equals(message)) {//一键取消全部禁音
            yjjinying.setTag(null);
            yjjinying.setTextColor(getResources().getColor(R.color.yellow_tu));
            yjjinying.setBackground(getResources().getDrawable(R.drawable.shape_btn_yellow_kuang));
        } else if ("alljingyin".equals(message)) {//一键全部禁音
            yjjinying.setTag(1);
            yjjinying.setTextColor(getResources().getColor(R.color.white));
            yjjinying.setBackground(getResources().getDrawable(R.drawable.shape_btn_yellow_kuang_select));

        }
    }

    /**
     * 解析钢琴返回状态啊
     */

    public void onEventMainThread(BusEvent event) {
        if ("".equals(event.getMsg())) {
        /*
          依据钢琴命令规则解析返回结果
         */

            String msg = (String) event.getData();
            String reply = msg.toUpperCase();
            if (reply.contains("")) {
                initbh(reply);
            }
        } else if ("Wifi".equals(event.getMsg())) {
            String jsonMsg = (String) event.getData();
            String reply = jsonMsg.toUpperCase();
            if (reply.contains("")) {
                String body = reply.substring(24);
                initbh(body);
            }
        }
    }

    private void initbh(String spp) {

        // Reads the hex byte at character positions 6 and 7, so spp must be at least 8 characters
        // long. "0A" gives 10 and shows the dialog, while "00" gives 0 and does nothing.
        String spp_tag = spp.substring(6, 8);
        // 把一个十六进制字符串转化为十进制的数字
        int spp_i = Integer.parseInt(spp_tag, 16);
        if (!"0".equals("" + spp_i)) {
            DialogUtils dialog = new DialogUtils(mContext);
            dialog.setCallBack(new DialogUtils.Callback() {
                @Override
                public void confim() {
                    Intent intent = new Intent(PianoTuttimanagerActivity.this, BleConnectActivity.class);
                    startActivity(intent);
                    isbackfromYS = false;
                    PianoTuttimanagerActivity.this.finish();
                }

                @Override
                public void cancle() {

                }
            });
            dialog.showDialog(PianoTuttimanagerActivity.this, getString(R.string.notifyTitle), getString(R.string.gqjs_tip_nottearch));

        }
    }

    /**
     * Listens only for the disconnect action; it is called from onResume and undone in onPause.
     */
    private void initBroadCaster() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ActionUtils.ACTION_DISCONNECT_DEVICE);
        registerReceiver(receiver, intentFilter);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Skipped when resuming right after an instrument choice has been handled.
        if (!isbackfromYS) {
            MyApplication.getContext().getService().getMyNetMidiDevice().write(new byte[]{});
        }
        // Refreshes the grid once a slot has been picked, which is how single-slot changes from
        // onEvent become visible.
        if (currentindex != -1)
            adapter.notifyDataSetChanged();
        initBroadCaster();
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            //断开
            if (intent.getAction() == ActionUtils.ACTION_DISCONNECT_DEVICE) {
                Intent newintent = new Intent(PianoTuttimanagerActivity.this, BleConnectActivity.class);
                startActivity(newintent);
                isbackfromYS = false;
                finish();
            }
        }
    };

    /**
     * Builds a newest-first name list: the new name goes first, followed by the older names minus
     * any equal to it. The loop stops once the list passes 10, so at most 11 names are kept; for
     * example, tags ["A","B"] with "B" gives ["B","A"]. The current slots are saved too.
     */
    public void storeyinse(String yinsename) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        Gson gson = new Gson();
        List<String> recentTags = new ArrayList<>();
        recentTags.add(yinsename);

        if (tags != null && tags.length > 0) {
            // Calls equals on each stored entry, so entries read back from the preference must be
            // non-null.
            for (int i = 0; i < tags.length && recentTags.size() <= 10; i++) {
                if (!tags[i].equals(yinsename)) {
                    recentTags.add(tags[i]);
                }
            }
        }
        tags = new String[recentTags.size()];
        tags = recentTags.toArray(tags);

        String tagsjsonStr = gson.toJson(tags);
        editor.putString("yinse", tagsjsonStr);
        editor.commit();
        editor.putString("current_yingses", gson.toJson(sites));
        editor.commit();
    }

    /**
     * Saves only the slot list and leaves the recent-name list as it is.
     */
    public void storepeizhi() {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        Gson gson = new Gson();
        editor.putString("current_yingses", gson.toJson(sites));
        editor.commit();
    }


    @OnClick({R.id.ll_back, R.id.yjliandong, R.id.yjjinying, R.id.tv_right, R.id.zairuyinse, R.id.iv_kejian_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
            case R.id.zairuyinse:
                // Both the toolbar text and the load button open the picker with isAll set to
                // true.
                Intent intent = new Intent(mContext, ChoseYinseTuttimanagerActivity.class);
                intent.putExtra("isAll", true);
                mContext.startActivity(intent);
                break;
            case R.id.yjliandong:
                // A null tag means bulk link is off, so this branch turns it on for every slot;
                // the other branch turns it off. The grid is refreshed after the flags change.
                if (yjliandong.getTag() == null) {
                    yjliandong.setTag(1);
                    yjliandong.setTextColor(getResources().getColor(R.color.white));
                    yjliandong.setBackground(getResources().getDrawable(R.drawable.shape_btn_yellow_kuang_select));
                    for (PianoStatuBean s : sites) {
                        s.setIsliandong(true);
                    }
                    adapter.notifyDataSetChanged();
                    MyApplication.getContext().getService().getMyNetMidiDevice().write(new byte[]{});
                } else {
                    yjliandong.setTag(null);
                    yjliandong.setTextColor(getResources().getColor(R.color.yello_f7));
                    yjliandong.setBackground(getResources().getDrawable(R.drawable.shape_btn_yellow_kuang));
                    for (PianoStatuBean s : sites) {
                        s.setIsliandong(false);
                    }
                    adapter.notifyDataSetChanged();
                    MyApplication.getContext().getService().getMyNetMidiDevice().write(new byte[]{});
                }
                break;
            case R.id.yjjinying:
                // Same toggle pattern as bulk link, applied to each slot's mute flag.
                if (yjjinying.getTag() == null) {
                    yjjinying.setTag(1);
                    yjjinying.setTextColor(getResources().getColor(R.color.white));
                    yjjinying.setBackground(getResources().getDrawable(R.drawable.shape_btn_yellow_kuang_select));
                    for (PianoStatuBean s : sites) {
                        s.setJinyin(true);
                    }
                    adapter.notifyDataSetChanged();
                    MyApplication.getContext().getService().getMyNetMidiDevice().write(new byte[]{});
                } else {
                    yjjinying.setTag(null);
                    yjjinying.setTextColor(getResources().getColor(R.color.yello_f7));
                    yjjinying.setBackground(getResources().getDrawable(R.drawable.shape_btn_yellow_kuang));
                    for (PianoStatuBean s : sites) {
                        s.setJinyin(false);
                    }
                    adapter.notifyDataSetChanged();
                    MyApplication.getContext().getService().getMyNetMidiDevice().write(new byte[]{});
                }
                break;
            case R.id.ll_back:
            case R.id.iv_kejian_back:
                finish();
                break;

        }
    }

    /**
     * Loads the catalogue from the asset file named by R.string.yingsecfg into instrumentMap,
     * keyed by instrument id, where a later duplicate id replaces an earlier one. Exceptions are
     * printed, and any entries already added stay in the map.
     */
    private void initData() {
        InputStream inputStream;
        try {
            instrumentMap.clear();
            inputStream = mContext.getAssets().open(getString(R.string.yingsecfg));
            XmlParseUtils xmlParseUtils = new XmlParseUtils();
            List<Instruments> instruments = xmlParseUtils.parserXml(inputStream);
            if (instruments != null) {
                for (Instruments ins : instruments) {
                    for (Instrument s : ins.getInstrumentList()) {
                        instrumentMap.put(s.getId(), s);
                    }
                }
                adapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
