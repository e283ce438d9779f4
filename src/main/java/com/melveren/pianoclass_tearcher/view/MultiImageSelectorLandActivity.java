package com.melveren.pianoclass_tearcher.view;

/**
 * The picture picker of the landscape screens (route /app/UploadSelectPhoneActivity).
 */
public class MultiImageSelectorLandActivity extends MultiImageSelectorActivity {
}
