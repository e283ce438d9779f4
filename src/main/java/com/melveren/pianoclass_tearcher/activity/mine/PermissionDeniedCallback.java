/*
 * Confirm and cancel actions of the dialog shown when the scan permissions are denied.
 */
package com.melveren.pianoclass_tearcher.activity.mine;

import com.melveren.pianoclass_tearcher.utils.DialogUtils;
import com.melveren.pianoclass_tearcher.utils.PermissionChecker;

class PermissionDeniedCallback implements DialogUtils.Callback {

    final BleConnectActivity activity;

    PermissionDeniedCallback(BleConnectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void confim() {
        // Passes the context to PermissionChecker.getAppDetailSettingIntent, then closes the
        // screen, since scanning cannot go on.
        PermissionChecker.getAppDetailSettingIntent(activity.mContext);
        activity.finish();
    }

    @Override
    public void cancle() {
    }
}
