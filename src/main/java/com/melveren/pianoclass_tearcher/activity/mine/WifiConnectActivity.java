/*
 * Lists pianos found on the network and connects to the one the user taps. WIfiDeviceUtils does
 * the searching and connecting and reports back through the HandDeviceCallBack methods here:
 * seachedDevice refills myDevices, the list the adapter was built over, and connectDevice saves
 * the chosen IP and cancels the connect timeout. A search arms a one-second check that sorts the
 * list or shows the no-piano view. A connect arms a 25-second timeout that shows the no-piano view
 * unless a successful connect cancels it first.
 */
package com.melveren.pianoclass_tearcher.activity.mine;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melveren.connect.MyDevice;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.adapter.BlueListAdapter;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.callback.HandDeviceCallBack;
import com.melveren.pianoclass_tearcher.service.MyPianoService;
import com.melveren.pianoclass_tearcher.utils.DialogUtils;
import com.melveren.pianoclass_tearcher.utils.PianoCheckLockManager;
import com.melveren.pianoclass_tearcher.utils.UmengUtils;
import com.melveren.pianoclass_tearcher.utils.WIfiDeviceUtils;
import com.melveren.pianoclass_tearcher.view.WrapRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import ysgq.yuehyf.com.androidframework.ScreenUtil;
import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

public class WifiConnectActivity extends BaseActivity implements View.OnClickListener, HandDeviceCallBack {
    private Context mContext;
    private WIfiDeviceUtils wIfiDeviceUtils;
    private View ll_nopiano;
    private WrapRecyclerView lv_device;
    private View tv_searching;
    private BlueListAdapter mBlueListAdapter;
    /**
     * Handed to the adapter once; it is changed in place and the adapter is then notified, never
     * replaced.
     */
    private final List<MyDevice> myDevices = new ArrayList<>();
    private Comparator<MyDevice> comparator;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    boolean isconnect = false;
    /**
     * Holds the pending connect timeout so that a new attempt, a successful connect or onDestroy
     * can cancel it.
     */
    private Handler conectTimeOutHandler;

    final void onCreateOriginal(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_connect);
        // Must run before initUi, which resizes the bound rlBg.
        ButterKnife.bind(this);
        mContext = this;
        needCheckBle = false;
        MyPianoService service = this.application.getService();
        wIfiDeviceUtils = new WIfiDeviceUtils(service, this);
        comparator = (myDevice, myDevice2) -> {
            try {
                String[] octets1 = myDevice.getIp().split("[.]");
                String[] octets2 = myDevice2.getIp().split("[.]");
                String lastOctet1 = octets1[octets1.length - 1];
                String lastOctet2 = octets2[octets2.length - 1];
                return Integer.parseInt(lastOctet1) - Integer.parseInt(lastOctet2);
            } catch (Exception e) {
                return 0;
            }
        };
        // Shows the wait dialog only when the activity was started with the tag extra setwifi and
        // the inherited dialogResurm flag is set; calling equals on the literal copes with a
        // missing extra.
        if ("setwifi".equals(getIntent().getStringExtra("tag")) && dialogResurm) {
            new DialogUtils(mContext).showDialog(this, getString(R.string.wait_2min), false);
        }
        initUi();
    }

    private void initUi() {
        int w = ScreenUtil.getScreenWidth(mContext);
        // In landscape or on a square screen the box takes half the width. The height keeps a
        // 857:497 ratio with integer division, e.g. a width of 1080 gives 1080 * 497 / 857 = 626.
        if (ScreenUtil.getScreenWidth(this) >= ScreenUtil.getScreenHeight(this))
            w /= 2;
        ScreenUtil.setWH(rlBg, w, w * 497 / 857);
        lv_device = findViewById(R.id.rv_device);
        tv_searching = findViewById(R.id.tv_searching);
        ll_nopiano = findViewById(R.id.ll_nopiano);
        View tv_serarch = findViewById(R.id.tv_serarch);
        findViewById(R.id.tv_disconnect).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        findViewById(R.id.ll_back).setOnClickListener(this);
        findViewById(R.id.tv_ble).setOnClickListener(this);
        tv_serarch.setOnClickListener(this);
        lv_device.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mBlueListAdapter = new BlueListAdapter(mContext, myDevices, R.layout.item_bluelist2);
        lv_device.setAdapter(mBlueListAdapter);
        // Taps pass the inherited onBaseClicked check before a connect starts.
        mBlueListAdapter.setOnItemClickListener(position -> {
            if (!onBaseClicked())
                return;
            connectWifi(position);
        });
        searchWifi();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_disconnect:
                UmengUtils.toClick(mContext, "wifi连接", "断开连接");
                disConnect();
                finish();
                break;
            case R.id.tv_sure:
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_serarch:
                UmengUtils.toClick(mContext, "wifi连接", "重新搜索");
                searchWifi();
                break;
            // Opens BleConnectActivity with tag 1 and closes this screen.
            case R.id.tv_ble:
                UmengUtils.toClick(mContext, "wifi连接", "跳转蓝牙连接");
                Bundle bundle = new Bundle();
                bundle.putInt("tag", 1);
                openActivity(BleConnectActivity.class, bundle);
                finish();
                break;

        }
    }

    /**
     * Puts the views into the searching state and arms the one-second check before the search
     * starts; seachedDevice later swaps the searching view for the list.
     */
    private void searchWifi() {
        tv_searching.setVisibility(View.VISIBLE);
        ll_nopiano.setVisibility(View.GONE);
        lv_device.setVisibility(View.GONE);
        setsearchTimeOut(1000);
        wIfiDeviceUtils.searchDevices();
    }

    /**
     * Each call posts one message through a new handler on the calling thread's looper (the main
     * thread here), so handleMessage can touch views. It reads whatever myDevices holds when it
     * fires and leaves the searching view and the list visibility alone.
     */
    public void setsearchTimeOut(int timeout) {
        class MyHandler extends Handler {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (myDevices != null && myDevices.size() > 0) {
                    if (myDevices.size() > 1) {
                        Collections.sort(myDevices, comparator);
                    }
                    mBlueListAdapter.setmData(myDevices);
                    ll_nopiano.setVisibility(View.GONE);
                } else {
                    ll_nopiano.setVisibility(View.VISIBLE);
                }
            }
        }
        MyHandler handler = new MyHandler();
        handler.sendEmptyMessageDelayed(0, timeout);
    }

    /**
     * Positions past the end are ignored. All flags are cleared first so that only the chosen
     * device is marked, and the timeout is armed before the connect starts.
     */
    private void connectWifi(int position) {
        if (position >= myDevices.size()) return;
        isconnect = true;
        updateUI();
        MyDevice myDevice = myDevices.get(position);
        myDevice.setConnect(true);
        //如果25秒没反应，显示无设备可用的界面
        setConectTimeOut(25000, myDevice);
        wIfiDeviceUtils.connDevice(myDevice);
        mBlueListAdapter.notifyDataSetChanged();
    }

    /**
     * Only resets the connect and connecting flags of each listed device; callers refresh the
     * adapter themselves.
     */
    public void updateUI() {
        for (MyDevice device : myDevices) {
            device.setConnect(false);
            device.connecting = false;
        }

    }

    /**
     * Any earlier pending timeout is removed first, so only the latest attempt can fire. When it
     * fires, it hides the list and the searching view, shows the no-piano view and clears the
     * device's connecting flag.
     */
    public void setConectTimeOut(int timeout, MyDevice device) {
        class MyHandler extends Handler {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                tv_searching.setVisibility(View.GONE);
                ll_nopiano.setVisibility(View.VISIBLE);
                lv_device.setVisibility(View.GONE);
                mBlueListAdapter.notifyDataSetChanged();
                device.connecting = false;
                if (mBlueListAdapter != null)
                    mBlueListAdapter.notifyDataSetChanged();

            }
        }
        if (conectTimeOutHandler != null)
            conectTimeOutHandler.removeCallbacksAndMessages(null);
        MyHandler handler = new MyHandler();
        conectTimeOutHandler = handler;
        handler.sendEmptyMessageDelayed(0, timeout);
    }

    private void disConnect() {
        wIfiDeviceUtils.disconnDevice();
        finish();
    }


    @Override
    protected void onDestroy() {
        if (conectTimeOutHandler != null)
            conectTimeOutHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void seachedDevice(List<MyDevice> devices) {
        myDevices.clear();
        String address = SharedPreferencesUtils.getString("CONNECTWIFIDEVICE");
        for (MyDevice device : devices)
            if (address.equals(device.getIp())) {
                device.setConnect(true);
                break;
            }
        Log.e("dev", "seachedDevice:" + myDevices.size());
        ll_nopiano.setVisibility(devices.size() > 0 ? View.GONE : View.VISIBLE);
        lv_device.setVisibility(View.VISIBLE);
        tv_searching.setVisibility(View.GONE);
        myDevices.addAll(devices);
        mBlueListAdapter.notifyDataSetChanged();
    }

    @Override
    public void seachDone() {
        if (myDevices.size() > 0) {
            ll_nopiano.setVisibility(View.GONE);
        } else
            ll_nopiano.setVisibility(View.VISIBLE);
    }

    @Override
    public void connectDevice(MyDevice myDevice) {
        SharedPreferencesUtils.saveString("CONNECTWIFIDEVICE", myDevice.getIp());
        if (conectTimeOutHandler != null)
            conectTimeOutHandler.removeCallbacksAndMessages(null);
        myDevice.connecting = false;
        myDevice.setConnect(true);
        mBlueListAdapter.notifyDataSetChanged();
        SharedPreferencesUtils.saveString("WIFI_IP", myDevice.getIp());
        SharedPreferencesUtils.saveInt("mode", 1);
        isconnect = false;
        if (GlobalUtils.isClassicalPiano) {
            PianoCheckLockManager.getInstance().checkNeedLock(this);
        }
    }

    @Override
    public void OnMainEvent(String tag) {
        if ("piano_locked_event".equals(tag)) {
            wIfiDeviceUtils.disconnDevice();
            updateUI();
            mBlueListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void disConnectDevice(MyDevice myDevice) {


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Delegates to the weaver, which runs onCreateOriginal and logs how long it took.
        WifiConnectActivityWeaver.weaveOnCreate(this, savedInstanceState);
    }


}
