package com.melveren.pianoclass_tearcher.activity;

import com.melveren.pianoclass_tearcher.adapter.StaffTagPagerAdapter;
import com.melveren.pianoclass_tearcher.utils.GraffitiHelp;

/**
 * Graffiti callback. When ready, it picks the first page's doodle view once, enables touch on it,
 * then hands the helper, the doodle view and tvPiant to sucaiHelp.
 */
class MainCourseQupuActivity$1 implements GraffitiHelp.CallBack {
   final MainCourseQupuActivity mainActivity;

   MainCourseQupuActivity$1(MainCourseQupuActivity activity) {
      this.mainActivity = activity;
   }

   public void onReady() {
      // Only a call made while doodleView is still null does the lookup. Later calls reuse the
      // stored view.
      if (this.mainActivity.doodleView == null) {
         MainCourseQupuActivity activity = this.mainActivity;
         // Assumes the pager adapter is a StaffTagPagerAdapter. Any other adapter type throws
         // ClassCastException here.
         activity.doodleView = ((StaffTagPagerAdapter)activity.vpMain.getAdapter()).getDoodleView(0);
         if (this.mainActivity.doodleView != null) {
            // runOnUiThread runs at once if already on the UI thread, otherwise it posts the call
            // for later.
            this.mainActivity.runOnUiThread(() -> {
                     this.mainActivity.graffitiHelp.setTouch(this.mainActivity.doodleView);
                  }
            );
         }
      }

      // Runs on every ready call, even when doodleView is still null.
      this.mainActivity.sucaiHelp.setGraffitiHelp(this.mainActivity.graffitiHelp, this.mainActivity.doodleView, this.mainActivity.tvPiant);
   }

   public void uploadSuccess() {
      this.mainActivity.stopProgressDialog();
   }
}
