/*
 * Lists nearby pianos found over Bluetooth and connects the one the user taps, or hands over to
 * the Wi-Fi screen when the saved mode is 1. searchBlue checks runtime permissions and starts a
 * scan through BleDeviceUtils. Its callbacks seachedDevice, seachDone and connectDevice refill the
 * shared myDevices list that BlueListAdapter draws. A tap goes through connectBlue, which arms an
 * 11-second timeout on MyHandler; a successful connectDevice posts message 0 at once, which
 * cancels that timeout, and message 0 always schedules a stop command one second later. Names with
 * the A2Piano prefix first need a classic Bluetooth link, otherwise the user is offered the system
 * Bluetooth settings.
 */
package com.melveren.pianoclass_tearcher.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.commonlib.utils.BleUtils;
import com.permissionx.guolindev.PermissionX;
import com.melveren.connect.MyDevice;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.adapter.BlueListAdapter;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.callback.HandDeviceCallBack;
import com.melveren.pianoclass_tearcher.service.MyPianoService;
import com.melveren.pianoclass_tearcher.utils.BleDeviceUtils;
import com.melveren.pianoclass_tearcher.utils.DialogUtils;
import com.melveren.pianoclass_tearcher.utils.PermissionChecker;
import com.melveren.pianoclass_tearcher.utils.PianoCheckLockManager;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;
import com.melveren.pianoclass_tearcher.utils.UmengUtils;
import com.melveren.pianoclass_tearcher.view.WrapRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import ysgq.yuehyf.com.androidframework.ScreenUtil;
import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

public class BleConnectActivity extends BaseActivity implements View.OnClickListener, HandDeviceCallBack {

    /**
     * Progress label shown while a scan runs; hidden by seachDone and by handler message 1.
     */
    private View tv_searching;
    /**
     * Shared with BlueListAdapter; it is a synchronized list, and the click handler also locks it
     * so the size check and get see the same contents.
     */
    private List<MyDevice> myDevices;
    /**
     * Shown by seachDone only when the scan ends with an empty list.
     */
    private View ll_nopiano;
    private BlueListAdapter mBlueListAdapter;
    /**
     * Created during construction, so the no-argument Handler takes that thread's looper; message
     * 0 means connect timeout or success, 1 refreshes after results, 2 sends a stop command.
     */
    private final BleConnectActivity.MyHandler handler = new BleConnectActivity.MyHandler();
    /**
     * True from scan start until seachDone; while it is set, the search button refuses to start a
     * second scan.
     */
    private boolean isSerarch = false;
    /**
     * Set when the user is sent to the system Bluetooth settings, so that onResume rescans once a
     * classic device is present.
     */
    private boolean isJoumptoConnect = false;
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    /**
     * Device of the last connect attempt; the timeout in message 0 resets it only if it is still
     * connecting.
     */
    MyDevice currentDevice = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 通过计时代理执行真正的创建逻辑
        BleConnectActivityTiming.timeOnCreate(this, savedInstanceState);
    }

    /**
     * Runs the real creation steps; it is called from BleConnectActivityTiming.timeOnCreate so
     * that the elapsed time can be logged.
     */
    final void onCreateOriginal(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble_connect);
        ButterKnife.bind(this);
        needCheckBle=false;
        myDevices = Collections.synchronizedList(new ArrayList<MyDevice>());
        MyPianoService myPianoService = application.getService();
        bleDeviceUtils = new BleDeviceUtils(myPianoService, this);
        int type = getIntent().getIntExtra("tag", 0);
        // Saved mode 1 hands over to the Wi-Fi screen unless the caller passed tag 1; initUi still
        // runs afterwards, because finish does not return early.
        if (SharedPreferencesUtils.getInt("mode", 0) == 1) {
            if (type != 1) {
                openActivity(WifiConnectActivity.class);
                finish();
            }
        }
        initUi();
    }

    private void initUi() {
        int width = ScreenUtil.getScreenWidth(mContext);
        if (ScreenUtil.getScreenWidth(this) >= ScreenUtil.getScreenHeight(this)) {
            width = width / 2;
        }
        // Height is width * 497 / 857, multiplied first to keep integer precision; e.g. a
        // 2400-wide landscape screen halves to 1200, giving 596400 / 857 = 695.
        ScreenUtil.setWH(rlBg, width, 497 * width / 857);
        WrapRecyclerView rv_device = findViewById(R.id.rv_device);
        tv_searching = findViewById(R.id.tv_searching);
        ll_nopiano = findViewById(R.id.ll_nopiano);
        View tv_serarch = findViewById(R.id.tv_serarch);
        findViewById(R.id.tv_disconnect).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        findViewById(R.id.ll_back).setOnClickListener(this);
        findViewById(R.id.tv_wifi).setOnClickListener(this);
        tv_serarch.setOnClickListener(this);
        rv_device.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        mBlueListAdapter = new BlueListAdapter(mContext, myDevices, R.layout.item_bluelist3);
        //钢琴名字显示
        rv_device.setAdapter(mBlueListAdapter);
        // postion is the adapter index; it is checked against the current size under the list's
        // lock because scan results replace the contents.
        mBlueListAdapter.setOnItemClickListener(postion -> {
            if (!onBaseClicked()) return;
            synchronized (myDevices) {
                if (myDevices.size() > postion) {
                    MyDevice device = myDevices.get(postion);
                    // A tap on an already connected device does nothing.
                    if (device.isConnect()) {
                    } else {
                        if (device.getName() == null)
                            return;
                        // Pianos named with the A2Piano prefix also need a classic Bluetooth link,
                        // so that link is checked asynchronously before connecting.
                        if (device.getName().startsWith(GlobalUtils.A2Piano)) { //校验 经典蓝牙 是否连接
                            BleUtils.getInstance().isClassicBleConnected(this, device.getName(), device.getAddress());
                            BleUtils.getInstance().setListener(device1 -> runOnUiThread(() -> {
                                // No classic device: offer the system Bluetooth settings instead
                                // of connecting.
                                if (device1 == null) {
                                    showDialog();
                                    this.postion = postion;
                                    startIntent = true;
                                } else {
                                    // The callback arrives later, possibly after a new scan
                                    // refilled the list, so the index is looked up again and the
                                    // connect is skipped if the device is no longer there.
                                    int index = myDevices.indexOf(device);
                                    if (index >= 0)
                                        connectBlue(index);
                                }
                            }));
                        } else {
                            connectBlue(postion);
                        }
                    }
                }
            }
        });
        // A screen that already hands over to the Wi-Fi one starts no scan.
        if (!isFinishing())
            searchBlue();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
            case R.id.tv_sure:
                finish();
                break;
            // Drops both the BLE link and the classic link before leaving.
            case R.id.tv_disconnect:
                UmengUtils.toClick(mContext, "蓝牙连接", "断开连接");
                disConnect();
                finish();
                break;
            case R.id.tv_serarch:
                UmengUtils.toClick(mContext, "蓝牙连接", "重新搜索");
                if (isSerarch) {
                    ToastUtils.showToast(mContext, "正在搜索中，请稍候");
                    return;
                }
                searchBlue();
                break;
            case R.id.tv_wifi:
                openActivity(WifiConnectActivity.class);
                finish();
                break;
        }
    }

    /**
     * 搜索蓝牙钢琴
     */
    private void searchBlue() {
        // Marks the search as user-started; OnMainEvent skips its automatic rescan while this flag
        // is set, and finish clears it.
        GlobalUtils.isPersonOprate = true;
        List<String> permissions = new ArrayList<>();
        // Android 12 (API 31) and later scan with BLUETOOTH_SCAN and BLUETOOTH_CONNECT; older
        // releases need both location permissions instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add(Manifest.permission.BLUETOOTH_CONNECT);
            permissions.add(Manifest.permission.BLUETOOTH_SCAN);
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED) {
                tv_searching.setVisibility(View.VISIBLE);
                isSerarch = true;
                ll_nopiano.setVisibility(View.GONE);
                bleDeviceUtils.searchDevices();
            } else {
                // Without the permissions, an explanation dialog comes first; cancelling it leaves
                // isSerarch false and starts no scan.
                PermissionChecker.showBlethscanPermissionDialog(this, new DialogUtils.Callback() {
                    @Override
                    public void confim() {
                        requestPermissions(permissions);
                    }

                    @Override
                    public void cancle() {

                    }
                });
            }
        } else {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                tv_searching.setVisibility(View.VISIBLE);
                isSerarch = true;
                ll_nopiano.setVisibility(View.GONE);
                bleDeviceUtils.searchDevices();
            } else {
                PermissionChecker.showDingweiPermissionDialog(this, new DialogUtils.Callback() {
                    @Override
                    public void confim() {
                        requestPermissions(permissions);
                    }

                    @Override
                    public void cancle() {

                    }
                });
            }
        }
    }

    //动态申请多个权限
    private void requestPermissions(List<String> permissions) {
        // The scan starts only when every requested permission is granted; otherwise a dialog with
        // PermissionDeniedCallback explains why, its text chosen by the same API-level split as
        // searchBlue.
        PermissionX.init(this).permissions(permissions).request((allGranted, grantedList, deniedList) ->
        {
            if (allGranted) {
                tv_searching.setVisibility(View.VISIBLE);
                isSerarch = true;
                ll_nopiano.setVisibility(View.GONE);
                bleDeviceUtils.searchDevices();
            } else {
                DialogUtils utils = new DialogUtils(mContext);
                utils.setCallBack(new PermissionDeniedCallback(this));
                utils.showDialog(BleConnectActivity.this, getString(R.string.notifyTitle), Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? getString(R.string.no_power_search_ble1) : getString(R.string.no_power_search_ble));
            }
        });
    }

    /**
     * Precondition: postion is a valid index into myDevices. updateUI clears every flag first, so
     * at most one entry shows as connecting.
     */
    private void connectBlue(int postion) {
        updateUI();
        MyDevice myDevice = myDevices.get(postion);
        myDevice.connecting = true;
        currentDevice = myDevice;
        // If connectDevice has not arrived within 11000 ms, message 0 resets this device, rescans
        // and shows a toast; e.g. a tap at 0 s times out at 11 s, and the stop command follows at
        // 12 s.
        setConectTimeOut(11000);
        bleDeviceUtils.connDevice(myDevice);
        mBlueListAdapter.notifyDataSetChanged();
    }


    /**
     * 刷新连接信息
     */
    public void updateUI() {
        // Only clears flags; callers notify the adapter themselves.
        for (MyDevice device : myDevices) {
            device.setConnect(false);
            device.connecting = false;
        }
    }

    public void setConectTimeOut(int timeOut) {
        // Each call queues another message 0; handling one removes the rest, so several pending
        // timeouts collapse into one.
        handler.sendEmptyMessageDelayed(0, timeOut);
    }


    private void disConnect() {
        // Clears the inherited classic device reference set by the onResume listener, so
        // seachedDevice no longer auto-connects to a match.
        device = null;
        bleDeviceUtils.disconnDevice();
        BleUtils.getInstance().disconnect(this);
    }

    class MyHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Removing the queued 0 messages cancels the pending timeout when this run
                    // comes from connectDevice.
                    removeMessages(0);
                    // Still connecting means the timeout fired first; after connectDevice,
                    // connecting is false and the else branch runs the lock check for classic
                    // pianos instead.
                    if (currentDevice != null && currentDevice.connecting) {
                        currentDevice.setConnect(false);
                        currentDevice.connecting = false;
                        searchBlue();
                        Toast.makeText(mContext, getString(R.string.sure_piano_electric), Toast.LENGTH_SHORT).show();
                    } else if (GlobalUtils.isClassicalPiano) {
                        PianoCheckLockManager.getInstance().checkNeedLock(BleConnectActivity.this);
                    }
                    if (mBlueListAdapter != null)
                        mBlueListAdapter.notifyDataSetChanged();
                    // Both outcomes send a stop command through the service one second later.
                    sendEmptyMessageDelayed(2, 1000);
                    break;
                case 1:
                    // Keys of the last connected device; when both are non-empty and no scanned
                    // entry has that address, a placeholder marked connected is appended so it
                    // still shows, e.g. three results without it give four rows.
                    String deviceName = SharedPreferencesUtils.getString("CONECTBLUEDEVICENAME");
                    String deviceAddress = SharedPreferencesUtils.getString("CONECTBLUEDEVICEADDRES");
                    if (!TextUtils.isEmpty(deviceName) && !TextUtils.isEmpty(deviceAddress)) {
                        boolean has = false;
                        for (MyDevice device : myDevices) {
                            if (device.getAddress().equals(deviceAddress)) {
                                has = true;
                                break;
                            }
                        }
                        if (!has) {
                            MyDevice myDevice = new MyDevice();
                            if (!TextUtils.isEmpty(deviceName))
                                myDevice.setName(deviceName);
                            myDevice.setAddress(deviceAddress);
                            myDevice.setConnect(true);
                            myDevices.add(myDevice);
                        } else {
                            tv_searching.setVisibility(View.GONE);
                            mBlueListAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                    tv_searching.setVisibility(View.GONE);
                    mBlueListAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    application.getService().getMyNetMidiDevice().sendStop();
                    break;
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Drops a pending timeout or stop message so none runs after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void seachedDevice(List<MyDevice> devices) {
        // Everything runs on the UI thread because it changes the adapter's list and the views.
        runOnUiThread(() -> {
            // Comparator.comparingInt needs API 24, so older devices sort by natural order only;
            // newer ones group by device type first, then by natural order.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Collections.sort(devices, Comparator.comparingInt(MyDevice::getDeviceType).thenComparing(MyDevice::compareTo));
            } else {
                Collections.sort(devices);
            }
            myDevices.clear();
            myDevices.addAll(devices);
            handler.sendEmptyMessage(1);
            // Auto-connect happens only while no BLE link exists.
            if (GlobalUtils.isConnetBle) return;
            for (MyDevice myDevice : devices) {
                String myaddress = device == null ? "" : device.getAddress().replace(":", "");
                // A scanned name matches the classic device if it equals that device's name, or
                // if, with the A2Piano or A2PlusPiano text removed, it ends its colon-free
                // address; e.g. AA:BB:CC:DD:EE:FF becomes AABBCCDDEEFF, so that text plus EEFF
                // matches.
                if (device != null && myDevice.getName() != null && (myDevice.getName().equals(device.getName()) || myaddress.endsWith(myDevice.getName().replace(GlobalUtils.A2Piano, "")) || myaddress.endsWith(myDevice.getName().replace(GlobalUtils.A2PlusPiano, "")))) {
                    bleDeviceUtils.connDevice(myDevice);
                }
            }
        });

    }

    @Override
    public void seachDone() {
        runOnUiThread(() -> {
            if (myDevices == null || myDevices.size() < 1) {
                ll_nopiano.setVisibility(View.VISIBLE);
            }
            tv_searching.setVisibility(View.GONE);
            // Reopens the search button for another scan.
            isSerarch = false;
        });

    }


    @Override
    public void connectDevice(MyDevice device) {
        // Clears every entry, then marks only this one connected.
        updateUI();
        device.connecting = false;
        // Mode 0 keeps onCreate from redirecting to the Wi-Fi screen next time.
        SharedPreferencesUtils.saveInt("mode", 0);
        device.setConnect(true);
        // Handled at once, this message cancels the pending 11-second timeout and schedules the
        // stop command.
        handler.sendEmptyMessage(0);
    }


    @Override
    public void OnMainEvent(String event) {
        super.OnMainEvent(event);
        if ("CONNECTED_CHANGE".equals(event)) {
            // isPersonOprate is set by searchBlue and cleared only in finish, so once this screen
            // has searched, this event starts no rescan.
            if (!GlobalUtils.isConnetBle && !GlobalUtils.isPersonOprate) {
                searchBlue();
            }
        } else if ("closeConnection".equals(event)) {
            finish();
        } else {
            // A locked piano drops both links and clears every connected flag in the list.
            if ("piano_locked_event".equals(event)) {
                disConnect();
                updateUI();
                mBlueListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void disConnectDevice(MyDevice oldDevice) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // On Android 12 and later the classic check is skipped without BLUETOOTH_CONNECT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(getBaseContext(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED)
            return;
        BleUtils.getInstance().checkClassicBle(this);
        // The listener receives the connected classic device, or null when there is none.
        BleUtils.getInstance().setListener(device -> {
            this.device = device;
            if (this.device == null) {
                GlobalUtils.isCarodSound = false;
                GlobalUtils.isOtherBluA2DP = false;
            }
            // Without a classic device, an AI piano that requires the audio link loses its BLE
            // connection too.
            if (this.device == null && (GlobalUtils.isAIPiano && GlobalUtils.ismustconnectAudioBle)) {
                GlobalUtils.isAIPiano = false;
                bleDeviceUtils.disconnDevice();
            }
            // Returning from the system settings with a classic device now present starts a new
            // scan, whose results can auto-connect the matching piano.
            if (isJoumptoConnect && this.device != null) {
                bleDeviceUtils.searchDevices();
            }
        });
    }

    @Override
    public void finish() {
        // Clearing the flag here resets it on every exit path, including back, Wi-Fi and
        // permission denial.
        super.finish();
        GlobalUtils.isPersonOprate = false;
    }


    boolean startIntent;
    int postion;

    /**
     * 跳转到设置界面连接哦
     */
    private void showDialog() {
        DialogUtils utils = new DialogUtils(mContext);
        AlertDialog dialog = utils.initDialogDontShow(R.layout.dialog_connect_classic_ble);
        dialog.show();
        utils.getView(R.id.connect).setOnClickListener(v -> {
            // Opens the system Bluetooth settings page by its action string; isJoumptoConnect
            // makes onResume rescan on return.
            startActivity(new Intent("android.settings.BLUETOOTH_SETTINGS"));
            dialog.dismiss();
            isJoumptoConnect = true;
        });
        utils.getView(R.id.close).setOnClickListener(v -> dialog.dismiss());
    }

}
