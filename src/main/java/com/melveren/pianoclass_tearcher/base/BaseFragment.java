/*
 * Serves as the shared base for the app's fragments, keeping the host activity as context from
 * onAttach and setting up EventBus and the callback proxy in onCreate. onDestroy closes the
 * fragment's dialog and unregisters EventBus and the proxy. Network callbacks close the host
 * BaseActivity's progress dialog, not the fragment's own one. Visibility changes from
 * setUserVisibleHint and onViewCreated are forwarded to the onVisibleChange hook for subclasses.
 */
package com.melveren.pianoclass_tearcher.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.utils.DialogUtils;
import com.melveren.pianoclass_tearcher.utils.UmengUtils;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ysgq.yuehyf.com.communication.callback.RetrofitCallBack;
import ysgq.yuehyf.com.communication.proxy.CallBackProxy;

public abstract class BaseFragment extends Fragment implements View.OnClickListener, RetrofitCallBack {

    protected boolean dialogResurm = true;
    protected CallBackProxy mcallpolicy;
    public Activity context;
    public MyApplication application;
    private Dialog mProgressDialog = null;

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // This field is what getContext returns, so getContext gives null before attach.
        this.context = context;
        application = (MyApplication) context.getApplication();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setHasOptionsMenu(true);
        mcallpolicy = new CallBackProxy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMainEvent(String msg) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Asks for garbage collection each time the view is destroyed. System.gc is only a hint to
        // the runtime.
        releaseMemory();
    }

    @Override
    public void onDestroy() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) mProgressDialog.dismiss();
        mProgressDialog = null;
        EventBus.getDefault().unregister(this);
        // Releases the proxy's callback before the fragment is destroyed.
        mcallpolicy.unRegisterCallback();
        super.onDestroy();
    }

    public void releaseMemory() {
        System.gc();
    }

    public View findViewById(int id) {
        // getView is null before the view exists and after it is destroyed, so calls then throw.
        return getView().findViewById(id);
    }

    /**
     * 打开一个Activity
     *
     * @param pClass
     */
    public void openActivity(Class<?> pClass) {
        openActivity(pClass, null);
    }

    public void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(getContext(), pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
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

    public void openActivityResult(Class<?> pClass, Bundle pBundle, int requestCode) {
        Intent intent = new Intent(getContext(), pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onResume() {
        super.onResume();
        dialogResurm = true;
        UmengUtils.onResumeToFragment(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        dialogResurm = false;
        UmengUtils.onPauseToFragment(this.getClass().getSimpleName());
    }

    @Override
    public void OnSuccess(HttpUrl url, Object result) {
        try {
            // The host must be a BaseActivity. Here a failed cast is caught and printed.
            BaseActivity mContext = (BaseActivity) getActivity();
            if (mContext != null) mContext.stopProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnFailed(int failedCode, String message) {
        BaseActivity mContext = (BaseActivity) getActivity();
        if (mContext != null) mContext.stopProgressDialog();
        // Only 401 is forwarded, as a "401" event. The fragment does not finish its host.
        if (failedCode == 401) {
            EventBus.getDefault().post(failedCode + "");
        }
    }

    @Override
    public void OnOtherException(int failedCode, String message) {
        BaseActivity mContext = (BaseActivity) getActivity();
        if (mContext != null) mContext.stopProgressDialog();
    }

    private long lastTime_base;

    /**
     * Same 1000 ms throttle as the activity's, tracked separately for each fragment.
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

    public void showProgressDialog() {
        // requireActivity throws when the fragment is not attached.
        if (!dialogResurm || this.requireActivity().isFinishing() || this.requireActivity().isDestroyed()) {
            return;
        }
        stopProgressDialog();
        DialogUtils dialogUtils = new DialogUtils(this.requireActivity());
        mProgressDialog = dialogUtils.showLoadingDialog();
    }

    public void stopProgressDialog() {
        if (dialogResurm && mProgressDialog != null && mProgressDialog.isShowing()) {
            if (!this.requireActivity().isFinishing()) {
                mProgressDialog.dismiss();
                mProgressDialog.cancel();
                mProgressDialog = null;
            }
        }
    }

    public void initStatusBar(ViewGroup rootLayout, boolean darkmode) {
        Window window = getActivity().getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (darkmode) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                window.setStatusBarColor(getResources().getColor(R.color.gray_bg));
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.setStatusBarColor(getResources().getColor(R.color.orange));
            }
        }
        rootLayout.setPadding(0, getStatusBarHeight(), 0, 0);
    }

    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = this.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    private boolean isFragmentVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every true hint notifies subclasses. A false hint notifies only after a true one, so
        // repeated hides are not reported.
        if (isVisibleToUser) {
//对用户可见
            onVisibleChange(true);
            isFragmentVisible = true;
            return;
        }
        if (isFragmentVisible) {
//对用户不可见
            onVisibleChange(false);
            isFragmentVisible = false;
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Covers a fragment whose hint is already true when its view is created. Together with
        // setUserVisibleHint, this means subclasses may receive true more than once.
        if (getUserVisibleHint()) {
            onVisibleChange(true);
            isFragmentVisible = true;
        }
    }

    /**
     * No-op hook for subclasses to react to visibility changes.
     */
    protected void onVisibleChange(boolean visible) {

    }
}
