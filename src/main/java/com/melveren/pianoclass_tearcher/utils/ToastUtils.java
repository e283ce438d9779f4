/*
 * Shows short or long Toast messages, either centered or built from custom layouts inflated from
 * app resources. The shared mToast holds the last Toast made by showToast(Context,String),
 * showCenterToast and showLongToast, but only showToast(Context,String) cancels the previous one
 * before replacing it. showMyToast is throttled through onBaseClicked, which keeps the time of the
 * last accepted call in lastTime_base, so that at most one such Toast appears per 2000 ms.
 */
package com.melveren.pianoclass_tearcher.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melveren.pianoclass_tearcher.R;

import ysgq.yuehyf.com.androidframework.ScreenUtil;

/**
 * Toast提示工具类
 */
public class ToastUtils {
    private static Toast mToast;
    /**
     * Returns true and records the current time only when at least 2000 ms have passed since the
     * last accepted call. For example, if the last accepted call was at 10000 ms, a call at 11500
     * gives timeD 1500 and returns false without moving lastTime_base, while a call at 12000
     * passes. On the first call lastTime_base is still 0, so the call passes.
     */
    protected static boolean onBaseClicked() {
        long current = System.currentTimeMillis();
        long timeD = current - lastTime_base;
        if (timeD < 2000) {
            return false;
        }
        lastTime_base = current;
        return true;
    }

    private static long lastTime_base;

    /**
     * 居中显示Toast(短时间)
     *
     * @param context  Context对象
     * @param message 要展示的消息
     */
    public static void showToast(Context context, String message) {
        // Cancelling first makes a quick second call replace the visible message instead of
        // queueing behind it.
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        //居中
        mToast.setText(message);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }
    /**
     * 居中显示Toast(短时间)
     *
     * @param context  Context对象
     * @param message 要展示的消息
     */
    public static void showCenterToast(Context context, String message) {
        mToast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        //居中
        mToast.setGravity(Gravity.CENTER, 50, 0);
        mToast.setText(message);
        mToast.show();
    }
    public static void showToast(Context context, String message, String title) {
        // The inflated toast_yunyin layout replaces the default Toast view and is shown as
        // inflated, placed at the top with a y offset of 1000.
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setView(LayoutInflater.from(context).inflate(R.layout.toast_yunyin,null));
        toast.setGravity(Gravity.TOP, 0, 1000);
        toast.show();
    }

    /**
     * 居中显示Toast(长时间)
     *
     * @param context  Context对象
     * @param message 要展示的消息
     */
    public static void showLongToast(Context context, String message) {
        mToast = Toast.makeText(context, message, Toast.LENGTH_LONG);

        //居中
        mToast.setText(message);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }
    /**
     * 连接不上设备ToastDialog
     *
     */
    public static void showMyToast(Context mContext,String mText) {
        // Returns early when called again within 2000 ms of the last shown tip, so repeated
        // disconnect reports produce one Toast.
        if (!ToastUtils.onBaseClicked()){
            return;
        }
        Toast mToast = Toast.makeText(mContext, mText, Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_play_tip, null);
        view.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        RelativeLayout rl_view = view.findViewById(R.id.rl_view);
        // Makes the tip 65 px narrower than the screen width.
        rl_view.getLayoutParams().width = ScreenUtil.getScreenWidth(mContext)-65;
        TextView tvTitle = view.findViewById(R.id.tv_dialog_title);
        TextView tvtip = view.findViewById(R.id.tv_dsc);
        Button btnSure = view.findViewById(R.id.btn_confirm);
        Button btnCancle = view.findViewById(R.id.btn_cancel);
        tvTitle.setText(R.string.connect_hint);
        tvtip.setText(R.string.bluetooth_dissconnect);
        btnCancle.setText(R.string.connect_giveup);
        // Both buttons are hidden, so only the title and the description text show.
        btnSure.setVisibility(View.GONE);
        btnCancle.setVisibility(View.GONE);
        mToast.setView(view);
        mToast.show();
    }

    public static void showNoNetToast(Context context) {
        // Built with new Toast and setView rather than makeText, so the toast_no_net layout is the
        // whole content and no message text is set.
        Toast toast = new Toast(context);
        View view = LayoutInflater.from(context).inflate(R.layout.toast_no_net, null);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }
}
