/*
 * Click listener that holds an activity and seven check boxes. On each click it passes the boxes
 * and the clicked view to the activity's _lambda$onMoreClicked$20$PianoClassLearningActivity
 * method. All fields are final and set once in the constructor.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.view.View;
import android.widget.CheckBox;

public final class _$$Lambda$PianoClassLearningActivity$hFsnNiDgyTSRK5rj1ZhaNqL91Tc implements View.OnClickListener {
   public final PianoClassLearningActivity f$0;
   public final CheckBox f$1;
   public final CheckBox f$2;
   public final CheckBox f$3;
   public final CheckBox f$4;
   public final CheckBox f$5;
   public final CheckBox f$6;
   public final CheckBox f$7;

   public _$$Lambda$PianoClassLearningActivity$hFsnNiDgyTSRK5rj1ZhaNqL91Tc(PianoClassLearningActivity activity, CheckBox box1, CheckBox box2, CheckBox box3, CheckBox box4, CheckBox box5, CheckBox box6, CheckBox box7) {
      this.f$0 = activity;
      this.f$1 = box1;
      this.f$2 = box2;
      this.f$3 = box3;
      this.f$4 = box4;
      this.f$5 = box5;
      this.f$6 = box6;
      this.f$7 = box7;
   }

   @Override
   public final void onClick(View view) {
      // The boxes keep their constructor order, box1 first, and the view comes last.
      this.f$0._lambda$onMoreClicked$20$PianoClassLearningActivity(this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, view);
   }
}
