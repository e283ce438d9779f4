/*
 * Main tabbed screen. onCreate$original is reached through the timing proxy; it builds a four-page
 * ViewPager, may show a weak-password dialog, starts MyPianoService if the application has none,
 * registers one receiver for Bluetooth, Wi-Fi, download and finish broadcasts, trims old log
 * files, and reports device info. onResume fetches the public IP and checks the H5 resource
 * version, downloading a newer zip when one exists. Bus strings reaching OnMainEvent handle
 * session expiry ("401"), day changes and the bottom bar, while OnSuccess turns the tips list into
 * local voice files. The receiver registered in onCreate is unregistered in onDestroy.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.app.DownloadManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.commonlib.base.AppManager;
import com.example.commonlib.base.GJHHelper;
import com.example.commonlib.utils.PracticeUtil;
import com.orhanobut.hawk.Hawk;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.WelcomeActivity;
import com.melveren.pianoclass_tearcher.activity.mine.LoginActivity;
import com.melveren.pianoclass_tearcher.activity.mine.ResetPasswordActivity;
import com.melveren.pianoclass_tearcher.activity.web.WebUpdateUtil;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.base.MyApplication;
import com.melveren.pianoclass_tearcher.fragment.AiPracticeWebFragment;
import com.melveren.pianoclass_tearcher.fragment.ClassMainFragment;
import com.melveren.pianoclass_tearcher.fragment.MineFragment;
import com.melveren.pianoclass_tearcher.fragment.PlayAndSingWebFragment;
import com.melveren.pianoclass_tearcher.service.MyPianoService;
import com.melveren.pianoclass_tearcher.ui.TabsFragmentAdapter;
import com.melveren.pianoclass_tearcher.utils.DialogUtils;
import com.melveren.pianoclass_tearcher.utils.DnsUtil;
import com.melveren.pianoclass_tearcher.utils.MD5Util;
import com.melveren.pianoclass_tearcher.utils.MyNetMidiDevice;
import com.melveren.pianoclass_tearcher.utils.PkgUtil;
import com.melveren.pianoclass_tearcher.utils.SystemUtil;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;
import com.melveren.pianoclass_tearcher.utils.UmengUtils;

import download.DownloadHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.bean.H5VersionBean;
import ysgq.yuehyf.com.communication.entry.practice.VoinceBean;
import ysgq.yuehyf.com.communication.utils.FileUtils;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class MainActivity extends BaseActivity {
    /**
     * Custom action; while the receiver is registered, any broadcast carrying it finishes this
     * activity.
     */
    public static final String FinishAction = "FinishAction";
    @BindView(R.id.cb_class)
    CheckBox cbClass;

    @BindView(R.id.tv_1)
    TextView tv1;

    @BindView(R.id.cb_result)
    CheckBox cbResult;

    @BindView(R.id.tv_2)
    TextView tv2;

    @BindView(R.id.cb_result2)
    CheckBox cbResult2;

    @BindView(R.id.tv_3)
    TextView tv3;

    @BindView(R.id.cb_mine)
    CheckBox cbMine;

    @BindView(R.id.tv_4)
    TextView tv4;


    @BindView(R.id.vp_main)
    ViewPager vpMain;
    /**
     * Pages in ViewPager order: class main, AI practice web, play-and-sing web, mine. Indexes 0 to
     * 3 match the cases in onPageSelected and the four click handlers.
     */
    private List<Fragment> mTabContents;

    private TabsFragmentAdapter adapter;
    private String[] CONTENT;
    /**
     * Time of the last back press that showed the exit hint; a second press within 2000 ms exits.
     */
    private long mExitTime;
    boolean needset = true;
    ClassMainFragment classMainFragment;
    MineFragment mineFragment;
    /**
     * Set true when the weak-password dialog is built and cleared only by "don't remind again";
     * cancel leaves it true.
     */
    private boolean hasdialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The real setup lives in onCreate$original; the proxy runs it and logs how long it took,
        // so new setup code belongs there.
        MainActivity$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }

    final void onCreate$original(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mian);
        // Must follow setContentView so the @BindView fields and @OnClick handlers find their
        // views; initDatas below depends on these fields.
        ButterKnife.bind(this);

        //进入页面的时候加载资源信息

        getAllAudio();

        // Lets the system choose the orientation instead of locking it.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

        // flip sets the limit to the current position, 0, so this always logs "buff remaining:0";
        // the buffer is not used afterwards.
        ByteBuffer testByte = ByteBuffer.allocate(200);
        testByte.flip();
        Log.e("TAGLTZ", "buff remaining:" + testByte.remaining());


        // The password comes from the launching intent's extra, while the phone comes from shared
        // preferences.
        String password = this.getIntent().getStringExtra("password");
        String phone = SharedPreferencesUtils.getString("phone");

        // The dialog shows only when both values are non-empty, the phone has 11 characters, and
        // "not_tip_pwd_dialog" is unset. The password must also be "111111", the phone's last six
        // digits (substring 5..11), "ys" plus those digits, or not strong while dialogResurm is
        // set. Because && binds tighter than ||, dialogResurm qualifies only the strength test.
        // For phone 13812345678, both "345678" and "ys345678" trigger it. The length check keeps
        // substring from throwing.
        if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(phone) && phone.length() == 11 &&
            (password.equals("111111") ||
                password.equals(phone.substring(5, 11)) ||
                password.equals("ys" + phone.substring(5, 11)) ||
                !MD5Util.isStrongPwd(password) && dialogResurm) &&
            !SharedPreferencesUtils.getBoolean("not_tip_pwd_dialog", false)) {
            // Any exception while building the dialog is printed and skipped, so onCreate carries
            // on.
            try {
                final DialogUtils mdl = new DialogUtils(mContext);
                AlertDialog dialog = mdl.initDialog(R.layout.dialog_simpe_password, true);
                hasdialog = true;
                // "Set" opens ResetPasswordActivity and then closes the dialog. Cancel only closes
                // it. "Not tip" saves the flag so later launches skip the dialog.
                mdl.getView(R.id.tv_set).setOnClickListener(v -> {
                    openActivity(ResetPasswordActivity.class);
                    dialog.dismiss();
                });
                mdl.getView(R.id.tv_cancle).setOnClickListener(v -> {
                    dialog.dismiss();
                });
                mdl.getView(R.id.tv_not_tip).setOnClickListener(v -> {
                    SharedPreferencesUtils.saveBoolean("not_tip_pwd_dialog", true);
                    dialog.dismiss();
                    hasdialog = false;
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The service starts only when the application holds none. From Android O, it must be
        // started as a foreground service, and the service then has to call startForeground
        // itself.
        if (this.application.getService() == null) {
            Intent serviceIntent = new Intent(this, MyPianoService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(serviceIntent);
            } else {
                startService(serviceIntent);
            }
        }

        // initDatas needs the views bound above. The receiver registered by initBroadCaster is
        // released in onDestroy.
        initDatas();
        initBroadCaster();

        // 只保留最新的 3 个日志文件
        File[] fileList = FileUtils.getFileList(MyApplication.getContext().getLogPathDir());
        // The null check covers a missing directory. Sorting File objects orders them by path
        // name, so the earliest names go first. The loop deletes the first size-3 entries; with 5
        // files it deletes indexes 0 and 1 and keeps the last three.
        if (fileList != null) {
            List<File> files = new ArrayList<>();
            Collections.addAll(files, fileList);
            Collections.sort(files);
            if (files.size() > 3) {
                for (int i = 0; i < files.size() - 3; i++) {
                    FileUtils.deleteFile(files.get(i));
                }
            }
        }
        // Only logs decoder info for diagnostics; nothing reads the result.
        getMeidaCodecInfo();
        Log.e("aaa",Build.MODEL);

        //上报登录设备信息
        if (application.getUserInfoData() != null) {
            // 1 means tablet and 2 means phone, as the field comment states.
            int deviceType = PkgUtil.isPad(this) ? 1 : 2;
            Map<String, Object> parameter = new HashMap<>();
            parameter.put("deviceBrand", SystemUtil.getDeviceBrand());//设备品牌
            parameter.put("deviceModel", SystemUtil.getDeviceModel());//设备型号
            parameter.put("deviceType", deviceType);//设备类型(1-平板，2-手机)
            parameter.put("optSystemVersion", SystemUtil.getSystemVersion());//操作系统版本
            parameter.put("systemPlatform", 1);
            parameter.put("systemType", 2);
            // The request runs on the io scheduler and the result arrives on the main thread.
            // Reply code "0" counts as success. Failures are only logged and never retried.
            RetrofitUtils.getInstance()
                    .insertYunsLoginLog(RetrofitUtils.getJsonRequestBody(parameter))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(simpleBean -> {
                        if ("0".equals(simpleBean.getReplyCode())) {
                            Log.e("MyApplication", "接口数据上报成功");
                        } else {
                            Log.e("MyApplication", "接口数据上报失败：" + simpleBean.getReplyMsg());
                        }
                    }, throwable -> {
                        Log.e("MyApplication", "接口数据上报失败：" + throwable.getMessage());
                    });
        }
        // This is a second call, so the tips list is requested twice per onCreate. Each response
        // passes through OnSuccess, which rebuilds PracticeUtil.voince.
        getAllAudio();
    }

    private void getAllAudio() {
        // The callback comes from mcallpolicy for this activity; a VoinceBean result is handled in
        // OnSuccess below.
        RetrofitUtils.getInstance().getAllTips().enqueue(mcallpolicy.getCallbackInstance(this));
    }

    public void getMeidaCodecInfo() {
        // REGULAR_CODECS lists codecs for normal playback and encoding. Encoders are skipped
        // below, so only decoders and their MIME types are logged.
        MediaCodecList list = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        MediaCodecInfo[] mediaCodecInfoList = list.getCodecInfos();
        Log.e("LTZ", "infos size:" + (mediaCodecInfoList != null ? mediaCodecInfoList.length : 0));
        for (MediaCodecInfo info : mediaCodecInfoList) {
            String[] types = info.getSupportedTypes();
            if (info.isEncoder()) {
                continue;
            }
            for (int j = 0; j < types.length; j++) {
                Log.e("LTZ", "codec info:" + info.getName() + " supportedTypes:" + types[j]);
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies the app language on each resume while GlobalUtils.goLandscape is set.
        if (GlobalUtils.goLandscape) GJHHelper.initAppLanguage(this, true);
        Log.e("aaa", DnsUtil.getDns(mContext));
        getMobileIP();

        // 检查 H5 静态资源版本
        getH5Version();


    }

    public void getMobileIP() {
        // Requests baseUrl + "cityjson?ie=utf-8" and logs the first IPv4 address found in the
        // text.
        RetrofitUtils.getInstance().downloadLatestFeature(GlobalUtils.baseUrl + "cityjson?ie=utf-8").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String result = null;
                try {
                    // Retrofit returns a null body for unsuccessful responses; the resulting
                    // exception is caught below.
                    result = response.body().string();
                    Pattern pattern = Pattern.compile("((?:(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))\\.){3}(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d))))");
                    Matcher matcher = pattern.matcher(result);

                    String ip = "";
                    while (matcher.find()) {
                        ip = matcher.group();
                        break;
                    }
                    Log.e("aaa", ip);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initDatas() {
        CONTENT = new String[]{"", "", ""};
        mTabContents = new LinkedList<Fragment>();

        classMainFragment = new ClassMainFragment();
        mineFragment = new MineFragment();
        mTabContents.add(classMainFragment);
        mTabContents.add(new AiPracticeWebFragment());
        mTabContents.add(new PlayAndSingWebFragment());

        mTabContents.add(mineFragment);

        // Tab 0 is highlighted first. The listener is added before setCurrentItem(1), so that call
        // fires onPageSelected(1), which moves the highlight to tab 1.
        cbClass.setChecked(true);
        tv1.setTextColor(getResources().getColor(R.color.yello_f7));
        adapter = new TabsFragmentAdapter(getSupportFragmentManager(), CONTENT, mTabContents);
        vpMain.setAdapter(adapter);

        // A limit of 4 keeps every one of the four pages alive, so switching tabs does not
        // recreate the web fragments.
        vpMain.setOffscreenPageLimit(4);
        vpMain.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Each case checks one box and colors its label yellow, turning the rest gray.
                // Positions 0 and 3 also post "classMain" and "mineFragment" for subscribers,
                // while 1 and 2 post nothing.
                switch (position) {
                    case 0:
                        cbClass.setChecked(true);
                        cbResult.setChecked(false);
                        cbResult2.setChecked(false);
                        cbMine.setChecked(false);
                        tv1.setTextColor(getResources().getColor(R.color.yello_f7));
                        tv2.setTextColor(getResources().getColor(R.color.gray_99));
                        tv3.setTextColor(getResources().getColor(R.color.gray_99));
                        tv4.setTextColor(getResources().getColor(R.color.gray_99));
                        EventBus.getDefault().post("classMain");
                        break;
                    case 1:
                        cbClass.setChecked(false);
                        cbResult.setChecked(true);
                        cbResult2.setChecked(false);
                        cbMine.setChecked(false);
                        tv1.setTextColor(getResources().getColor(R.color.gray_99));
                        tv2.setTextColor(getResources().getColor(R.color.yello_f7));
                        tv3.setTextColor(getResources().getColor(R.color.gray_99));
                        tv4.setTextColor(getResources().getColor(R.color.gray_99));
                        break;
                    case 2:
                        cbClass.setChecked(false);
                        cbResult.setChecked(false);
                        cbResult2.setChecked(true);
                        cbMine.setChecked(false);
                        tv1.setTextColor(getResources().getColor(R.color.gray_99));
                        tv2.setTextColor(getResources().getColor(R.color.gray_99));
                        tv3.setTextColor(getResources().getColor(R.color.yello_f7));
                        tv4.setTextColor(getResources().getColor(R.color.gray_99));
                        break;
                    case 3:
                        cbClass.setChecked(false);
                        cbResult.setChecked(false);
                        cbResult2.setChecked(false);
                        cbMine.setChecked(true);
                        tv1.setTextColor(getResources().getColor(R.color.gray_99));
                        tv2.setTextColor(getResources().getColor(R.color.gray_99));
                        tv3.setTextColor(getResources().getColor(R.color.gray_99));
                        tv4.setTextColor(getResources().getColor(R.color.yello_f7));
                        EventBus.getDefault().post("mineFragment");
                        break;
                }
            }
        });
        // The screen opens on page 1, the AI practice page.
        vpMain.setCurrentItem(1);
    }

    /**
     * Holds the time of the last disconnect event and throttles the disconnect toast.
     */
    private long lastTime;//记录上一次断开提示的时间
    private void initBroadCaster() {
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);//已连接
        mIntentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);//已断开连接
        mIntentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);//更改本地蓝牙适配器
        mIntentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        mIntentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        mIntentFilter.addAction(FinishAction);
        // One registration covers all six actions; the switch in onReceive separates them.
        registerReceiver(receiver, mIntentFilter);
    }

    /**
     * 广播接收器
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // A switch on a null String would throw, so a missing action returns early.
            if (action == null) {
                return;
            }
            switch (action) {
                // Connect and download-complete are received but do nothing.
                case BluetoothDevice.ACTION_ACL_CONNECTED:
                    break;
                case DownloadManager.ACTION_DOWNLOAD_COMPLETE:
                    break;
                case BluetoothDevice.ACTION_ACL_DISCONNECTED//已经断开
                    :
                case BluetoothAdapter.ACTION_STATE_CHANGED//adapter
                    :
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action) || state == BluetoothAdapter.STATE_OFF) {
                        //蓝牙断开或适配器关闭
                        Log.e("MUSIC", "Action" + action);
                        // Shared device flags are cleared only when the service's wrapper exists
                        // and reports not connected. A null wrapper skips the whole block.
                        if (MyPianoService.mBleWrapper != null && !MyPianoService.mBleWrapper.isConnected()) {
                            GlobalUtils.isDengTiao = false;
                            GlobalUtils.isAIPiano = false;
                            GlobalUtils.isA1DengTiao = false;
                            GlobalUtils.isA1PlusDengTiao = false;
                            GlobalUtils.isClassicalPiano = false;
                            // Forgets the saved Bluetooth device name and address.
                            SharedPreferencesUtils.saveString("CONECTBLUEDEVICENAME", "");
                            SharedPreferencesUtils.saveString("CONECTBLUEDEVICEADDRES", "");
                            // The toast appears only when Wi-Fi is not connected and
                            // GlobalUtils.isPersonOprate is false.
                            if (!GlobalUtils.isConnetWifi && !GlobalUtils.isPersonOprate) {
                                //若Wi-Fi连接，不进行操作
                                if (System.currentTimeMillis() - lastTime > 2000) {
                                    lastTime = System.currentTimeMillis();
                                    GJHHelper.initAppLanguage(mContext);
                                    ToastUtils.showMyToast(mContext, "");
                                } else {
                                    lastTime = System.currentTimeMillis();
                                }
                            }
                        }
                    }
                    break;
                case FinishAction:
                    // Finishing leads to onDestroy, which unregisters this receiver.
                    MainActivity.this.finish();
                    break;
                case WifiManager.NETWORK_STATE_CHANGED_ACTION:
                    //获取网络连接信息
                    NetworkInfo networkInfo = intent.getParcelableExtra(
                            WifiManager.EXTRA_NETWORK_INFO);
                    // Only DISCONNECTED and CONNECTED are acted on; other states are ignored. This
                    // receiver never sets isConnetWifi back to true.
                    if (networkInfo.getState().equals(NetworkInfo.State.DISCONNECTED)) {
                        GlobalUtils.isConnetWifi = false;
                        //网络已断开
                        SharedPreferencesUtils.saveString("CONNECTWIFIDEVICE", "");
                    } else if (networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                        //已连接网络
                        EventBus.getDefault().post("netConnect");
                    }
                    break;
            }
        }
    };


    @OnClick(R.id.rl_class)
    public void onRlClassClicked() {
        // Each bottom-bar click selects its page, and onPageSelected then updates the highlights.
        // The click is also reported with a page/label pair.
        UmengUtils.toClick(mContext, "首页", "课堂");
        this.vpMain.setCurrentItem(0);
    }


    @OnClick(R.id.rl_result)
    public void onRlResultClicked() {
        this.vpMain.setCurrentItem(1);
        UmengUtils.toClick(mContext, "首页", "已上课程");

    }

    @OnClick(R.id.rl_result_2)
    public void onRl2ResultClicked() {
        this.vpMain.setCurrentItem(2);
        UmengUtils.toClick(mContext, "首页", "Ai弹唱");
    }


    @OnClick(R.id.rl_mine)
    public void onRlMineClicked() {
        UmengUtils.toClick(mContext, "首页", "我的");
        this.vpMain.setCurrentItem(3);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Log info is recorded on every pause.
        MyApplication.getContext().recordloginfo();
    }

    /**
     * Makes only the first "401" act. Later ones are ignored for the life of this instance, so the
     * login screen opens once.
     */
    boolean is401 = false;

    /**
     * 监听事件回调
     *
     * @param banged
     */
    @Override
    public void OnMainEvent(String banged) {
        super.OnMainEvent(banged);
        if ("401".equals(banged)) {
            if (is401 == false) {
                is401 = true;
                // Without a deviceID the user goes to WelcomeActivity. Otherwise the uid is
                // cleared, LoginActivity opens, the language is reset and a login-expired toast is
                // shown before finishing.
                if (TextUtils.isEmpty(GlobalUtils.deviceID)) {
                    this.openActivity(WelcomeActivity.class);
                    this.finish();
                } else {
                    GlobalUtils.uid = "";
                    this.openActivity(LoginActivity.class);
                    //初始化为校验好的语言
                    GJHHelper.initLanguage(MainActivity.this);
                    ToastUtils.showToast(mContext, getString(R.string.login_expire));
                    this.finish();
                }
            } else if ("changeDay".equals(banged)) {
                startActivity(getIntent());
                finish();
            }
        } else if ("changeDay".equals(banged)) {
            startActivity(getIntent());
            finish();
        } else if ("goMusicScoreList".equals(banged)) {
            //调整为全屏后，需要去掉底部的按钮
            findViewById(R.id.ll_bottom_bar).setVisibility(View.GONE);
        } else if ("musicScoreListBack".equals(banged)) {
            findViewById(R.id.ll_bottom_bar).setVisibility(View.VISIBLE);
        }


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 means holding back down acts once, not repeatedly.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // On pages 1 and 2, back is consumed and posted as "onKeyDown" for subscribers, so it
            // never reaches the exit logic.
            if (vpMain.getCurrentItem() == 1 || vpMain.getCurrentItem() == 2) {
                EventBus.getDefault().post("onKeyDown");
                return true;
            }
            // A press at 10000 ms shows the hint and stores the time. A second press at 11500 ms
            // exits, while one at 12500 ms would show the hint again.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastUtils.showToast(MainActivity.this, getString(R.string.exit_again_click));
                mExitTime = System.currentTimeMillis();
            } else {
                // Closes the piano connector, then sends stop to the network MIDI device if one
                // exists, before the application and AppManager shut the app down.
                if (this.application.getService() != null) {
                    MyNetMidiDevice myNetMidiDevice = application.getService().getMyNetMidiDevice();

                    application.getService().pianoConnector.close();
                    if (myNetMidiDevice != null) {
                        myNetMidiDevice.sendStop();
                    }
                }

                this.application.ExitApp();
                AppManager.AppExit(this);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initBroadCaster.
        unregisterReceiver(receiver);
        Log.i("hkd", "MainActivity onDestroy");
    }
/****************************************检查H5****************************************/

    /**
     * 检查 H5 静态资源版本，有新版本则下载更新
     */

    private void getH5Version() {
        RetrofitUtils.getInstance()
                .getH5Version()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    H5VersionBean.ResultDataBean data = bean.getResultData();

                    // Compares the server version with the one stored in Hawk under
                    // "H5LocalZipFile", which defaults to 0, so any positive server version
                    // downloads on first run. With local 3 and server 4, the zip downloads.
                    if (data != null && data.getVersion() > com.orhanobut.hawk.Hawk.get("H5LocalZipFile", 0)) {
                        ToastUtils.showToast(this, "H5版本开始更新");
                        String zipUrl = data.getUrl();
                        // The zip is saved under a fixed name in the image directory. Its MD5 and
                        // version go to WebUpdateUtil along with the URL.
                        String savePath = MyApplication.getContext().getImgPathDir() + "/H5LocalZipFile.zip";
                        WebUpdateUtil.download(this, zipUrl, savePath, data.getMd5(), data.getVersion());
                    }

                }, throwable -> {
                    // A failed version check is only logged; the next onResume tries again.
                    Log.d("jumper", "获取getH5Version失败");
                });
    }

    /**
     * Posts "screenChange" so subscribers refresh after a configuration change such as rotation
     * reaches this activity.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        //横竖屏切换时通知刷新
        EventBus.getDefault().post("screenChange");
    }

    @Override
    public void OnSuccess(HttpUrl url, Object bean) {
        super.OnSuccess(url, bean);
        // Only VoinceBean results are handled here; every result still goes to the superclass
        // first.
        if (bean instanceof VoinceBean) {
                List<VoinceBean.ResultDataBean>data=((VoinceBean) bean).getResultData();
                // A new map replaces the old one, so entries from an earlier response are dropped.
                PracticeUtil.voince = new HashMap();

                DownloadHelper downloadHelper = DownloadHelper.getInstance();
                for (VoinceBean.ResultDataBean t : data) {
                    // The suffix runs from the last "." and includes the dot. A path without a dot
                    // gives -1, and substring then throws.
                    String suffix = t.getVoicePath().substring(t.getVoicePath().lastIndexOf("."));
                    // The local name is the "voince" directory, then the code value, then
                    // isFantiStr, then the suffix.
                    String name = FileUtils.getFile(this, "voince") + t.getCodeValue() + GlobalUtils.isFantiStr() + suffix;
                    File voiceFile = new File(name);
                    // A download is queued when the file is missing or the stored path differs
                    // from the current one. For a code whose path changes from a.mp3 to b.mp3, the
                    // file is fetched again. Hawk is updated below whether or not the download
                    // later succeeds.
                    if (!voiceFile.exists() || !t.getVoicePath().equals(Hawk.get(t.getCodeValue() + ""))) {
                        // A Referer header value goes with each task.
                        downloadHelper.addTask(t.getVoicePath(), voiceFile, t.getId(), "Referer&&https://api.service.example");
                    }
                    // The map points at the local file even before its download finishes.
                    PracticeUtil.voince.put(t.getCodeValue(), name);
                    Hawk.put(t.getCodeValue() + "", t.getVoicePath());
                }

                // Queued tasks are submitted once, after the loop has added them all.
                downloadHelper.submit(this);

        }
    }
}
