/*
 * Checks the runtime permissions that camera, microphone, Bluetooth or location, and storage
 * features need, and asks the user for any that are missing through the app's own dialog before
 * the system request runs. Each check method gathers the missing permissions through
 * addPermission, puts their readable names into the dialog text, and keeps a Hawk flag per
 * permission group: 0 means never asked, 1 means granted and -1 means denied. When the flag is -1,
 * confirming the dialog opens the app's system settings page. Otherwise confirming starts a
 * PermissionX request, and its result overwrites the flag. The static helpers build standalone
 * explanation dialogs and open the settings page.
 */
package com.melveren.pianoclass_tearcher.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.lzf.easyfloat.permission.PermissionUtils;
import com.orhanobut.hawk.Hawk;
import com.permissionx.guolindev.PermissionX;
import com.melveren.pianoclass_tearcher.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ysgq.yuehyf.com.communication.utils.GlobalUtils;

public class PermissionChecker {
    /**
     * Activity used for permission lookups, as the PermissionX host, and as the context of every
     * instance dialog.
     */
    private final FragmentActivity mActivity;

    public PermissionChecker(FragmentActivity activity) {
        this.mActivity = activity;

    }

    /**
     * Same as checkPermission(true), so camera and microphone are checked along with the Bluetooth
     * or location permissions.
     */
    public boolean checkPermission() {
        return checkPermission(true);
    }

    /*只检查摄像头*/
    public boolean checkOnlyVideoPermission() {
        // permissionsList takes the manifest names to request, and permissionsNeeded takes the
        // readable names shown in the dialog. Returns true only when the camera is already
        // granted; otherwise it shows a dialog and returns false at once.
        List<String> permissionsList = new ArrayList<>();
        List<String> permissionsNeeded = new ArrayList<>();
        // addPermission returns false and queues CAMERA when it is not granted, so both lists grow
        // together here.
        if (!addPermission(permissionsList, Manifest.permission.CAMERA)) {
            permissionsNeeded.add(GlobalUtils.isEnglish ? "Camera" : "摄像头");
        }

        // The dialogs and the request finish after this method returns, so the caller gets false
        // and has to call again later to see the outcome.
        if (permissionsNeeded.size() > 0) {
            // Need Rationale
            int isVideoGranted = Hawk.get("isVideoGranted", 0);
            // A stored -1 means an earlier PermissionX request was refused, so confirming goes to
            // the app details settings page instead of asking again.
            if (isVideoGranted == -1) {//已拒绝-前往授权页
                showMessageOKCancel(new DialogUtils.Callback() {
                    @Override
                    public void confim() {
                        getAppDetailSettingIntent(mActivity);
                    }

                    @Override
                    public void cancle() {

                    }
                }, permissionsNeeded.toArray(new String[0]));
                return false;
            }
            // This is reached only on API 23 and above, because addPermission never reports a
            // missing permission below that level.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                showMessageOKCancel(new DialogUtils.Callback() {
                    @Override
                    public void confim() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                            PermissionX.init(mActivity)
                                    .permissions(permissionsList)
                                    .request((allGranted, grantedList, deniedList) -> {
                                        // The result is stored so that the next call can choose
                                        // between asking again (flag 1 or 0) and sending the user
                                        // to settings (flag -1).
                                        if (allGranted) {
                                            Hawk.put("isVideoGranted", 1);
                                        } else {
                                            Hawk.put("isVideoGranted", -1);
                                        }
                                    });
                    }

                    @Override
                    public void cancle() {

                    }
                }, permissionsNeeded.toArray(new String[0]));
            }

            return false;
        }
        return true;
    }

    /**
     * Uses the shared "isAllGranted" flag for every permission it checks, so a refusal from either
     * checkPermission(true) or checkPermission(false) sends later calls of both variants to the
     * settings page. With isCamera false, only the Bluetooth or location permissions are checked.
     */
    public boolean checkPermission(boolean isCamera) {
        List<String> permissionsList = new ArrayList<>();
        List<String> permissionsNeeded = new ArrayList<>();
        if (isCamera && !addPermission(permissionsList, Manifest.permission.CAMERA))
            permissionsNeeded.add(GlobalUtils.isEnglish ? "Camera" : "摄像头");
        if (isCamera && !addPermission(permissionsList, Manifest.permission.RECORD_AUDIO))
            permissionsNeeded.add(GlobalUtils.isEnglish ? "Microphone" : "录音");
        // API 31 and above use BLUETOOTH_CONNECT and BLUETOOTH_SCAN. Older levels need location
        // permission for Bluetooth scanning, so they check location instead.
        if (Build.VERSION.SDK_INT >= 31) {
            if (!addPermission(permissionsList, Manifest.permission.BLUETOOTH_CONNECT))
                permissionsNeeded.add(GlobalUtils.isEnglish ? "Ble Connect" : "连接蓝牙");
            if (!addPermission(permissionsList, Manifest.permission.BLUETOOTH_SCAN))
                permissionsNeeded.add(GlobalUtils.isEnglish ? "Ble Scan" : "扫描蓝牙");
        } else {
            // Coarse location is queued for the request but gets no readable name. If only coarse
            // location is missing, permissionsNeeded stays empty and the method returns true
            // without asking.
            addPermission(permissionsList, Manifest.permission.ACCESS_COARSE_LOCATION);
            if (!addPermission(permissionsList, Manifest.permission.ACCESS_FINE_LOCATION)) {
                permissionsNeeded.add(GlobalUtils.isEnglish ? "Location" : "定位");
            }
        }
        // Once the list is non-empty, the dialog text is built from every name collected above,
        // for example Camera and Microphone together.
        if (permissionsNeeded.size() > 0) {
            // Need Rationale
            int isePermissionGranted = Hawk.get("isAllGranted", 0);
            if (isePermissionGranted == -1) {//已拒绝-前往授权页
                showMessageOKCancel(new DialogUtils.Callback() {
                    @Override
                    public void confim() {
                        getAppDetailSettingIntent(mActivity);
                    }

                    @Override
                    public void cancle() {

                    }
                }, permissionsNeeded.toArray(new String[0]));
                return false;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                showMessageOKCancel(new DialogUtils.Callback() {
                    @Override
                    public void confim() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                            PermissionX.init(mActivity)
                                    .permissions(permissionsList)
                                    .request((allGranted, grantedList, deniedList) -> {
                                        if (allGranted) {
                                            Hawk.put("isAllGranted", 1);
                                        } else {
                                            Hawk.put("isAllGranted", -1);
                                        }
                                    });
                    }

                    @Override
                    public void cancle() {

                    }
                }, permissionsNeeded.toArray(new String[0]));
            }

            // False means at least one permission is still missing. A later call rechecks the live
            // grant state, so granting from settings makes it return true even while the flag is
            // still -1.
            return false;
        }
        return true;
    }

    //读写权限
    public boolean checkStoreagePermission() {
        // Follows the same flow as checkOnlyVideoPermission for WRITE_EXTERNAL_STORAGE, under its
        // own "isStoreGranted" flag, so storage refusals do not affect the camera or Bluetooth
        // checks.
        List<String> permissionsList = new ArrayList<>();
        List<String> permissionsNeeded = new ArrayList<>();
        if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            permissionsNeeded.add(GlobalUtils.isEnglish ? "Storage" : "读写存储");
        if (permissionsNeeded.size() > 0) {
            // Need Rationale
            int isePermissionGranted = Hawk.get("isStoreGranted", 0);
            if (isePermissionGranted == -1) {//被拒绝-前往授权页
                showMessageOKCancel(new DialogUtils.Callback() {
                    @Override
                    public void confim() {
                        getAppDetailSettingIntent(mActivity);
                    }

                    @Override
                    public void cancle() {

                    }
                }, permissionsNeeded.toArray(new String[0]));
                return false;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                showMessageOKCancel(new DialogUtils.Callback() {
                    @Override
                    public void confim() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                            PermissionX.init(mActivity)
                                    .permissions(permissionsList)
                                    .request((allGranted, grantedList, deniedList) -> {
                                        if (allGranted) {
                                            Hawk.put("isStoreGranted", 1);
                                        } else {
                                            Hawk.put("isStoreGranted", -1);
                                        }
                                    });
                    }

                    @Override
                    public void cancle() {

                    }
                }, permissionsNeeded.toArray(new String[0]));
            }

            return false;
        }
        return true;
    }

    /**
     * Each show...PermissionDialog builder fills the shared top-tip layout with a title string and
     * a reason string and returns the dialog, so the caller controls when it is dismissed.
     */
    public static AlertDialog showStorePermissionDialog(Context context) {
        DialogUtils dialogUtils = new DialogUtils(context);
        AlertDialog dialog = dialogUtils.initTopDialog(R.layout.layout_permission_tip);
        ((TextView) dialogUtils.getView(R.id.tip_title)).setText(R.string.storagepermission_reason_tip);
        ((TextView) dialogUtils.getView(R.id.permission_changjing)).setText(R.string.storagepermission_reason);
        // Cancelable, so back or an outside tap closes the tip without any callback.
        dialog.setCancelable(true);
        return dialog;
    }

    public static AlertDialog showMicPhonePermissionDialog(Context context) {
        DialogUtils dialogUtils = new DialogUtils(context);
        AlertDialog dialog = dialogUtils.initTopDialog(R.layout.layout_permission_tip);
        ((TextView) dialogUtils.getView(R.id.tip_title)).setText(R.string.micphonepermission_reason_tip);
        ((TextView) dialogUtils.getView(R.id.permission_changjing)).setText(R.string.micphonepermission_reason);
        dialog.setCancelable(true);
        return dialog;
    }

    public static AlertDialog showMicPhoneAndCameraPermissionDialog(Context context) {
        DialogUtils dialogUtils = new DialogUtils(context);
        AlertDialog dialog = dialogUtils.initTopDialog(R.layout.layout_permission_tip);
        ((TextView) dialogUtils.getView(R.id.tip_title)).setText(R.string.cameramicpermission_reason_tip);
        ((TextView) dialogUtils.getView(R.id.permission_changjing)).setText(R.string.cameramicpermission_reason);
        dialog.setCancelable(true);
        return dialog;
    }

    public static AlertDialog showCameraPermissionDialog(Context context) {
        DialogUtils dialogUtils = new DialogUtils(context);
        AlertDialog dialog = dialogUtils.initTopDialog(R.layout.layout_permission_tip);
        ((TextView) dialogUtils.getView(R.id.tip_title)).setText(R.string.camerapermission_reason_tip);
        ((TextView) dialogUtils.getView(R.id.permission_changjing)).setText(R.string.camerapermission_reason);
        dialog.setCancelable(true);
        return dialog;
    }

    /**
     * Same title as showCameraPermissionDialog but with the alternative camera reason text.
     */
    public static AlertDialog showCameraPermissionDialog2(Context context) {
        DialogUtils dialogUtils = new DialogUtils(context);
        AlertDialog dialog = dialogUtils.initTopDialog(R.layout.layout_permission_tip);
        ((TextView) dialogUtils.getView(R.id.tip_title)).setText(R.string.camerapermission_reason_tip);
        ((TextView) dialogUtils.getView(R.id.permission_changjing)).setText(R.string.camerapermission_reason2);
        dialog.setCancelable(true);
        return dialog;
    }

    /**
     * Not cancelable, so the dialog closes only through the close icon or the OK button. Each of
     * these runs the matching callback method first and then dismisses the dialog.
     */
    public static void showDingweiPermissionDialog(Context context, DialogUtils.Callback callback) {
        DialogUtils dialogUtils = new DialogUtils(context);
        AlertDialog dialog = dialogUtils.initDialog(R.layout.layout_permission);
        dialog.setCancelable(false);
        ((TextView) dialogUtils.getView(R.id.tv_code2)).setText(R.string.dingweipermissionreason);
        dialogUtils.setCallBack(callback);
        ((TextView) dialogUtils.getView(com.melveren.feature_course.R.id.tv_code1)).setText(String.format(context.getResources().getString(R.string.need_cam_audio_auth), GlobalUtils.isEnglish ? "Location" : "定位"));
        dialogUtils.getView(R.id.iv_close).setOnClickListener(view -> {
            callback.cancle();
            dialog.dismiss();
        });
        dialogUtils.getView(R.id.btn_OK).setOnClickListener(view -> {
            callback.confim();
            dialog.dismiss();
        });
    }

    /**
     * Same structure as the location dialog, with the Bluetooth-scan reason and name.
     */
    public static void showBlethscanPermissionDialog(Context context, DialogUtils.Callback callback) {
        DialogUtils dialogUtils = new DialogUtils(context);
        AlertDialog dialog = dialogUtils.initDialog(R.layout.layout_permission);
        dialog.setCancelable(false);
        ((TextView) dialogUtils.getView(R.id.tv_code2)).setText(R.string.blepermissionreason);
        dialogUtils.setCallBack(callback);
        ((TextView) dialogUtils.getView(com.melveren.feature_course.R.id.tv_code1)).setText(String.format(context.getResources().getString(R.string.need_cam_audio_auth), GlobalUtils.isEnglish ? "Ble Scan" : "扫描蓝牙"));
        dialogUtils.getView(R.id.iv_close).setOnClickListener(view -> {
            callback.cancle();
            dialog.dismiss();
        });

        dialogUtils.getView(R.id.btn_OK).setOnClickListener(view -> {
            callback.confim();
            dialog.dismiss();
        });
    }

    /**
     * Same permission dialog without the name line. After the callback's confim, it also asks
     * easyfloat's PermissionUtils to request its permission if PermissionUtils.checkPermission
     * reports it missing. The grant result is ignored.
     */
    private void showMessageOKCancel(DialogUtils.Callback callback) {
        DialogUtils dialogUtils = new DialogUtils(mActivity);
        AlertDialog dialog = dialogUtils.initDialog(R.layout.layout_permission);
        dialog.setCancelable(false);
        ((TextView) dialogUtils.getView(R.id.tv_code2)).setText(Html.fromHtml(mActivity.getResources().getString(R.string.permission_msg)));
        dialogUtils.setCallBack(callback);
        dialogUtils.getView(R.id.iv_close).setOnClickListener(view -> {
            callback.cancle();
            dialog.dismiss();
        });
        dialogUtils.getView(R.id.btn_OK).setOnClickListener(view -> {
            callback.confim();
            dialog.dismiss();
            // This check runs after dismiss, so the easyfloat request follows the callback's own
            // work.
            if (!PermissionUtils.checkPermission(mActivity)) {
                PermissionUtils.requestPermission(mActivity, granted -> {
                    // 权限申请回调
                });

            }
        });
    }

    /**
     * Shared prompt used by all three check methods. The callback decides whether OK leads to a
     * PermissionX request or to the settings page.
     */
    private void showMessageOKCancel(DialogUtils.Callback callback, String[] permissionNames) {
        DialogUtils dialogUtils = new DialogUtils(mActivity);
        AlertDialog dialog = dialogUtils.initDialog(R.layout.layout_permission);
        dialog.setCancelable(false);
        ((TextView) dialogUtils.getView(R.id.tv_code2)).setText(Html.fromHtml(mActivity.getResources().getString(R.string.permission_msg)));
        ((TextView) dialogUtils.getView(com.melveren.feature_course.R.id.tv_code1)).setText(String.format(mActivity.getResources().getString(R.string.need_cam_audio_auth), Arrays.toString(permissionNames)));
        dialogUtils.setCallBack(callback);
        dialogUtils.getView(R.id.iv_close).setOnClickListener(view -> {
            callback.cancle();
            dialog.dismiss();
        });
        dialogUtils.getView(R.id.btn_OK).setOnClickListener(view -> {
            callback.confim();
            dialog.dismiss();
        });
    }

    /**
     * Returns true when the permission is granted, or always on API levels below 23, where
     * permissions are granted at install. Otherwise it appends the permission to permissionsList
     * and returns false, so callers add the readable name only on false.
     */
    private boolean addPermission(List<String> permissionsList, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mActivity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(permission);
                return false;
            }
        }
        return true;
    }

    public static void getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        // NEW_TASK lets this start from a non-Activity context such as the application context.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The "package:<name>" URI selects this app's own details page in system settings.
        localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(localIntent);
    }
}
