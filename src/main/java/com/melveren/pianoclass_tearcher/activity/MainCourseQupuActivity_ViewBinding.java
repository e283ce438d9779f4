/*
 * Binds MainCourseQupuActivity to its layout. The constructor finds each required view by id,
 * casts it to the field's declared type and stores it in the activity, then hangs debounced click
 * listeners on the views that have handler methods. Some views are both stored and clickable,
 * while others only get a listener; sixteen of those share onJiaoanClicked, which receives the
 * clicked view. Each view that got a listener is also kept in a field here, so that unbind can
 * detach the listeners and clear every reference once; a second unbind throws.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.view.MyViewPager;

public class MainCourseQupuActivity_ViewBinding implements Unbinder {
   /**
    * Nulled by unbind; a null value marks the bindings as already cleared.
    */
   private MainCourseQupuActivity target;
   /**
    * These fields exist only so that unbind can find the views that carry listeners; nothing else
    * in this class reads them.
    */
   private View view7f090740;
   private View view7f0907a1;
   private View view7f0906d8;
   private View view7f0902e4;
   private View view7f09030c;
   private View view7f0907b1;
   private View view7f0906ad;
   private View view7f0902f6;
   private View view7f090700;
   private View view7f0904f5;
   private View view7f090506;
   private View view7f09050d;
   private View view7f090503;
   private View view7f090564;
   private View view7f090545;
   private View view7f09051d;
   private View view7f0904e4;
   private View view7f090507;
   private View view7f09077b;
   private View view7f090701;
   private View view7f0907d3;
   private View view7f090709;
   private View view7f090752;
   private View view7f0907ce;
   private View view7f0907c9;
   private View view7f0904ed;
   private View view7f090364;
   private View view7f090720;

   /**
    * Uses the window's decor view as the search root, so setContentView must already have run, or
    * the very first required lookup throws.
    */
   public MainCourseQupuActivity_ViewBinding(MainCourseQupuActivity target) {
      this(target, target.getWindow().getDecorView());
   }

   /**
    * A missing id or a view of the wrong type stops construction with an exception from the lookup
    * helper. The activity is then left with only the fields assigned before that point.
    */
   public MainCourseQupuActivity_ViewBinding(final MainCourseQupuActivity target, View source) {
      this.target = target;
      target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
      // vpMain is looked up as MyViewPager, so the layout must use that class at vp_main; a plain
      // ViewPager would fail the cast.
      target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", MyViewPager.class);
      target.pageshow = Utils.findRequiredViewAsType(source, R.id.pageshow, "field 'pageshow'", TextView.class);
      // Calling findRequiredView and then castView keeps the untyped View for the listener, while
      // the field gets the typed reference.
      View view = Utils.findRequiredView(source, R.id.tv_piant, "field 'tvPiant' and method 'onTvPiantClicked'");
      target.tvPiant = Utils.castView(view, R.id.tv_piant, "field 'tvPiant'", TextView.class);
      this.view7f090740 = view;
      // DebouncingOnClickListener ignores a click that arrives before clicks are re-enabled on the
      // main thread after the previous one, across all such listeners.
      view.setOnClickListener(new DebouncingOnClickListener() {
         // This handler takes the clicked view, unlike the tvText and tvEraser handlers below,
         // which take none.
         public void doClick(View clicked) {
            target.onTvPiantClicked(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.tv_text, "field 'tvText' and method 'onTvTextClicked'");
      // tvText and tvEraser must be RadioButtons in the layout, or the cast fails.
      target.tvText = Utils.castView(view, R.id.tv_text, "field 'tvText'", RadioButton.class);
      this.view7f0907a1 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onTvTextClicked();
         }
      });
      view = Utils.findRequiredView(source, R.id.tv_eraser, "field 'tvEraser' and method 'onTvEraserClicked'");
      target.tvEraser = Utils.castView(view, R.id.tv_eraser, "field 'tvEraser'", RadioButton.class);
      this.view7f0906d8 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onTvEraserClicked();
         }
      });
      // ivLeft and ivRight2 both call onViewClicked(View), so the view passed in is the only thing
      // that tells that method which one was tapped.
      view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
      target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
      this.view7f0902e4 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.iv_right2, "field 'ivRight2' and method 'onViewClicked'");
      target.ivRight2 = Utils.castView(view, R.id.iv_right2, "field 'ivRight2'", ImageView.class);
      this.view7f09030c = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onViewClicked(clicked);
         }
      });
      // ivRight and the six CheckBoxes below are only stored; this class wires no clicks for them.
      target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
      target.cbDianp = Utils.findRequiredViewAsType(source, R.id.cb_dianp, "field 'cbDianp'", CheckBox.class);
      target.cbChengGuo = Utils.findRequiredViewAsType(source, R.id.cb_chengguo, "field 'cbChengGuo'", CheckBox.class);
      target.cbShifan = Utils.findRequiredViewAsType(source, R.id.cb_shifan, "field 'cbShifan'", CheckBox.class);
      target.cbMidi = Utils.findRequiredViewAsType(source, R.id.cb_midi, "field 'cbMidi'", CheckBox.class);
      target.cbBanzou = Utils.findRequiredViewAsType(source, R.id.cb_banzou, "field 'cbBanzou'", CheckBox.class);
      target.cbJiepai = Utils.findRequiredViewAsType(source, R.id.cb_jiepai1, "field 'cbJiepai'", CheckBox.class);
      // These two ids come from com.melveren.feature_course.R rather than this app's R, yet the views
      // must still sit inside source.
      target.tvCode = Utils.findRequiredViewAsType(source, com.melveren.feature_course.R.id.tv_code, "field 'tvCode'", TextView.class);
      target.tvCode1 = Utils.findRequiredViewAsType(source, com.melveren.feature_course.R.id.tv_code1, "field 'tvCode1'", TextView.class);
      // These four are found with findRequiredView and no cast, so any View subclass at those ids
      // satisfies them.
      target.app_video_box = Utils.findRequiredView(source, R.id.app_video_box, "field 'app_video_box'");
      target.app_video_top_box = Utils.findRequiredView(source, R.id.app_video_top_box, "field 'app_video_top_box'");
      target.app_video_finish = Utils.findRequiredView(source, R.id.app_video_finish, "field 'app_video_finish'");
      target.rlPlay = Utils.findRequiredView(source, R.id.rl_play, "field 'rlPlay'");
      // tvUp is both stored and clickable, handled like tvPiant: one lookup, a cast, then the
      // listener.
      view = Utils.findRequiredView(source, R.id.tv_up, "field 'tvUp' and method 'onTvUpClicked'");
      target.tvUp = Utils.castView(view, R.id.tv_up, "field 'tvUp'", TextView.class);
      this.view7f0907b1 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onTvUpClicked();
         }
      });
      // The field ivRight3 is filled from the id tv_right2, and that view must be a TextView.
      target.ivRight3 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'ivRight3'", TextView.class);
      target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
      target.flRight = Utils.findRequiredViewAsType(source, R.id.fl_right, "field 'flRight'", FrameLayout.class);
      // ivPianoConnection is looked up as a TextView, so the view at that id must be one.
      target.ivPianoConnection = Utils.findRequiredViewAsType(source, R.id.iv_piano_connection, "field 'ivPianoConnection'", TextView.class);
      // From here on, the views get only a listener and no activity field, so this binding's own
      // field is the only reference kept for unbind.
      View clickView = Utils.findRequiredView(source, R.id.tv_clean, "method 'onTvCleanClicked'");
      this.view7f0906ad = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onTvCleanClicked();
         }
      });
      // onCloseClicked, onTvCleanClicked and onTvJiepingClicked take no argument, so each is tied
      // to exactly one view.
      clickView = Utils.findRequiredView(source, R.id.iv_play_close, "method 'onCloseClicked'");
      this.view7f0902f6 = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onCloseClicked();
         }
      });
      clickView = Utils.findRequiredView(source, R.id.tv_jieping, "method 'onTvJiepingClicked'");
      this.view7f090700 = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onTvJiepingClicked();
         }
      });
      // onDianpClicked is bound only to rl_dianp and takes no argument.
      clickView = Utils.findRequiredView(source, R.id.rl_dianp, "method 'onDianpClicked'");
      this.view7f0904f5 = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onDianpClicked();
         }
      });
      // Sixteen views, from rl_jiaoan through rl_chengguo, route to onJiaoanClicked with the
      // clicked view, which is that method's only way to know which one was tapped. Adding a view
      // here means onJiaoanClicked will see a new view.
      clickView = Utils.findRequiredView(source, R.id.rl_jiaoan, "method 'onJiaoanClicked'");
      this.view7f090506 = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onJiaoanClicked(clicked);
         }
      });
      // rl_kejian uses the same handler as rl_jiaoan; only the view passed in differs.
      clickView = Utils.findRequiredView(source, R.id.rl_kejian, "method 'onJiaoanClicked'");
      this.view7f09050d = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onJiaoanClicked(clicked);
         }
      });
      clickView = Utils.findRequiredView(source, R.id.rl_jiangjie, "method 'onJiaoanClicked'");
      this.view7f090503 = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onJiaoanClicked(clicked);
         }
      });
      clickView = Utils.findRequiredView(source, R.id.rl_zuoye, "method 'onJiaoanClicked'");
      this.view7f090564 = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onJiaoanClicked(clicked);
         }
      });
      clickView = Utils.findRequiredView(source, R.id.rl_shifan, "method 'onJiaoanClicked'");
      this.view7f090545 = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onJiaoanClicked(clicked);
         }
      });
      clickView = Utils.findRequiredView(source, R.id.rl_midi, "method 'onJiaoanClicked'");
      this.view7f09051d = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onJiaoanClicked(clicked);
         }
      });
      clickView = Utils.findRequiredView(source, R.id.rl_banzou, "method 'onJiaoanClicked'");
      this.view7f0904e4 = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onJiaoanClicked(clicked);
         }
      });
      clickView = Utils.findRequiredView(source, R.id.rl_jiepai, "method 'onJiaoanClicked'");
      this.view7f090507 = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onJiaoanClicked(clicked);
         }
      });
      // The tv_ ids from here through tv_yanzoufa still go to onJiaoanClicked, passing the clicked
      // view in the same way.
      clickView = Utils.findRequiredView(source, R.id.tv_shiyin, "method 'onJiaoanClicked'");
      this.view7f09077b = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onJiaoanClicked(clicked);
         }
      });
      clickView = Utils.findRequiredView(source, R.id.tv_jiezou, "method 'onJiaoanClicked'");
      this.view7f090701 = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onJiaoanClicked(clicked);
         }
      });
      clickView = Utils.findRequiredView(source, R.id.tv_zhifa, "method 'onJiaoanClicked'");
      this.view7f0907d3 = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onJiaoanClicked(clicked);
         }
      });
      clickView = Utils.findRequiredView(source, R.id.tv_lianguan, "method 'onJiaoanClicked'");
      this.view7f090709 = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onJiaoanClicked(clicked);
         }
      });
      clickView = Utils.findRequiredView(source, R.id.tv_qiangruo, "method 'onJiaoanClicked'");
      this.view7f090752 = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onJiaoanClicked(clicked);
         }
      });
      clickView = Utils.findRequiredView(source, R.id.tv_yinyuexing, "method 'onJiaoanClicked'");
      this.view7f0907ce = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onJiaoanClicked(clicked);
         }
      });
      clickView = Utils.findRequiredView(source, R.id.tv_yanzoufa, "method 'onJiaoanClicked'");
      this.view7f0907c9 = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onJiaoanClicked(clicked);
         }
      });
      clickView = Utils.findRequiredView(source, R.id.rl_chengguo, "method 'onJiaoanClicked'");
      this.view7f0904ed = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onJiaoanClicked(clicked);
         }
      });
      // Unlike ivLeft and ivRight2, ll_back calls the no-argument onViewClicked overload, so the
      // clicked view is not passed on.
      clickView = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
      this.view7f090364 = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onViewClicked();
         }
      });
      // onMoreClicked receives the tapped view. Besides it, only onTvPiantClicked,
      // onViewClicked(View) and onJiaoanClicked are handed the view.
      clickView = Utils.findRequiredView(source, R.id.tv_more, "method 'onMoreClicked'");
      this.view7f090720 = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onMoreClicked(clicked);
         }
      });
   }

   /**
    * Reads target and clears the field before anything else, so a second call finds null and
    * throws. That keeps it from calling setOnClickListener on view fields that were already
    * nulled.
    */
   public void unbind() {
      MainCourseQupuActivity target = this.target;
      if (target != null) {
         this.target = null;
         // Every activity field filled in the constructor is cleared here, so a binding added
         // there needs a matching line here.
         target.toolbarTitle = null;
         target.vpMain = null;
         target.pageshow = null;
         target.tvPiant = null;
         target.tvText = null;
         target.tvEraser = null;
         target.ivLeft = null;
         target.ivRight2 = null;
         target.ivRight = null;
         target.cbDianp = null;
         target.cbChengGuo = null;
         target.cbShifan = null;
         target.cbMidi = null;
         target.cbBanzou = null;
         target.cbJiepai = null;
         target.tvCode = null;
         target.tvCode1 = null;
         target.app_video_box = null;
         target.app_video_top_box = null;
         target.app_video_finish = null;
         target.rlPlay = null;
         target.tvUp = null;
         target.ivRight3 = null;
         target.tvRight = null;
         target.flRight = null;
         target.ivPianoConnection = null;
         // Each listener is removed before its field is nulled, because the anonymous listener
         // holds the final target and would keep the activity reachable from the view.
         this.view7f090740.setOnClickListener(null);
         this.view7f090740 = null;
         this.view7f0907a1.setOnClickListener(null);
         this.view7f0907a1 = null;
         this.view7f0906d8.setOnClickListener(null);
         this.view7f0906d8 = null;
         this.view7f0902e4.setOnClickListener(null);
         this.view7f0902e4 = null;
         this.view7f09030c.setOnClickListener(null);
         this.view7f09030c = null;
         this.view7f0907b1.setOnClickListener(null);
         this.view7f0907b1 = null;
         this.view7f0906ad.setOnClickListener(null);
         this.view7f0906ad = null;
         this.view7f0902f6.setOnClickListener(null);
         this.view7f0902f6 = null;
         this.view7f090700.setOnClickListener(null);
         this.view7f090700 = null;
         this.view7f0904f5.setOnClickListener(null);
         this.view7f0904f5 = null;
         this.view7f090506.setOnClickListener(null);
         this.view7f090506 = null;
         this.view7f09050d.setOnClickListener(null);
         this.view7f09050d = null;
         this.view7f090503.setOnClickListener(null);
         this.view7f090503 = null;
         this.view7f090564.setOnClickListener(null);
         this.view7f090564 = null;
         this.view7f090545.setOnClickListener(null);
         this.view7f090545 = null;
         this.view7f09051d.setOnClickListener(null);
         this.view7f09051d = null;
         this.view7f0904e4.setOnClickListener(null);
         this.view7f0904e4 = null;
         this.view7f090507.setOnClickListener(null);
         this.view7f090507 = null;
         this.view7f09077b.setOnClickListener(null);
         this.view7f09077b = null;
         this.view7f090701.setOnClickListener(null);
         this.view7f090701 = null;
         this.view7f0907d3.setOnClickListener(null);
         this.view7f0907d3 = null;
         this.view7f090709.setOnClickListener(null);
         this.view7f090709 = null;
         this.view7f090752.setOnClickListener(null);
         this.view7f090752 = null;
         this.view7f0907ce.setOnClickListener(null);
         this.view7f0907ce = null;
         this.view7f0907c9.setOnClickListener(null);
         this.view7f0907c9 = null;
         this.view7f0904ed.setOnClickListener(null);
         this.view7f0904ed = null;
         this.view7f090364.setOnClickListener(null);
         this.view7f090364 = null;
         this.view7f090720.setOnClickListener(null);
         this.view7f090720 = null;
      } else {
         // Reached when unbind runs again after a completed call.
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}
