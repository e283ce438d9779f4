package com.melveren.pianoclass_tearcher.activity;

import com.melveren.pianoclass_tearcher.adapter.StaffTagPagerAdapter;
import com.melveren.pianoclass_tearcher.utils.GraffitiHelp;

/**
 * Does the same doodle-view lookup as the other graffiti callback, but hands nothing to sucaiHelp.
 */
class MainCourseQupuActivity$2 implements GraffitiHelp.CallBack {
   final MainCourseQupuActivity mainActivity;

   MainCourseQupuActivity$2(MainCourseQupuActivity activity) {
      this.mainActivity = activity;
   }

   public void onReady() {
      // If the lookup returns null, doodleView stays null, so the next ready call tries again.
      if (this.mainActivity.doodleView == null) {
         MainCourseQupuActivity activity = this.mainActivity;
         activity.doodleView = ((StaffTagPagerAdapter)activity.vpMain.getAdapter()).getDoodleView(0);
         if (this.mainActivity.doodleView != null) {
            this.mainActivity.runOnUiThread(() -> {
                     this.mainActivity.graffitiHelp.setTouch(this.mainActivity.doodleView);
                  }
            );
         }
      }

   }

   /**
    * Finishing an upload only closes the progress dialog.
    */
   public void uploadSuccess() {
      this.mainActivity.stopProgressDialog();
   }
}
