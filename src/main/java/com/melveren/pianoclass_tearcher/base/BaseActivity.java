/*
 * Serves as the shared base for the app's activities, wiring each one into app-wide services in
 * onCreate and removing it from them in onDestroy: AppManager, lifecycle callbacks and EventBus.
 * On resume, when Bluetooth permission allows, it rebuilds the classic-Bluetooth check and keeps
 * the reported device in the device field. checkAndConnectBle and seachedDevice both read that
 * field to pair saved or searched pianos with it. Network callbacks close the progress dialog, and
 * some failure codes post "401" and finish the activity. EventBus strings can show a
 * microphone-permission dialog, and BusEvent frames can report a locked piano, which disconnects
 * it and opens the locked screen.
 */
package com.melveren.pianoclass_tearcher.base;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.example.commonlib.CarodLog;
import com.example.commonlib.DefaultActivityLifecycleCallback;
import com.example.commonlib.base.AppManager;
import com.example.commonlib.base.BusEvent;
import com.example.commonlib.base.GJHHelper;
import com.example.commonlib.utils.BleDevice;
import com.example.commonlib.utils.BleUtils;
import com.example.commonlib.utils.PermissionChecker;
import com.example.commonlib.utils.ScreenUtils;
import com.orhanobut.hawk.Hawk;
import com.umeng.message.PushAgent;
import com.melveren.connect.MyDevice;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.PianoLockedActivity;
import com.melveren.pianoclass_tearcher.callback.HandDeviceCallBack;
import com.melveren.pianoclass_tearcher.service.MyPianoService;
import com.melveren.pianoclass_tearcher.utils.BleDeviceUtils;
import com.melveren.pianoclass_tearcher.utils.DialogUtils;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;
import com.melveren.pianoclass_tearcher.utils.UmengUtils;

import java.lang.reflect.Method;
import java.util.List;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.GlobleStaticString;
import ysgq.yuehyf.com.communication.callback.RetrofitCallBack;
import ysgq.yuehyf.com.communication.proxy.CallBackProxy;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

public class BaseActivity extends AppCompatActivity implements RetrofitCallBack, DefaultActivityLifecycleCallback, HandDeviceCallBack {
    protected CallBackProxy mcallpolicy;
    private Window win;
    private Dialog mProgressDialog = null;
    /**
     * Set true in onResume and false in onPause. stopProgressDialog only dismisses while it is
     * true, so a dialog that is still showing at pause stays up until resume or onDestroy.
     */
    public boolean dialogResurm = true;
    private AlertDialog permissionDialog = null;
    /**
     * Subclasses set this to false before onResume to skip all Bluetooth setup on resume.
     */
    public boolean needCheckBle = true;
    public boolean needHideKeyb = true;//点击空白区域是否隐藏键盘。

    public MyApplication application;
    public BaseActivity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.updateContext();
        GJHHelper.initAppLanguage(this);
        GlobalUtils.url_extr = "";
        win = getWindow();
        win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mcallpolicy = new CallBackProxy();
        BaseActivity.this.mContext = this;
        application = (MyApplication) getApplication();
        AppManager.addActivity(this);
        // Every instance registers itself on the shared application, so each live activity gets
        // lifecycle callbacks for all activities until onDestroy unregisters it.
        application.registerActivityLifecycleCallbacks(this);
        // Registration is needed for the @Subscribe methods below to receive events. onDestroy
        // undoes it.
        EventBus.getDefault().register(this);
        ScreenUtils.keepBright(mContext);
        PushAgent.getInstance(this).onAppStart();
    }

    @Subscribe
    public void onEvent(String msg) {
        switch (msg) {
            case "showpermissiontip_audio":
                // Every registered activity receives the same string, so only the one AppManager
                // reports as current shows the dialog.
                if (AppManager.currentActivity() == this) {
                    permissionDialog = PermissionChecker.showMicPhonePermissionDialog(this);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Closes the microphone prompt opened by onEvent once the system reports the permission
        // result.
        if (permissionDialog != null) permissionDialog.dismiss();
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        UmengUtils.onResumeToActivity(this);
        super.onResume();
        dialogResurm = true;
        CarodLog.d("carodActivity", AppManager.currentActivity().getLocalClassName());
        // On Android 12 and later without BLUETOOTH_CONNECT, the method returns before
        // bleDeviceUtils is created. That field then stays unset, or keeps its value from an
        // earlier resume.
        if (!needCheckBle) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ActivityCompat.checkSelfPermission(getBaseContext(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Rebuilt on every resume with the application's service, and with this activity passed as
        // the device callback.
        bleDeviceUtils = new BleDeviceUtils(application.getService(), BaseActivity.this);
        BleUtils.getInstance().checkClassicBle(BaseActivity.this);
        // The listener stores each reported device, null included, in the device field, which
        // checkAndConnectBle and seachedDevice read later.
        BleUtils.getInstance().setListener(device -> {
            BaseActivity.this.device = device;
            if (device == null) {
                GlobalUtils.isCarodSound = false;
                GlobalUtils.isOtherBluA2DP = false;
            }
            // If no device is found while an AI piano is flagged and audio Bluetooth is mandatory,
            // the flag is cleared and the piano is disconnected.
            if (BaseActivity.this.device == null && GlobalUtils.isAIPiano && GlobalUtils.ismustconnectAudioBle) {
                //这里开始断开钢琴
                GlobalUtils.isAIPiano = false;
                bleDeviceUtils.disconnDevice();
            }
            if (BaseActivity.this.device != null) {
                //扫描到琴
                checkAndConnectBle();
            }
        });
    }

    //检查扫描到设备类型,自动连接
    public void checkAndConnectBle() {
        // When already connected, this only records name and address pairs in Hawk. Otherwise it
        // starts a device search.
        if (GlobalUtils.isConnetBle) {
            String CONECTBLUEDEVICENAME = SharedPreferencesUtils.getString("CONECTBLUEDEVICENAME");
            String CONECTBLUEDEVICEADDRES = SharedPreferencesUtils.getString("CONECTBLUEDEVICEADDRES");
            // Colons are removed so the address can be compared with the saved name minus its
            // piano prefix. For example, "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF", which matches
            // a saved name of GlobalUtils.A2Piano followed by "DDEEFF".
            String address = device == null ? "" : device.getAddress().replace(":", "");
            if (address.endsWith(CONECTBLUEDEVICENAME.replace(GlobalUtils.A2Piano, "")) || address.endsWith(CONECTBLUEDEVICENAME.replace(GlobalUtils.A2PlusPiano, ""))) {
                BleDevice bleDevice = new BleDevice(CONECTBLUEDEVICENAME, CONECTBLUEDEVICEADDRES);
                String deviceName = "";
                // getAlias is public from Android 11. Older versions reach it through reflection,
                // and if it is missing or fails, deviceName stays empty.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    deviceName = device.getAlias();
                } else {
                    try {
                        Method method = device.getClass().getMethod("getAlias");
                        if (method != null) {
                            deviceName = (String) method.invoke(device);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Uses the alias, or the device name when the alias is null or empty, together
                // with the scanned device's address.
                BleDevice bleDevice2 = new BleDevice((deviceName == null || deviceName.isEmpty()) ? device.getName(): deviceName, device.getAddress());
                // Writes two entries: the scanned address maps to the saved device, and the saved
                // address maps to the scanned device.
                Hawk.put(device.getAddress(), bleDevice);
                Hawk.put(CONECTBLUEDEVICEADDRES, bleDevice2);
            }

        } else {
            // Not connected, so it asks bleDeviceUtils, which was built with this activity as its
            // callback, to search for devices.
            bleDeviceUtils.searchDevices();
        }
    }


    @Override
    protected void onPause() {
        UmengUtils.onPauseToActivity(this);
        super.onPause();
        dialogResurm = false;
    }


    protected void setStatusBarColor(int color) {
        win.setStatusBarColor(color);
    }

    protected void setTranslucentStatus(boolean on) {
        // Below KitKat the window is left unchanged.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT)
            return;
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // Toggles only the translucent-status bit and leaves the other window flags as they are.
        if (on)
            winParams.flags |= bits;
        else
            winParams.flags &= ~bits;
        win.setAttributes(winParams);
    }


    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's status bar dimension and returns 0 when the resource is absent.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = this.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public void initStatusBar(ViewGroup rootLayout) {
        initStatusBar(rootLayout, R.color.white);
    }


    public void initStatusBar(ViewGroup rootLayout, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On Android 6 and later, content is laid out under the status bar, and the
            // light-status-bar flag gives it dark icons.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(getResources().getColor(color));
            }
        }
        // Top padding equal to the status bar height keeps content clear of the bar. It is applied
        // on every API level.
        rootLayout.setPadding(0, getStatusBarHeight(), 0, 0);
    }

    @Override
    public void OnSuccess(HttpUrl url, Object result) {
        stopProgressDialog();
    }

    @Override
    public void OnFailed(int failedCode, String message) {
        stopProgressDialog();
        // Code 999 only shows the message. Codes 401 and -1 both post "401" and finish this
        // activity. Any other code only closes the dialog.
        if (failedCode == 999) {
            ToastUtils.showToast(mContext, message);
        } else if (failedCode == 401) {
            EventBus.getDefault().post(failedCode + "");
            finish();
        } else if (failedCode == -1) {
            EventBus.getDefault().post("401");
            finish();
        }
    }

    @Override
    public void OnOtherException(int failedCode, String message) {
        stopProgressDialog();
    }

    public Dialog showProgressDialog(String msg) {
        return showProgressDialog(msg, true);
    }

    @SuppressWarnings("deprecation")
    public Dialog showProgressDialog(String msg, boolean cancelable) {
        // When this activity is not current, is finishing or is destroyed, the existing dialog,
        // possibly null, is returned and nothing new is shown.
        if (!isForeground() || isFinishing() || isDestroyed()) {
            return mProgressDialog;
        }
        // Closes any earlier dialog first so only one progress dialog is tracked at a time.
        stopProgressDialog();
        mProgressDialog = ProgressDialog.show(this, "", msg);
        mProgressDialog.setCancelable(cancelable);
        mProgressDialog.setCanceledOnTouchOutside(false);
        return mProgressDialog;
    }

    public void showProgressDialog() {
        if (!isForeground() || isFinishing() || isDestroyed()) {
            return;
        }
        stopProgressDialog();
        DialogUtils dialogUtils = new DialogUtils(mContext);
        mProgressDialog = dialogUtils.showLoadingDialog();
    }

    public void showProgressDialog(int res) {
        showProgressDialog(getResources().getString(res));
    }


    public void stopProgressDialog() {
        // Does nothing while paused or finishing. The reference is kept in that case, and
        // onDestroy dismisses it later.
        if (BaseActivity.this.dialogResurm && mProgressDialog != null && mProgressDialog.isShowing()) {
            if (!mContext.isFinishing()) {
                mProgressDialog.dismiss();
                mProgressDialog.cancel();
                mProgressDialog = null;
            }
        }
    }

    public void openActivity(Class<?> pClass) {
        openActivity(pClass, null);
    }

    public void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(getApplicationContext(), pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }

    /**
     * 打开一个新的Activity，且关闭之前的activity
     *
     * @param pClass
     * @param pBundle
     */
    public void openActivityClearTask(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(getApplicationContext(), pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        // Clearing the task makes the new activity the only one left in it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public void openActivity(String pAction) {
        openActivity(pAction, null);
    }

    public void openActivity(String pAction, Bundle pBundle) {
        Intent intent = new Intent(pAction);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }

    public void toNextClassWithBundle(Context context, Class<?> pClass, Bundle pBundle) {
        startActivity(new Intent(context, pClass).putExtras(pBundle));
    }

    /** Chinese UI languages; others mirror the page transitions. */
    public boolean isChineseStyle() {
        // Reads only the primary configuration locale, so any "zh" variant, such as zh-TW, counts
        // as Chinese.
        return "zh".equals(getResources().getConfiguration().locale.getLanguage());
    }

    public void finishAnimation(int enterAnim, int exitAnim) {
        finish();
        // Called right after finish so the given animations apply to this activity's closing
        // transition.
        overridePendingTransition(enterAnim, exitAnim);
    }

    @Override
    protected void onDestroy() {
        // Dismisses the dialog regardless of dialogResurm, closing one left open while paused.
        if (mProgressDialog != null && mProgressDialog.isShowing()) mProgressDialog.dismiss();
        mProgressDialog = null;
        super.onDestroy();
        AppManager.finishActivity(this);
        EventBus.getDefault().unregister(this);
        application.unregisterActivityLifecycleCallbacks(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMainEvent(String msg) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            // Checks only on ACTION_DOWN. Any exception in dispatch is printed and the touch is
            // reported as not handled.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                View v = getCurrentFocus();
                if (needHideKeyb)
                    hideKeyboard(ev, v, this);
            }
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void hideKeyboard(MotionEvent event, View v, Activity act) {
        try {
            if (v != null) {
                if (v instanceof EditText) {
                    int[] location = {0, 0};
                    v.getLocationOnScreen(location);
                    int left = location[0],
                            top = location[1],
                            bottom = top + v.getHeight(),
                            right = left + v.getWidth();
                    // Compares screen coordinates. For example, an EditText at (100,200) sized
                    // 300x80 spans x 100–400 and y 200–280, so a tap at (50,250) hides the
                    // keyboard and one at (150,250) does not.
                    if (event.getRawX() < left || event.getRawX() > right
                            || event.getRawY() < top || event.getRawY() > bottom) {
                        // 点击在EditText之外，隐藏键盘。
                        IBinder token = v.getWindowToken();
                        InputMethodManager imm = (InputMethodManager) act.getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by all three click throttles below, so a click accepted by one also starts the window
     * for the others.
     */
    private long lastTime_base;

    /**
     * Returns true for the first click and for any click at least 1000 ms after the last accepted
     * one. Rejected clicks do not move the timestamp: accepted at 10000, rejected at 10600,
     * accepted at 11100.
     */
    protected boolean onBaseClicked() {
        long thisTime = System.currentTimeMillis();
        if (lastTime_base == 0) {
            lastTime_base = thisTime;
        } else if (thisTime - lastTime_base < 1000L) {
            return false;
        }
        lastTime_base = thisTime;
        return true;
    }

    //长按
    protected boolean onLongBaseClicked() {
        long thisTime = System.currentTimeMillis();
        if (lastTime_base == 0) {
            lastTime_base = thisTime;
        } else if (thisTime - lastTime_base < 2000L) {
            return false;
        }
        lastTime_base = thisTime;
        return true;
    }

    //短按
    protected boolean onBasesmallClicked() {
        long thisTime = System.currentTimeMillis();
        if (lastTime_base == 0) {
            lastTime_base = thisTime;
        } else if (thisTime - lastTime_base < 500L) {
            return false;
        }
        lastTime_base = thisTime;
        return true;
    }

    @Subscribe
    public void onReceivePianoLockEvent(BusEvent booleanEvent) {
        if ("Wifi".equals(booleanEvent.msg) || "Ble".equals(booleanEvent.msg)) {
            String hexString = booleanEvent.getData().toString();
            // Ble payloads are uppercased before the search. Wifi payloads are searched as they
            // are, so their header must already be uppercase.
            if ("Ble".equals(booleanEvent.msg)) {
                hexString = hexString.toUpperCase();
            }
            int headerIndex = hexString.indexOf("F00F1F");
            if (headerIndex != -1) {
                // After the header, characters 6–8 are the type, 8–10 the lock code and 10–12 the
                // flag. For "F00F1F010001", the type is 01, the lock code 00 and the flag 01. The
                // frame needs at least 12 characters from the header onward, or substring throws.
                String content = hexString.substring(headerIndex);
                String typeCode = content.substring(6, 8);
                String lockCode = content.substring(8, 10);
                String codeFlag = content.substring(10, 12);
                //钢琴被锁指令
                if("01".equals(typeCode) && "01".equals(codeFlag)){
                    String descStr = null;
                    // Lock code "00" selects the generic locked text. Any other code uses the
                    // second text followed by the saved service phone, which defaults to empty.
                    if("00".equals(lockCode)){
                        descStr = GlobleStaticString.piano_locked;
                    } else {
                        String phoneNum = SharedPreferencesUtils.getString("service_phone", "");
                        descStr = GlobleStaticString.piano_locked1 + phoneNum;
                    }
                    // Both Bluetooth and Wi-Fi links are dropped before the locked screen is
                    // shown.
                    MyPianoService service = MyApplication.getContext().getService();
                    if (service != null) {
                        service.disconnectBle();
                        service.disconnectWifi();
                    }
                    Intent intent = new Intent(MyApplication.getContext(), PianoLockedActivity.class);
                    intent.putExtra("desc_text", descStr);
                    // The activity is started from the application context, which requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getContext().startActivity(intent);
                }
            }
        }
    }

    @Override
    public void connectDevice(MyDevice device) {

    }

    @Override
    public void seachedDevice(List<MyDevice> list) {
		// Ignores results while already connected.
		if (GlobalUtils.isConnetBle) return;
        for (MyDevice device : list) {
            String address = this.device == null ? "" : this.device.getAddress().replace(":", "");
            // A searched device is connected when its name equals the scanned device's name, or
            // when the scanned address ends with its name minus either piano prefix. Each matching
            // entry triggers a connection.
            if (this.device != null && (device.getName().equals(this.device.getName())
                    || address.endsWith(device.getName().replace(GlobalUtils.A2Piano, ""))
                    || address.endsWith(device.getName().replace(GlobalUtils.A2PlusPiano, "")))) {
                bleDeviceUtils.connDevice(device);
            }
        }
    }

    @Override
    public void disConnectDevice(MyDevice device) {

    }

    @Override
    public void seachDone() {

    }

    /**
     * The last device reported by the BleUtils listener, or null when none was found.
     */
    public BluetoothDevice device;
    public BleDeviceUtils bleDeviceUtils;

    private AlertDialog kakaLoadingDialog;
    protected ProgressBar progressBar;

    /**
     * Each call builds a new dialog and overwrites kakaLoadingDialog. When needAnim is false the
     * progress bar is hidden.
     */
    public DialogUtils showKaKaLoading(boolean needAnim, boolean cancelable) {
        DialogUtils dialogUtils = new DialogUtils(mContext);
        kakaLoadingDialog = dialogUtils.initDialog(getLayoutInflater().inflate(R.layout.dialog_loading_kaka, null, false));
        progressBar = kakaLoadingDialog.findViewById(R.id.progress);
        if (!needAnim) progressBar.setVisibility(View.GONE);
        kakaLoadingDialog.setCancelable(cancelable);
        kakaLoadingDialog.setCanceledOnTouchOutside(false);
        kakaLoadingDialog.show();
        return dialogUtils;
    }

    public DialogUtils showKaKaLoading(boolean needAnim) {
        return showKaKaLoading(needAnim, false);
    }

    private boolean isForeground = true;

    /**
     * Uses the cached value from the last isForeground() call. showKaKaLoading must have run
     * first, or kakaLoadingDialog is null.
     */
    public void dissmissKaKaLoading() {
        if (isForeground && !isDestroyed()) kakaLoadingDialog.dismiss();
    }

    public boolean isForeground() {
        // Refreshes the cached flag as a side effect. dissmissKaKaLoading reads that flag.
        isForeground = AppManager.currentActivity() == this;
        return isForeground;
    }

    protected void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }
}
