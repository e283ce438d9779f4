/*
 * Picks a Bluetooth piano in a dialog. onCreate creates BleDeviceUtils with this activity as its
 * HandDeviceCallBack. initUi wires the buttons and calls searchBlue, which makes sure the scan
 * permissions are granted before startSearch. Results come back through seachedDevice and
 * seachDone and replace myDevices on the UI thread. A row tap goes onDeviceClicked then
 * connectBlue, which starts an 11 s timeout that connectDevice cancels. OnMainEvent keeps
 * isChangeSuccess current, so closing can post CLOSE_WITH_CONNECT or CLOSE_WITHOUT_CONNECT.
 */
package com.melveren.pianoclass_tearcher.activity.dialog;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.commonlib.utils.BleUtils;
import com.melveren.connect.MyDevice;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.adapter.BlueList2Adapter;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.callback.HandDeviceCallBack;
import com.melveren.pianoclass_tearcher.utils.BleDeviceUtils;
import com.melveren.pianoclass_tearcher.utils.DialogUtils;
import com.melveren.pianoclass_tearcher.utils.PianoCheckLockManager;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;
import com.melveren.pianoclass_tearcher.utils.UmengUtils;
import com.permissionx.guolindev.PermissionX;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

/**
 * 扫描蓝牙钢琴（弹框）
 */
public class BleConnectDialogActivity extends BaseActivity implements View.OnClickListener, HandDeviceCallBack {
    /**
     * Set only by the landscape subclass; read when switching to the Wi-Fi dialog.
     */
    public boolean needland = false;
    private RecyclerView lv_device;
    private TextView tv_searching;
    private View ll_nopiano;
    /**
     * onDeviceClicked and seachedDevice both lock this list, so a tap's size check and get see the
     * same contents a refill would replace.
     */
    private final List<MyDevice> myDevices = Collections.synchronizedList(new ArrayList<>());
    private BlueList2Adapter mBlueListAdapter;
    /**
     * Passed on to the Wi-Fi dialog when the user switches to it.
     */
    private boolean showTips;
    /**
     * True from startSearch until seachDone; re-search taps in between only show a toast.
     */
    private boolean isSerarch;
    /**
     * Copies GlobalUtils.isConnetBle at the last CONNECTED_CHANGE event. Closing posts an event
     * only when it is true.
     */
    private boolean isChangeSuccess;
    /**
     * Set when the user is sent to the system Bluetooth settings. onResume clears it and scans
     * again.
     */
    private boolean isJoumptoConnect;
    /**
     * The row connectBlue last started. The timeout checks only this row.
     */
    private MyDevice currentDevice;
    /**
     * Bound to the main looper, so the timeout runs on the UI thread where it may touch the
     * adapter.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** A row still connecting after 11 s is reset and the user asked to check the piano's power. */
    private final Runnable connectTimeOut = () -> {
        if (currentDevice != null && currentDevice.connecting) {
            currentDevice.connecting = false;
            currentDevice.setConnect(false);
            mBlueListAdapter.notifyDataSetChanged();
            Toast.makeText(mContext, getString(R.string.sure_piano_electric), Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ble_dialog_connect);
        needCheckBle = false;
        showTips = getIntent().getBooleanExtra("showTips", false);
        bleDeviceUtils = new BleDeviceUtils(application.getService(), this);
        initUi();
    }

    private void initUi() {
        lv_device = findViewById(R.id.rv_device);
        tv_searching = findViewById(R.id.tv_searching);
        ll_nopiano = findViewById(R.id.ll_nopiano);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        findViewById(R.id.tv_disconnect).setOnClickListener(this);
        findViewById(R.id.tv_wifi).setOnClickListener(this);
        findViewById(R.id.tv_serarch).setOnClickListener(this);
        lv_device.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mBlueListAdapter = new BlueList2Adapter(mContext, myDevices, R.layout.item_bluelist);
        lv_device.setAdapter(mBlueListAdapter);
        // A row tap reaches onDeviceClicked only when onBaseClicked returns true.
        mBlueListAdapter.setOnItemClickListener(pos -> {
            if (onBaseClicked()) {
                onDeviceClicked(pos);
            }
        });
        searchBlue();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_sure:
                // A close posts an event only if the last connection change left Bluetooth
                // connected. The event then says whether Wi-Fi or Bluetooth is connected now.
                if (isChangeSuccess) {
                    EventBus.getDefault().post(GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle ? "CLOSE_WITH_CONNECT" : "CLOSE_WITHOUT_CONNECT");
                }
                finish();
                break;
            case R.id.tv_wifi:
                UmengUtils.toClick(mContext, "蓝牙连接弹框", "wifi连接");
                // needland picks the landscape Wi-Fi dialog. This dialog finishes, so only the
                // Wi-Fi one stays open.
                Intent intent = new Intent(mContext, needland ? WifiConnectLandDialogActivity.class : WifiConnectDialogActivity.class);
                intent.putExtra("showTips", showTips);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_disconnect:
                UmengUtils.toClick(mContext, "蓝牙连接弹框", "断开连接");
                // Clears device, then disconnects through both bleDeviceUtils and BleUtils before
                // closing.
                device = null;
                bleDeviceUtils.disconnDevice();
                BleUtils.getInstance().disconnect(this);
                finish();
                break;
            case R.id.tv_serarch:
                UmengUtils.toClick(mContext, "蓝牙连接弹框", "重新搜索");
                // A second search while one is running is refused.
                if (isSerarch) {
                    ToastUtils.showToast(mContext, "正在搜索中，请稍候");
                    return;
                }
                searchBlue();
                break;
        }
    }

    private void searchBlue() {
        List<String> permissions = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add(Manifest.permission.BLUETOOTH_CONNECT);
            permissions.add(Manifest.permission.BLUETOOTH_SCAN);
        } else {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        // Any one missing permission requests the whole list and returns. The scan then starts
        // only from the callback when all are granted. On denial only a toast shows, and isSerarch
        // stays false.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                PermissionX.init(this).permissions(permissions).request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        startSearch();
                    } else {
                        ToastUtils.showToast(mContext, getString(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? R.string.no_power_search_ble1 : R.string.no_power_search_ble));
                    }
                });
                return;
            }
        }
        startSearch();
    }

    private void startSearch() {
        isSerarch = true;
        tv_searching.setVisibility(View.VISIBLE);
        ll_nopiano.setVisibility(View.GONE);
        bleDeviceUtils.searchDevices();
    }

    /**
     * A connected row does nothing. An A2Piano needs its classic audio link first; without it the
     * dialog leading to the system Bluetooth settings opens instead.
     */
    private void onDeviceClicked(int position) {
        synchronized (myDevices) {
            // A stale index past the current list, which a new scan may have replaced, is ignored.
            if (position >= myDevices.size()) return;
            MyDevice device = myDevices.get(position);
            // Connected rows and rows without a name do nothing. The null check must come before
            // startsWith.
            if (device.isConnect() || device.getName() == null) return;
            if (device.getName().startsWith(GlobalUtils.A2Piano)) {
                // The answer comes back through the listener on the UI thread. A null device opens
                // the settings dialog; otherwise the tapped device connects.
                BleUtils.getInstance().isClassicBleConnected(this, device.getName(), device.getAddress());
                BleUtils.getInstance().setListener(device1 -> runOnUiThread(() -> {
                    if (device1 == null) {
                        showClassicDialog();
                    } else {
                        connectBlue(device);
                    }
                }));
            } else {
                connectBlue(device);
            }
        }
    }

    private void connectBlue(MyDevice device) {
        // Every row's flags are cleared first, so at most one row shows as connecting.
        updateUI();
        device.connecting = true;
        currentDevice = device;
        // The old timeout is removed before a new one is posted. For example, tap A at 0 s and B
        // at 5 s: without the removal, A's runnable fires at 11 s on currentDevice B, only 6 s
        // into B's attempt.
        handler.removeCallbacks(connectTimeOut);
        handler.postDelayed(connectTimeOut, 11000);
        bleDeviceUtils.connDevice(device);
        mBlueListAdapter.notifyDataSetChanged();
    }

    public void updateUI() {
        for (MyDevice device : myDevices) {
            device.setConnect(false);
            device.connecting = false;
        }
    }

    private void showClassicDialog() {
        DialogUtils utils = new DialogUtils(mContext);
        AlertDialog dialog = utils.initDialogDontShow(R.layout.dialog_connect_classic_ble);
        dialog.show();
        utils.getView(R.id.connect).setOnClickListener(v -> {
            startActivity(new Intent("android.settings.BLUETOOTH_SETTINGS"));
            dialog.dismiss();
            // Set after leaving for the settings, so returning here rescans.
            isJoumptoConnect = true;
        });
        utils.getView(R.id.close).setOnClickListener(v -> dialog.dismiss());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the system settings with the audio link up, the scan reruns.
        if (isJoumptoConnect) {
            isJoumptoConnect = false;
            searchBlue();
        }
    }

    @Override
    public void OnMainEvent(String event) {
        if ("CONNECTED_CHANGE".equals(event)) {
            isChangeSuccess = GlobalUtils.isConnetBle;
        } else if ("closeConnection".equals(event)) {
            finish();
        } else if ("piano_locked_event".equals(event)) {
            bleDeviceUtils.disconnDevice();
            updateUI();
            mBlueListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void seachedDevice(List<MyDevice> devices) {
        runOnUiThread(() -> {
            // The incoming list is sorted in place by MyDevice's own ordering before it is copied
            // under the lock.
            Collections.sort(devices);
            synchronized (myDevices) {
                myDevices.clear();
                myDevices.addAll(devices);
            }
            tv_searching.setVisibility(View.GONE);
            ll_nopiano.setVisibility(View.GONE);
            lv_device.setVisibility(View.VISIBLE);
            mBlueListAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void seachDone() {
        runOnUiThread(() -> {
            isSerarch = false;
            tv_searching.setVisibility(View.GONE);
            // The no-piano view shows only when the finished scan found no devices.
            ll_nopiano.setVisibility(myDevices.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * Saving mode 0 keeps the next visit on Bluetooth; a classical piano is checked for its lock.
     */
    @Override
    public void connectDevice(MyDevice device) {
        // Success cancels the pending timeout, so its toast cannot appear for a piano that did
        // connect.
        handler.removeCallbacks(connectTimeOut);
        updateUI();
        device.connecting = false;
        device.setConnect(true);
        // Saving mode 0 keeps the next visit on Bluetooth.
        SharedPreferencesUtils.saveInt("mode", 0);
        mBlueListAdapter.notifyDataSetChanged();
        // Only a classical piano is checked for its lock.
        if (GlobalUtils.isClassicalPiano) {
            PianoCheckLockManager.getInstance().checkNeedLock(this);
        }
    }

    @Override
    public void disConnectDevice(MyDevice device) {
        // Only redraws; the row flags are left as they were.
        mBlueListAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Drops every pending callback, the timeout included, so none can touch the adapter after
        // destroy.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
