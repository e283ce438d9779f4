/*
 * Acts as the Android application object. On create it sets up key-value storage, string
 * resources, routing, image loading and the offline course database, and only after stored privacy
 * consent does it start crash reporting, analytics and the Zego live-room and docs engines. A
 * static instance lets other code reach it through getContext. Its fields hold lazily built
 * storage paths, the Zego engine, the capture factory and the saved user. An activity counter
 * drives a login report and signals to a MIDI device, and the Zego engine can be torn down and
 * rebuilt through a delayed handler message.
 */
package com.melveren.pianoclass_tearcher.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import com.alibaba.android.arouter.core.RouteRegister;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.commonlib.base.GJHHelper;
import com.example.commonlib.utils.ScreenUtils;
import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.loader.glide.GlideImageLoader;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.orhanobut.hawk.Hawk;
import com.taobao.accs.utl.UtilityImpl;
import com.tencent.bugly.crashreport.CrashReport;
import com.melveren.accountsecurity.face.FaceSDK;
import com.melveren.feature_offline_group_course.db.OfflineGroupCourseDatabase;
import com.melveren.pianoclass_tearcher.callback.WifiCamDataCallBack;
import com.melveren.pianoclass_tearcher.database.AppDatabase;
import com.melveren.pianoclass_tearcher.service.MyPianoService;
import com.melveren.pianoclass_tearcher.utils.CmdUtils;
import com.melveren.pianoclass_tearcher.utils.HttpsImageDownloader;
import com.melveren.pianoclass_tearcher.utils.PkgUtil;
import com.melveren.pianoclass_tearcher.utils.SystemUtil;
import com.melveren.pianoclass_tearcher.utils.ThirdExtKt;
import com.melveren.pianoclass_tearcher.utils.TimeUtils;
import com.melveren.pianoclass_tearcher.utils.UmengUtils;
import com.melveren.pianoclass_tearcher.utils.ZegoVideoCaptureFactoryAUX;
import com.melveren.rtcmodule.intface.ContextUtils;
import com.zego.zegoavkit2.ZegoExternalVideoCapture;
import com.zego.zegoavkit2.audioencryptdecrypt.ZegoAudioEncryptDecrypt;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoInitSDKCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoLogHookCallback;

import dagger.hilt.android.HiltAndroidApp;

import im.zego.zegodocs.ZegoDocsViewConfig;
import im.zego.zegodocs.ZegoDocsViewManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.entry.UserInfo;
import ysgq.yuehyf.com.communication.manager.APIManager;
import ysgq.yuehyf.com.communication.utils.DeviceUtils;
import ysgq.yuehyf.com.communication.utils.FileUtils;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * Extends the Hilt-generated base so injection is set up before onCreate runs, and implements
 * ContextUtils so the RTC module can read the engine and preference values through getRTCInstance
 * and the two preference getters.
 */
@HiltAndroidApp
public class MyApplication extends Hilt_MyApplication implements ContextUtils {
    public static final long appId = 0L; //这里改用自己的appid
    public static final byte[] appSign = {};
    /**
     * Set at the start of onCreate; getContext returns null and updateContext throws if either is
     * used before the application has been created.
     */
    private static MyApplication mApplication;
    private ZegoExternalVideoCapture videoCapture;
    public static MyApplication getContext() {
        return mApplication;
    }

    /**
     * Picks en-US when GlobalUtils.isEnglish is set, otherwise a locale chosen by the isFanti
     * flag. It sets it as the JVM default and writes it into the application's resource
     * configuration.
     */
    public static void updateContext() {
        Locale locale;
        if (GlobalUtils.isEnglish) {
            locale = new Locale(Locale.ENGLISH.getLanguage(), Locale.US.getCountry());
        } else {
            locale = new Locale("", GlobalUtils.isFanti ? "" : "");
        }
        Locale.setDefault(locale);
        // Writing the locale into the live Configuration and then calling updateConfiguration is
        // what makes later resource lookups on the application use the new locale.
        Configuration configuration = mApplication.getResources().getConfiguration();
        configuration.locale = locale;
        mApplication.getResources().updateConfiguration(configuration, mApplication.getResources().getDisplayMetrics());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        try {
            // Reloads strings only when Hawk holds no language choice for the current uid, since
            // Hawk then returns the default -1; this keeps a user-chosen language from being
            // replaced on a system change. Any exception is printed and swallowed.
            if (Hawk.get("LanguageType"+GlobalUtils.uid,-1)==-1){
                GJHHelper.reloadStrings(mApplication);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Name of the SharedPreferences file opened in initSharedPreferencesUtils; changing it would
     * make the stored consent flag, saved user and settings read as absent.
     */
    public String datastorename = "云上钢琴老师端";

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first, because the static getter, reloadStrings and every later step read
        // mApplication.
        mApplication = this;
        // Hawk and strings are set up before the process check, so every process has them;
        // onConfigurationChanged reads Hawk in any process.
        Hawk.init(this).build();
        GJHHelper.reloadStrings(mApplication);
        //防止其它进程的重复初始化
        if (!UtilityImpl.isMainProcess(this)) {
            return;
        }
        // From here on, setup runs only in the main process.
        DeviceUtils.init(this);
        // Preferences must be open before checkProtocol, getUserInfoData and the lifecycle
        // callbacks, all of which read SharedPreferencesUtils.
        initSharedPreferencesUtils();
        GlobalUtils.url_extr = "";
        GlobalUtils.baseUrl = APIManager.initApiUrl();
        GlobalUtils.versioncode = "4.5.2";
        initImageLoader(this);
        RouteRegister.register();
        ARouter.init(this);
        // Registered before any activity starts, so the started-activity counter begins at zero
        // and its increments and decrements stay balanced.
        registerForegroundWatcher();
        BigImageViewer.initialize(GlideImageLoader.with(this));
        ScreenUtils.printResolution(this);
        RetrofitUtils.setContext(this);
        OfflineGroupCourseDatabase.create(this);//初始化
        Log.e("", "CarodOnlineTeacher MyApplication onCreate"+this);
        /**
         * 检测是否同意隐私政策弹框
         */
        checkProtocol();
        // Records the default locale as it stands before GJHHelper.initLanguage runs.
        Hawk.put("sysLocal", Locale.getDefault());
        // Loads the saved user into userInfoData and GlobalUtils so uid and token are set before
        // the first activity triggers the login report.
        getUserInfoData();
        GJHHelper.initLanguage(this);

        setRxJavaErrorHandler();
    }

    /**
     * Only called from checkProtocol. Every static SDK setting (context, environment, audio mode,
     * config string, capture factory, audio encryption) is applied before initSDK. ZegoinitHandler
     * replays the same sequence on a rebuild, so a change here must be mirrored there.
     */
    private void initZego() {
        ZegoLiveRoom.setSDKContext(new ZegoLiveRoom.SDKContextEx() {
            @Override
            public long getLogFileSize() {
                // Log file size handed to the SDK; the overrides returning null supply no value
                // for those settings.
                return 10;
            }

            @Override
            public String getSoFullPath() {
                return null;
            }

            @Override
            public String getLogPath() {
                return null;
            }

            @Override
            public String getSubLogFolder() {
                return null;
            }

            @Override
            public IZegoLogHookCallback getLogHookCallback() {
                return null;
            }

            @Override
            public Application getAppContext() {
                return MyApplication.this;
            }
        });
        ZegoLiveRoom.setTestEnv(false);//修改为正式环境
        // Stored in g_ZegoApi, which getZegoLiveRoom, getRTCInstance, reInitEngineEnv, onTerminate
        // and the rebuild handler all use.
        g_ZegoApi = new ZegoLiveRoom();
        // Maps the saved setting to a device mode: 0 gives 1, 1 and 2 both give 2, 3 gives 3. Any
        // other value, for example 5, leaves the mode unchanged, and the default 0 means a fresh
        // install uses mode 1.
        int audioDeviceSetting = SharedPreferencesUtils.getInt("AudioEnCoder2", 0);
        // 按保存的配置选择音频设备模式
        if (audioDeviceSetting == 0) {
            ZegoLiveRoom.setAudioDeviceMode(1);
        } else if (audioDeviceSetting == 1) {
            ZegoLiveRoom.setAudioDeviceMode(2);
        } else if (audioDeviceSetting == 2) {
            ZegoLiveRoom.setAudioDeviceMode(2);
        } else if (audioDeviceSetting == 3) {
            ZegoLiveRoom.setAudioDeviceMode(3);
        }

        ZegoLiveRoom.setConfig("vcap_external_support_preview=true");
        videoCapture = new ZegoExternalVideoCapture();
        // The factory is kept in the field so getDevice and the rebuild handler reuse this same
        // instance on channel index 1.
        ZegoExternalVideoCapture.setVideoCaptureFactory(factory = new ZegoVideoCaptureFactoryAUX(), 1);
        ZegoAudioEncryptDecrypt.enableAudioEncryptDecrypt(true);
        // The completion code is only logged.
        g_ZegoApi.initSDK(appId, appSign, new IZegoInitSDKCompletionCallback() {
            @Override
            public void onInitSDK(int i) {
                Log.e("", i+"");
            }
        });
        Log.e("", "即构版本号："+ZegoLiveRoom.version());
        Log.e("", ZegoLiveRoom.version());
        Log.e("", ZegoDocsViewManager.getInstance().getVersion());
    }
    /**
     * Sets up the docs view manager with log, data and cache folders under the FileUtils SD card
     * folder. pptStepMode is set before init, and both init outcomes only write a debug log.
     */
    private void initZegoDoc() {
        ZegoDocsViewConfig config = new ZegoDocsViewConfig();
        config.setAppID(appId);
        config.setAppSign("");
        // Logs go to a zegologs subfolder, while data and cache both use the root folder itself.
        config.setLogFolder(FileUtils.getSDCardFolder(MyApplication.this) + File.separator + "zegologs");
        config.setDataFolder(FileUtils.getSDCardFolder(MyApplication.this) + File.separator);
        config.setCacheFolder(FileUtils.getSDCardFolder(MyApplication.this) + File.separator);
        config.setTestEnv(false);//修改为正式环境
        ZegoDocsViewManager.getInstance().setCustomizedConfig("pptStepMode", "1");
        ZegoDocsViewManager.getInstance().init(MyApplication.getContext(), config, code -> {
            if (code == 0) {
                Log.d("initZego", "");
            } else {
                Log.d("initZego", "");
            }
        });
    }
    /**
     * 检测是否同意隐私政策弹框
     */
    public void checkProtocol() {
        // hasconfirm is the stored privacy consent flag. Until it is true, none of the face SDK,
        // X5, Umeng, Bugly or Zego setup runs, so getZegoLiveRoom returns null. Umeng
        // pre-initialisation is called before full initialisation.
        if (SharedPreferencesUtils.getBoolean("hasconfirm")) {
            FaceSDK.INSTANCE.initLicense(this);
            ThirdExtKt.initX5(getApplicationContext());
            UmengUtils.preInitUmeng(this);
            UmengUtils.initUmeng(this);
            CrashReport.initCrashReport(getApplicationContext(),  "", false);
            CrashReport.setDeviceModel(getApplicationContext(), Build.MODEL);
            // Umeng gets a login event only when a user with a non-empty id is already in
            // userInfoData at this point.
            if (userInfoData != null && !TextUtils.isEmpty(userInfoData.getUserId())) {
                UmengUtils.onLogin(userInfoData.getUserId());
            }
            initZego();
            initZegoDoc();
        }
    }

    boolean isstartgetlog = false;

    /**
     * Starts a background logcat capture into a timestamped file under getLogPathDir, after
     * pruning old files there by time. It returns early only when both isstartgetlog and
     * CmdUtils.isloghasout are true, or when not in the main process.
     */
    public void recordloginfo() {
        if (isstartgetlog && CmdUtils.isloghasout) {
            return;
        }
        if (!UtilityImpl.isMainProcess(this)) {
            return;
        }
        Log.i("", "MyApplication line 174 has confirm privacy protocol");
        File file = new File(getLogPathDir());
        if (!file.exists()) {
            file.mkdirs();
        }
        FileUtils.removeFileByTime(getLogPathDir());
        // execLogcatSilent runs on this new thread, so its blocking does not stall the caller.
        new Thread() {
            @Override
            public void run() {
                super.run();
                isstartgetlog = true;
                CmdUtils.needend = false;
                // "-s *:E" keeps only error-level lines, "-v time" adds timestamps, and --pid
                // limits output to one process id.
                CmdUtils.execLogcatSilent("logcat -s *:E -v time  --pid=" + Binder.getCallingPid(), getLogPathDir()
                        + File.separator + TimeUtils.timeFormat(System.currentTimeMillis(), "") + ".log");
            }
        }.start();
    }

    private String logDir = "";

    /**
     * log 日志
     *
     * @return
     */
    public String getLogPathDir() {
        // Builds the path once and caches it in logDir. Unlike the other directory getters it does
        // not create the folder; recordloginfo does that.
        if (TextUtils.isEmpty(logDir)) {
            logDir = StorageUtils.getCacheDirectory(this).getPath() + "/log/teacher";
        }
        return logDir;
    }

    /**
     * Null until initZego runs after consent; reInitEngineEnv dereferences it without a check, so
     * it may only be called once the engine exists.
     */
    ZegoLiveRoom g_ZegoApi;

    /**
     * 即构引擎通信类。
     *
     * @return
     */
    public ZegoLiveRoom getZegoLiveRoom() {
        return g_ZegoApi;
    }

    private String videoDir = "";

    /**
     * H5 本地根目录
     *
     * @return
     */
    public String getH5LocalPathDir() {
        // The directory getters share one pattern: compute the path on the first call, create the
        // folder if it is missing, and cache the string in its field so later calls skip the
        // filesystem check.
        if (TextUtils.isEmpty(h5Dir)) {
            h5Dir = FileUtils.getFile(this, "");
            File file = new File(h5Dir);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return h5Dir;
    }

    private String h5Dir = "";

    /**
     * 视频根目录
     *
     * @return
     */
    public String getVideoPathDir() {
        if (TextUtils.isEmpty(videoDir)) {
            // The video, midi and img folders sit under the Universal Image Loader cache
            // directory, while H5, mp3 and svg resolve through FileUtils.getFile.
            videoDir = StorageUtils.getCacheDirectory(this).getPath() + "/video";
            File file = new File(videoDir);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return videoDir;
    }

    private String mp3Dir = "";


    /**
     * mp3根目录
     *
     * @return
     */
    public String getMp3PathDir() {
        if (TextUtils.isEmpty(mp3Dir)) {
            mp3Dir = FileUtils.getFile(this, "");
            File file = new File(mp3Dir);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return mp3Dir;
    }

    private String midiDir = "";

    /**
     * midi根目录
     *
     * @return
     */
    public String getMidiPathDir() {
        if (TextUtils.isEmpty(midiDir)) {
            midiDir = StorageUtils.getCacheDirectory(this).getPath() + "/midi";
            File file = new File(midiDir);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return midiDir;
    }

    private String imgDir = "";

    /**
     * img根目录
     *
     * @return
     */
    public String getImgPathDir() {
        if (TextUtils.isEmpty(imgDir)) {
            imgDir = StorageUtils.getCacheDirectory(this).getPath() + "/img";
            File file = new File(imgDir);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return imgDir;
    }

    private String svgDir = "";

    /**
     * svg 存储 根目录
     *
     * @return
     */
    public String getSvgPathDir() {
        if (TextUtils.isEmpty(svgDir)) {
            svgDir = FileUtils.getFile(this, "svg");
            File file = new File(svgDir);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return svgDir;
    }

    /**
     * Configures the global Universal Image Loader singleton, which must be initialised once
     * before any ImageLoader display call; onCreate does this early.
     */
    public static void initImageLoader(Context context) {
        File cacheDir = StorageUtils.getCacheDirectory(context);
        cacheDir = new File(cacheDir, "imageloader/Cache");

        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(
                context);
        // Priority 3 is below Thread.NORM_PRIORITY (5), so decoding yields to UI work.
        builder.threadPriority(3);
        builder.denyCacheImageMultipleSizesInMemory();
        // 2 * 1024 * 1024 = 2,097,152 bytes (2 MiB) for the frequency-limited memory cache;
        // memoryCacheSize repeats the same figure.
        builder.memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024));
        builder.memoryCacheSize(2 * 1024 * 1024);
        // 50 * 1024 * 1024 = 52,428,800 bytes.
        builder.diskCacheSize(50 * 1024 * 1024);
        // by MD5
        builder.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        // LIFO loads the most recently requested image first, for example the rows visible after a
        // fast scroll.
        builder.tasksProcessingOrder(QueueProcessingType.LIFO);
        builder.diskCacheFileCount(100);
        builder.diskCache(new UnlimitedDiskCache(cacheDir));
        builder.defaultDisplayImageOptions(DisplayImageOptions.createSimple());
        builder.writeDebugLogs();
        // Timeouts are given in milliseconds: 5,000 (5 s) and 30,000 (30 s).
        builder.imageDownloader(new HttpsImageDownloader(context, 5*1000, 30*1000));
        ImageLoader.getInstance().init(builder.build());
    }
    /*************************************************************************音频部分*******************************/
    boolean isAiPianoStoped;

    /**
     * android 8.0 以上 必须用 前台服务
     *
     * @return
     */
    public MyPianoService getService() {
        // When no service is held, it requests a start (a foreground start from Android 8.0, API
        // 26, onward) but still returns null. The field is filled only by setService once the
        // service is running.
        if (this.service == null) {
            Intent intent = new Intent(this, MyPianoService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
        }
        return this.service;
    }

    /**
     * Number of currently started activities, raised in onActivityStarted and lowered in
     * onActivityStopped.
     */
    private int count = 0;
    private MyPianoService service;

    /**
     * Receives the running service; passing null clears it, so the next getService requests a
     * start again.
     */
    public void setService(final MyPianoService connectedService) {
        this.service = connectedService;
    }

    private void registerForegroundWatcher() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // At launch the count goes from 0 to 1, so with consent the login report is sent.
                // Returning from background also moves it from 0 to 1 and reports again.
                count++;
                boolean hasconfirm = SharedPreferencesUtils.getBoolean("hasconfirm", false);
                if (count <= 1 && hasconfirm) {
                    reportYunsLoginLog();
                }
                if (GlobalUtils.isAIPiano || GlobalUtils.isA1DengTiao) {
                    // isAiPianoStoped is set only in onActivityStopped and nothing here resets it,
                    // so once set, every later start under these flags sends the bytes. The null
                    // check keeps an unbound service from being used.
                    if (isAiPianoStoped == true && getService() != null) {
                        getService().getMyNetMidiDevice().sendBytes(new byte[]{});
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                count--;
                if ((GlobalUtils.isAIPiano || GlobalUtils.isA1DengTiao)) {
                    // A count of 0 means the last started activity has stopped and the app has
                    // gone to background.
                    if (count == 0){
                        isAiPianoStoped = true;
                        if (getService() != null)
                            getService().getMyNetMidiDevice().sendBytes(new byte[]{});
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        RetrofitUtils.setContext(this);
    }

    /**
     * getUserInfoData re-reads the saved user, so with no stored user nothing is sent. Device
     * brand, model, pad/phone type, OS version and two fixed platform codes go out on the IO
     * scheduler, and the reply is handled on the main thread.
     */
    private void reportYunsLoginLog() {
        if (getUserInfoData() != null) {

            int deviceType = PkgUtil.isPad(this) ? 1 : 2;//设备类型。1：平板，2：手机

            Map<String, Object> params = new HashMap<>();
            params.put("deviceBrand", SystemUtil.getDeviceBrand());
            params.put("deviceModel", SystemUtil.getDeviceModel());
            params.put("deviceType", deviceType);
            params.put("optSystemVersion", SystemUtil.getSystemVersion());
            params.put("systemPlatform", 1);
            params.put("systemType", 2);

            RetrofitUtils.getInstance().insertYunsLoginLog(RetrofitUtils.getJsonRequestBody(params))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(gsonSimpleBean -> {
                        // A reply code of "0" counts as success; any other code logs the reply
                        // message. Stream errors go to the error callback instead of the global
                        // RxJava handler.
                        if ("0".equals(gsonSimpleBean.getReplyCode())) {
                            Log.e("MyApplication", "接口数据上报成功");
                        } else {
                            Log.e("MyApplication", gsonSimpleBean.getReplyMsg() + "");
                        }
                    }, error -> {
                        Log.e("MyApplication", error.getMessage() + "");
                    });
        }

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // The factory is cleared before uninitialising. Android calls onTerminate only in emulated
        // processes, not on production devices.
        ZegoExternalVideoCapture.setVideoCaptureFactory(null, 1);
        if (g_ZegoApi != null) g_ZegoApi.unInitSDK();
    }

    /**
     * Tears the engine down and queues a rebuild 2,000 ms later. Any pending rebuild message is
     * removed first, so calls inside the delay collapse into one rebuild timed from the last call:
     * calls at 0 ms and 1,500 ms rebuild at 3,500 ms.
     */
    public void reInitEngineEnv() {//重新初始化即构引擎
        ZegoExternalVideoCapture.setVideoCaptureFactory(null, 1);
        ZegoAudioEncryptDecrypt audioEncryptDecrypt = new ZegoAudioEncryptDecrypt();
        g_ZegoApi.unInitSDK();
        ZegoAudioEncryptDecrypt.enableAudioEncryptDecrypt(false);
        audioEncryptDecrypt.setAudioEncryptDecryptCallback(null);
        if (ZegoinitHandler.hasMessages(1)) {
            ZegoinitHandler.removeMessages(1);
        }
        ZegoinitHandler.sendEmptyMessageDelayed(1, 2000);
    }

    public WifiCamDataCallBack getDevice() {
        // factory is null before initZego, and a current device that is not a WifiCamDataCallBack
        // throws ClassCastException.
        return (WifiCamDataCallBack) factory.getCurrentDevice();
    }

    ZegoVideoCaptureFactoryAUX factory;
    /**
     * Created without a Looper, so it binds to the thread constructing the application, the main
     * thread, and runs the rebuild there. It replays initZego's settings with the same g_ZegoApi
     * and factory instances, skipping SDK context setup and engine construction.
     */
    public Handler ZegoinitHandler = new Handler() {
        public void handleMessage(Message msg) {
            //------------即构 初始化SDK----------------
            ZegoLiveRoom.setTestEnv(false);//修改为正式环境
            // Same audio-mode mapping as in initZego: 0 gives 1, 1 and 2 give 2, 3 gives 3.
            int audioDeviceSetting = SharedPreferencesUtils.getInt("AudioEnCoder2", 0);
            // 按保存的配置选择音频设备模式
            if (audioDeviceSetting == 0) {
                ZegoLiveRoom.setAudioDeviceMode(1);
            } else if (audioDeviceSetting == 1) {
                ZegoLiveRoom.setAudioDeviceMode(2);
            } else if (audioDeviceSetting == 2) {
                ZegoLiveRoom.setAudioDeviceMode(2);
            } else if (audioDeviceSetting == 3) {
                ZegoLiveRoom.setAudioDeviceMode(3);
            }
            Log.e("", "vcap_external_support_preview=true");
            ZegoLiveRoom.setConfig("vcap_external_support_preview=true");
            Log.e("", "setVideoCaptureFactory(factory, ZegoConstants.PublishChannelIndex.AUX)");
            ZegoExternalVideoCapture.setVideoCaptureFactory(factory, 1);
            Log.e("", "enableAudioEncryptDecrypt true");
            ZegoAudioEncryptDecrypt.enableAudioEncryptDecrypt(true);
            g_ZegoApi.initSDK(appId, appSign, new IZegoInitSDKCompletionCallback() {
                @Override
                public void onInitSDK(int i) {
                    Log.e("", i+"");
                }
            });
        }
    };
/*************************************************************************音频部分*******************************/
/*************************************************************************通用数据*******************************/

    private final WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();

    /**
     * Returns one shared LayoutParams instance, so every caller modifies the same object.
     */
    public WindowManager.LayoutParams getMywmParams() {
        return wmParams;
    }

    public AppDatabase getDB() {
        return AppDatabase.getInstance();
    }

    /**
     * Cached saved user: replaced by setUserInfo and refreshed from preferences on every
     * getUserInfoData call.
     */
    private UserInfo userInfoData;

    /**
     * SharedPreference 数据存储名称
     */
    private void initSharedPreferencesUtils() {
        // Opens the preference file and blanks the saved Wi-Fi and Bluetooth device entries, so
        // each launch starts with no remembered device. ExitApp clears the same three keys.
        SharedPreferencesUtils.init(this, datastorename);
        SharedPreferencesUtils.saveString("CONNECTWIFIDEVICE", "");
        SharedPreferencesUtils.saveString("CONECTBLUEDEVICENAME", "");
        SharedPreferencesUtils.saveString("CONECTBLUEDEVICEADDRES", "");
    }

    /**
     * Saves the user as JSON under "userInfo" (read back by getUserInfoData), mirrors id and token
     * into Hawk and GlobalUtils, and tags Bugly crash reports with the id. A null argument throws
     * at getUserId after the JSON has been written.
     */
    public void setUserInfo(UserInfo userInfoData) {
        SharedPreferencesUtils.saveString("userInfo", new Gson().toJson(userInfoData));
        this.userInfoData = userInfoData;
        //保存用户id
        Hawk.put("userId", userInfoData.getUserId());
        //保存用户token
        Hawk.put("token", this.userInfoData.getToken());
        //刷新uid;
        GlobalUtils.uid = userInfoData.getUserId();
        //刷新token;
        GlobalUtils.token = this.userInfoData.getToken();
        //刷新版本号;
        GlobalUtils.versioncode = "4.5.2";
        //刷新deviceID;
        GlobalUtils.deviceID = Build.SERIAL;
        GlobalUtils.userInfo = userInfoData;
        GlobalUtils.branchId = userInfoData.getBranchId();
        setBuglyUser(this.userInfoData.getUserId());
    }

    /**
     * 设置Bugly用户信息
     *
     * @param userId 用户id
     */
    private void setBuglyUser(String userId) {
        CrashReport.setUserId(userId);
    }

    /**
     * Parses the saved JSON on each call instead of returning the cache. When parsing throws, the
     * exception is printed and the previous userInfoData is returned unchanged; when it yields
     * null, GlobalUtils is left as it was.
     */
    public UserInfo getUserInfoData() {
        Gson gson = new Gson();
        try {
            userInfoData = gson.fromJson(SharedPreferencesUtils.getString("userInfo"), UserInfo.class);
            if (userInfoData != null) {
                GlobalUtils.uid = userInfoData.getUserId();
                GlobalUtils.userInfo = userInfoData;
                GlobalUtils.token = userInfoData.getToken();
                GlobalUtils.deviceID = Build.SERIAL;
                GlobalUtils.branchId = userInfoData.getBranchId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userInfoData;
    }

    /**
     * Clears the saved device entries and stops the piano service, swallowing any exception.
     * System.gc only requests a collection.
     */
    public void ExitApp() {
        try {
            SharedPreferencesUtils.saveString("CONNECTWIFIDEVICE", "");
            SharedPreferencesUtils.saveString("CONECTBLUEDEVICENAME", "");
            SharedPreferencesUtils.saveString("CONECTBLUEDEVICEADDRES", "");
            Intent intent = new Intent(this, MyPianoService.class);
            stopService(intent);
            System.gc();
        } catch (Exception e) {
        }
    }


/*************************************************************************通用数据*******************************/

    @Override
    public Object getRTCInstance(int type) {
        // Only type 2 is answered, with the Zego engine, which is null before consent; every other
        // type gets null.
        if (type == 2) {
            return getZegoLiveRoom();
        }
        return null;
    }


    @Override
    public int getSharedPreferencesInt(String key, int... defaultVlaue) {
        // The varargs act as an optional default, and only the first value is used:
        // getSharedPreferencesInt(k, 7, 9) reads with default 7, and no value means 0. The string
        // getter follows the same rule.
        if (defaultVlaue != null && defaultVlaue.length > 0) {
            return SharedPreferencesUtils.getInt(key, defaultVlaue[0]);
        }
        return SharedPreferencesUtils.getInt(key, 0);
    }

    @Override
    public String getSharedPreferencesString(String key, String... defaultVlaue) {
        if (defaultVlaue != null && defaultVlaue.length > 0) {
            return SharedPreferencesUtils.getString(key, defaultVlaue[0]);
        }
        return SharedPreferencesUtils.getString(key, "");
    }
    private void setRxJavaErrorHandler() {
        // Leaves any existing handler in place, and skips installation when the plugins are locked
        // down, since setting a handler then would throw.
        if (RxJavaPlugins.getErrorHandler() != null || RxJavaPlugins.isLockdown()) {
            Log.d("App","setRxJavaErrorHandler getErrorHandler()!=null||isLockdown()");
            return;
        }
        //RxJava异常处理
        RxJavaPlugins.setErrorHandler(e -> {
            // Undeliverable, IO and interrupted errors are dropped. NullPointer, IllegalArgument
            // and IllegalState errors go to the current thread's uncaught handler, and anything
            // else is only logged. An UndeliverableException wrapping a NullPointerException is
            // therefore only logged, not forwarded.
            if (e instanceof UndeliverableException) {
                Log.d("App","setRxJavaErrorHandler UndeliverableException="+e.getCause());
                return;
            }
            else if(e instanceof IOException){
                return;
            }
            else if((e instanceof InterruptedException)){
                // fine, some blocking code was interrupted by a dispose call
                return;
            }
            else if(e instanceof NullPointerException || e instanceof IllegalArgumentException){
                // that's likely a bug in the application
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler =Thread.currentThread().getUncaughtExceptionHandler();
                if (uncaughtExceptionHandler != null) {
                    uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), e);
                }
                return;
            }
            else if(e instanceof IllegalStateException){
                // that's a bug in RxJava or in a custom operator
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler =Thread.currentThread().getUncaughtExceptionHandler();
                if (uncaughtExceptionHandler != null) {
                    uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), e);
                }
                return;
            }
            Log.d("App","setRxJavaErrorHandler unknown exception="+e);
        });
    }

}
