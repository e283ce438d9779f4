/*
 * Shows a dialog that searches for pianos over Wi-Fi, lists them and connects to the one tapped.
 * WIfiDeviceUtils runs the search and the connection, with this activity passed in as its
 * HandDeviceCallBack. Its results refill myDevices, the same list the adapter shows. Each
 * connection attempt starts a 25-second timer that clears the device's connecting state. Event
 * strings arriving through OnMainEvent can close the screen, record a Bluetooth change or drop the
 * link when the piano locks.
 */
package com.melveren.pianoclass_tearcher.activity.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.connect.MyDevice;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.adapter.BlueList2Adapter;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.base.MyApplication;
import com.melveren.pianoclass_tearcher.callback.HandDeviceCallBack;
import com.melveren.pianoclass_tearcher.service.MyPianoService;
import com.melveren.pianoclass_tearcher.utils.PianoCheckLockManager;
import com.melveren.pianoclass_tearcher.utils.UmengUtils;
import com.melveren.pianoclass_tearcher.utils.WIfiDeviceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

/**
 * 扫描WiFi
 */

public class WifiConnectDialogActivity extends BaseActivity implements View.OnClickListener, HandDeviceCallBack {
    private RecyclerView lv_device;
    private TextView tv_searching;
    private View ll_nopiano;
    private Context mContext;
    /**
     * Read only when switching to Bluetooth, to choose the landscape or portrait Bluetooth dialog;
     * the landscape subclass sets it to true.
     */
    public boolean needland = false;

    /**
     * This one list is handed to the adapter and later to setmData, so it is refilled in place and
     * then followed by a notifyDataSetChanged call.
     */
    private final List<MyDevice> myDevices = new ArrayList<>();
    private BlueList2Adapter mBlueListAdapter;

    private Comparator<MyDevice> comparator;
    private boolean showTips;

    /**
     * Set from the Bluetooth flag on each CONNECTED_CHANGE event; the close buttons use it to
     * decide whether a close event is posted.
     */
    private boolean isChangeSuccess;

    @Override
    public void OnMainEvent(String event) {
        if ("CONNECTED_CHANGE".equals(event)) {
            isChangeSuccess = GlobalUtils.isConnetBle;
        } else if ("closeConnection".equals(event)) { //关闭界面
            finish();
        } else if ("piano_locked_event".equals(event)) { //钢琴锁屏事件，断开WiFi
            wIfiDeviceUtils.disconnDevice();
            updateUI();
            mBlueListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Set to true when an attempt starts and back to false in connectDevice.
     */
    boolean isconnect = false;
    private WIfiDeviceUtils wIfiDeviceUtils;
    private Handler mTimeOutHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_dialog_connect);
        mContext = this;
        needCheckBle = false;
        showTips = getIntent().getBooleanExtra("showTips", false);

        MyPianoService service = ((MyApplication) getApplication()).getService();
        // Must come before initUi, because initUi ends in searchWifi, which calls wIfiDeviceUtils.
        wIfiDeviceUtils = new WIfiDeviceUtils(service, this);
        comparator = (o1, o2) -> {
            try {
                String[] octets1 = o1.getIp().split("[.]");
                String[] octets2 = o2.getIp().split("[.]");
                String lastOctet1 = octets1[octets1.length - 1];
                String lastOctet2 = octets2[octets2.length - 1];
                return Integer.parseInt(lastOctet1) - Integer.parseInt(lastOctet2);
            } catch (Exception e) {
                return 0;
            }
        };
        initUi();
    }

    private void initUi() {
        lv_device = findViewById(R.id.rv_device);
        tv_searching = findViewById(R.id.tv_searching);
        ll_nopiano = findViewById(R.id.ll_nopiano);
        View serarch = findViewById(R.id.tv_serarch);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        findViewById(R.id.tv_disconnect).setOnClickListener(this);
        findViewById(R.id.tv_ble).setOnClickListener(this);
        serarch.setOnClickListener(this);

        lv_device.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The adapter is created before searchWifi runs, because searchWifi calls
        // notifyDataSetChanged on it.
        mBlueListAdapter = new BlueList2Adapter(mContext, myDevices, R.layout.item_bluelist2);
        lv_device.setAdapter(mBlueListAdapter);
        mBlueListAdapter.setOnItemClickListener(pos -> {
            if (onBaseClicked()) {
                connectWifi(pos);
            }
        });
        searchWifi();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_sure:
                // After a connection change, other screens are told whether a Wi-Fi or Bluetooth
                // link is up before the dialog closes.
                if (isChangeSuccess) {
                    if (GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle) {
                        EventBus.getDefault().post("CLOSE_WITH_CONNECT");
                    } else {
                        EventBus.getDefault().post("CLOSE_WITHOUT_CONNECT");
                    }
                    finish();
                }
                // With no link up, closing waits 500 ms.
                if (GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle) { //变成立即关闭
                    finish();
                } else { //稍等0.5S再关闭页面
                    new Handler().postDelayed(this::finish, 500);
                }
                break;
            case R.id.tv_ble:
                UmengUtils.toClick(mContext, "wifi连接弹框", "蓝牙连接");
                Intent intent;
                if (needland) {
                    intent = new Intent(mContext, BleConnectLandDialogActivity.class);
                } else {
                    intent = new Intent(mContext, BleConnectDialogActivity.class);
                }
                // The showTips flag from this dialog's intent is passed on to the Bluetooth
                // dialog.
                intent.putExtra("showTips", showTips);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_disconnect:
                UmengUtils.toClick(mContext, "wifi连接弹框", "断开连接");
                disConnect();
                finish();
                break;
            case R.id.tv_serarch:
                // A new search starts only when onBaseClicked returns true, the same check used
                // for item taps.
                if (!onBaseClicked()) {
                    return;
                }
                UmengUtils.toClick(mContext, "wifi连接弹框", "重新搜索");
                searchWifi();
                break;
        }
    }

    private void searchWifi() {
        // Empties the list and shows only the searching text until results arrive through
        // seachedDevice.
        myDevices.clear();
        mBlueListAdapter.notifyDataSetChanged();
        tv_searching.setVisibility(View.VISIBLE);
        lv_device.setVisibility(View.GONE);
        ll_nopiano.setVisibility(View.GONE);
        wIfiDeviceUtils.searchDevices();
    }

    private void connectWifi(int position) {
        // A tap whose position is past the end of the list is ignored.
        if (position >= myDevices.size()) {
            return;
        }
        isconnect = true;
        // Clears every device's flags first, so only the new attempt can show as connecting or
        // connected.
        updateUI();
        MyDevice device = myDevices.get(position);
        // 1000 * 25 gives a 25000 ms timeout.
        setConectTimeOut(1000 * 25, device);
        wIfiDeviceUtils.connDevice(device);
        mBlueListAdapter.notifyDataSetChanged();
    }

    /**
     * Resets setConnect and connecting to false on every listed device; it does not change the
     * views.
     */
    public void updateUI() {//更新UI
        for (int i = 0; i < myDevices.size(); i++) {
            MyDevice device = myDevices.get(i);
            device.setConnect(false);
            device.connecting = false;
        }
    }

    //设置连接超时
    public void setConectTimeOut(int durationMillis, MyDevice device) {
        class MyHandler extends Handler {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                tv_searching.setVisibility(View.GONE);
                mBlueListAdapter.notifyDataSetChanged();
                device.connecting = false;
                if (mBlueListAdapter != null) {
                    mBlueListAdapter.notifyDataSetChanged();
                }
            }
        }
        // Only a newer attempt or onDestroy removes this message, so it still fires after a successful connect.
        if (mTimeOutHandler != null) {
            // Cancels any timeout still pending, so only the latest attempt's message can fire.
            mTimeOutHandler.removeCallbacksAndMessages(null);
        }
        mTimeOutHandler = new MyHandler();
        mTimeOutHandler.sendEmptyMessageDelayed(0, durationMillis);
    }

    //断开连接
    private void disConnect() {
        wIfiDeviceUtils.disconnDevice();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops a pending timeout so that it cannot touch this activity's views after destroy.
        if (mTimeOutHandler != null) {
            mTimeOutHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void seachedDevice(List<MyDevice> devices) {
        myDevices.clear();
        // The IP saved by connectDevice marks the first matching device as connected, which keeps
        // the earlier link visible after a new search.
        String connectionId = SharedPreferencesUtils.getString("CONNECTWIFIDEVICE");
        for (MyDevice device : devices) {
            if (connectionId.equals(device.getIp())) {
                device.setConnect(true);
                break;
            }
        }
        lv_device.setVisibility(devices.size() > 0 ? View.VISIBLE : View.GONE);
        tv_searching.setVisibility(View.GONE);
        ll_nopiano.setVisibility(View.GONE);
        myDevices.addAll(devices);
        lv_device.setVisibility(View.VISIBLE);
        // Sorting is skipped when there is only one device or none.
        if (myDevices.size() > 1) {
            Collections.sort(myDevices, comparator);
        }
        mBlueListAdapter.setmData(myDevices);
        mBlueListAdapter.notifyDataSetChanged();
    }

    @Override
    public void seachDone() {
        // When the search ends, the no-piano view is shown and the list is hidden only if nothing
        // was found.
        ll_nopiano.setVisibility(myDevices.isEmpty() ? View.VISIBLE : View.GONE);
        lv_device.setVisibility(myDevices.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void connectDevice(MyDevice device) {
        // The IP is stored under CONNECTWIFIDEVICE, which seachedDevice reads to mark a device as
        // connected, and under WIFI_IP, with mode saved as 1.
        SharedPreferencesUtils.saveString("CONNECTWIFIDEVICE", device.getIp());
        device.connecting = false;
        device.setConnect(true);
        mBlueListAdapter.notifyDataSetChanged();
        SharedPreferencesUtils.saveString("WIFI_IP", device.getIp());
        SharedPreferencesUtils.saveInt("mode", 1);
        isconnect = false;

        //连接成功
        if (GlobalUtils.isClassicalPiano) {
            PianoCheckLockManager.getInstance().checkNeedLock(this);
        }
    }

    @Override
    public void disConnectDevice(MyDevice device) {
    }
}
