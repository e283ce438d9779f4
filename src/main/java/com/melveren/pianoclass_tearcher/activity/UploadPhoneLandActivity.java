/*
 * Landscape variant of the upload screen; it reuses all of the upload logic and replaces only how
 * images are picked. onCreate goes through the timing helper, which calls onCreate$original and so
 * runs UploadPhoneActivity.onCreate.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.content.Intent;
import android.os.Bundle;

import com.melveren.pianoclass_tearcher.view.CropImageActivity;
import com.melveren.pianoclass_tearcher.view.MultiImageSelectorLandActivity;

import ysgq.yuehyf.com.communication.utils.GlobalUtils;

public class UploadPhoneLandActivity extends UploadPhoneActivity {
    @Override
    protected void startMultiImageSelector() {
        boolean isOfflineAi = getIntent().getBooleanExtra("isOfflineAi", false);
        GlobalUtils.goLandscape = true;
        Intent intent = new Intent(mContext, MultiImageSelectorLandActivity.class);
        intent.putExtra("show_camera", true);
        //最多18张
        intent.putExtra("max_select_count", Math.min(18, 9) - qupuList.size());
        intent.putExtra("select_count_mode", 1);
        // Offline AI mode is passed on to the landscape picker instead of the images being read
        // from the intent.
        intent.putExtra("isOfflineAi", isOfflineAi);
        CropImageActivity.type = 1;
        startActivityForResult(intent, 1);

    }

    /**
     * Called by the timing helper; it holds the real onCreate chain.
     */
    final void onCreate$original(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        UploadPhoneLandActivity$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }

}
