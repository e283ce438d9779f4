package com.melveren.pianoclass_tearcher.activity.dialog;

/**
 * The sound-source download dialog for landscape screens.
 */
public class LandDownloadYinyuanDialogActivity extends DownloadYinyuanDialogActivity {
}
