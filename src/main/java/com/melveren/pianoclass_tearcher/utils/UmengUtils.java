/*
 * Sets up analytics and push through the Umeng SDK and wraps its page, event and sign-in tracking
 * calls. preInitUmeng and initUmeng pass the same app key and the channel read from the manifest
 * meta-data UMENG_CHANNEL through getAppInfo. initUmeng configures analytics, registers for push,
 * registers the vendor push channels and installs a handler that logs message extras. When push
 * registration succeeds, the device token is stored in SharedPreferencesUtils and sent to the
 * server through loginPad.
 */
package com.melveren.pianoclass_tearcher.utils;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class UmengUtils {
    /**
     * Returns null for every input, so callers must handle a null result.
     */
    public static String getDeviceInfo(Context context) {
        return null;
    }

    public static void preInitUmeng(Context context) {
//国内版的化需要传递自己申请的appkey和渠道，国际版的话sdk会自动识别appkey
        UMConfigure.preInit(context,"UMENG_APP_KEY_PLACEHOLDER",getAppInfo(context,"UMENG_CHANNEL"));
    }

    /**
     * HuaWeiRegister casts the context to Application, so this method must be given the
     * Application context; any other Context throws ClassCastException.
     */
    public static void initUmeng(Context context) {
        UMConfigure.init(context,"UMENG_APP_KEY_PLACEHOLDER",getAppInfo(context,"UMENG_CHANNEL"), UMConfigure.DEVICE_TYPE_PHONE,
                "UMENG_MESSAGE_SECRET_PLACEHOLDER");
        PlatformConfig.setWeixin("WEIXIN_APP_ID_PLACEHOLDER", "WEIXIN_APP_SECRET_PLACEHOLDER");
        PlatformConfig.setWXFileProvider("android.support.v4.content.FileProvider");
        Log.e("UMLTZ", "渠道包信息："+getAppInfo(context,"UMENG_CHANNEL"));
        //统计方式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        //关闭 log
        UMConfigure.setLogEnabled(false);
        //捕获程序崩溃日志
        MobclickAgent.setCatchUncaughtExceptions(true);
        //关闭友盟测试模式
        MobclickAgent.setDebugMode(false);
        // The callback fires on each register call, so each call to initUmeng can send one more
        // loginPad request.
        PushAgent mPushAgent = PushAgent.getInstance(context);
        // 注册推送服务，每次调用register方法都会回调该接口
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                Log.e("UMLTZ","注册成功：deviceToken：-------->  " + deviceToken);
                //保存devicetoken
                SharedPreferencesUtils.saveString("deviceToken",deviceToken);
                // The token is saved first. Then a login request is sent with the stored phone and
                // password plus the token. The response is ignored.
                enqueueIgnoringResult(RetrofitUtils.getInstance().loginPad(SharedPreferencesUtils.getString("phone"),
                        SharedPreferencesUtils.getString("password"),2,3,deviceToken));
            }
            @Override
            public void onFailure(String s, String s1) {
                // Both failure strings are only logged; no retry is made here.
                Log.e("UMLTZ","注册失败：-------->  "+"s:" + s + ",s1:" + s1);
            }
        });
// 小米通道
        MiPushRegistar.register(context, "MI_PUSH_APP_ID_PLACEHOLDER", "MI_PUSH_APP_KEY_PLACEHOLDER");
// 华为通道
        HuaWeiRegister.register((Application) context);
// OPPO通道
        OppoRegister.register(context, "OPPO_APP_KEY_PLACEHOLDER", "OPPO_APP_SECRET_PLACEHOLDER");
        VivoRegister.register(context);


        // The handler only logs each extra key and value together with the message text and title,
        // then leaves notification building to the default implementation.
        mPushAgent.setMessageHandler(new UmengMessageHandler() {
            @Override
            public Notification getNotification(Context context, UMessage uMessage) {
                Map<String, String> extra = uMessage.extra;
                for (Map.Entry<String, String> entry : extra.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    Log.e("UMLTZ","接收到消息：" + key + ":" + value + " text:" + uMessage.text + " title:" + uMessage.title);

                }
                return super.getNotification(context, uMessage);
            }
        });
    }

    /**
     * Reads a String from the application's manifest meta-data. It returns an empty string when
     * the lookup throws, for example when metaData is null. A key that is absent from an existing
     * bundle yields null, not an empty string.
     */
    private static String getAppInfo(Context context,String key) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),PackageManager.GET_META_DATA);
            String msg=appInfo.metaData.getString(key);
            return msg;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Sends the request asynchronously. A response is dropped and a failure is only logged, so
     * callers never learn how the login ended.
     */
    private static <T> void enqueueIgnoringResult(Call<T> request) {
        request.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> c, Response<T> response) {
            }

            @Override
            public void onFailure(Call<T> c, Throwable t) {
                Log.e("UMLTZ", "loginPad failed", t);
            }
        });
    }

    /**
     * 每次Activity onResume调用
     */
    public static void onResumeToActivity(Context context){
        // Uses the activity class name as the page name. onPauseToActivity ends the same name, so
        // the two must be called in pairs from the same Activity.
        MobclickAgent.onResume(context);
        MobclickAgent.onPageStart(context.getClass().getName());
    }
    /**
     * 每次Activity onPause调用
     */
    public static void onPauseToActivity(Context context){
        MobclickAgent.onPause(context);
        MobclickAgent.onPageEnd(context.getClass().getName());
    }
    /**
     * Records a "click" event with one attribute, name = type-message, and logs that string. For
     * example, type "播放视频" with message "关闭" gives "播放视频-关闭".
     */
    public static void toClick(Context context,String type,String message) {
        HashMap<String, String> map = new HashMap<>();
        map.put("name", type+"-"+message);
        MobclickAgent.onEvent(context, "click", map);//参数二: event_id
        LogUtil.log(map.get("name"));
    }

    /**
     * Fragment 开始的时候
     * @param pageName
     */
    public static void onResumeToFragment(String pageName){
        // The page name must match the one later passed to onPauseToFragment for the page to be
        // closed.
        MobclickAgent.onPageStart(pageName);
    }
    /**
     * Fragment 结束的时候
     * @param pageName
     */
    public static void onPauseToFragment(String pageName){
        MobclickAgent.onPageEnd(pageName);
    }
    /**
     *    统计登录
     */
    public static void onLogin(String userID){
        MobclickAgent.onProfileSignIn(userID);
    }
    public static void onLogout(){
        MobclickAgent.onProfileSignOff();
    }
    /**
     *  设置统计场景类型
     */
    public static void setScenarioType(Context context, MobclickAgent.EScenarioType type){
        MobclickAgent.setScenarioType(context,type);
    }

    /**
     * 检查是否已授予权限
     * @param context
     * @param permission
     * @return
     */
    public static boolean checkPermission(Context context, String permission) {
        boolean result = false;
        // From API 23 the permission is checked with checkSelfPermission; older versions ask
        // PackageManager about this package. Either way the result is true only for
        // PERMISSION_GRANTED.
        if (Build.VERSION.SDK_INT >= 23) {
            result = context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        } else {
            PackageManager pm = context.getPackageManager();
            if (pm.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                result = true;
            }
        }
        return result;
    }
}
