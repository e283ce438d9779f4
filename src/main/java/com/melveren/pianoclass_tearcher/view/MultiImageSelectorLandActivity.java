package com.melveren.pianoclass_tearcher.view;

import android.content.Intent;

import com.melveren.pianoclass_tearcher.activity.UploadPhoneActivity;

import java.util.ArrayList;

/**
 * The picture picker of the landscape screens (route /app/UploadSelectPhoneActivity).
 */
public class MultiImageSelectorLandActivity extends MultiImageSelectorActivity {
    /**
     * Opened without asking for a result (a lesson's "Upload marked photos"), it hands the picked
     * paths on to the upload screen, which saves them to the lesson.
     */
    @Override
    protected void finishWith(ArrayList<String> result) {
        if (getCallingActivity() == null) {
            startActivity(new Intent(this, UploadPhoneActivity.class).putExtras(getIntent())
                    .putExtra("isOfflineAi", true).putStringArrayListExtra("select_result", result));
        }
        super.finishWith(result);
    }
}
