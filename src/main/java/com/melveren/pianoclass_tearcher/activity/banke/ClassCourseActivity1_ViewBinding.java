/*
 * Attaches ClassCourseActivity1's view fields and six click handlers to a layout. The constructor
 * resolves each id against a root view and casts the result to the field's declared type. For each
 * clickable view, it keeps the view in a private field and sets a DebouncingOnClickListener that
 * calls a method on the activity. unbind undoes this in two groups: it clears every activity
 * field, then detaches and releases each stored clickable view. The binding holds the activity
 * until unbind runs, and unbind may be called only once.
 */
package com.melveren.pianoclass_tearcher.activity.banke;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.view.ForbidEmojiEditText;
import com.melveren.pianoclass_tearcher.view.MyRatingBar;

import ysgq.yuehyf.com.customview.CircleImageView;

public class ClassCourseActivity1_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the binding as already released.
   */
  private ClassCourseActivity1 target;

  /**
   * These six fields hold the clickable views only so that unbind can remove the listeners the
   * constructor set.
   */
  private View hideshowView;

  private View llBack;

  private View btnConfim;

  private View btnBiaoji;

  private View btnVision;

  private View btnNew;

  public ClassCourseActivity1_ViewBinding(ClassCourseActivity1 target) {
    // Uses the window's decor view as the search root, so it must run after the activity's content
    // view is set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ClassCourseActivity1_ViewBinding(final ClassCourseActivity1 target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view is not of the given
    // class. The quoted string names the field in that error message.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvCourse'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_now_time, "field 'tvData'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.listNew = Utils.findRequiredViewAsType(source, R.id.list_new, "field 'listNew'", RecyclerView.class);
    target.etClassName = Utils.findRequiredViewAsType(source, R.id.et_class_name, "field 'etClassName'", ForbidEmojiEditText.class);
    target.huaBar = Utils.findRequiredViewAsType(source, R.id.huaBar, "field 'huaBar'", MyRatingBar.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", MyRatingBar.class);
    target.tvShiyin = Utils.findRequiredViewAsType(source, R.id.tv_shiyin, "field 'tvShiyin'", TextView.class);
    target.jiezouBar = Utils.findRequiredViewAsType(source, R.id.jiezouBar, "field 'jiezouBar'", MyRatingBar.class);
    target.tvJiezou = Utils.findRequiredViewAsType(source, R.id.tv_jiezou, "field 'tvJiezou'", TextView.class);
    target.shouxBar = Utils.findRequiredViewAsType(source, R.id.shouxBar, "field 'shouxBar'", MyRatingBar.class);
    target.tvShouxing = Utils.findRequiredViewAsType(source, R.id.tv_shouxing, "field 'tvShouxing'", TextView.class);
    target.zhifaBar = Utils.findRequiredViewAsType(source, R.id.zhifaBar, "field 'zhifaBar'", MyRatingBar.class);
    target.tvZhifa = Utils.findRequiredViewAsType(source, R.id.tv_zhifa, "field 'tvZhifa'", TextView.class);
    target.yanzouBar = Utils.findRequiredViewAsType(source, R.id.yanzouBar, "field 'yanzouBar'", MyRatingBar.class);
    target.tvYanzou = Utils.findRequiredViewAsType(source, R.id.tv_yanzou, "field 'tvYanzou'", TextView.class);
    target.xiangxipingjia = Utils.findRequiredViewAsType(source, R.id.xiangxipingjia, "field 'xiangxipingjia'", LinearLayout.class);
    // hideshow is both a field and a click target. It is found once as a plain View, cast
    // separately for the field, and the untyped reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.hideshow, "field 'hideshow' and method 'onhideShowClicked'");
    target.hideshow = Utils.castView(view, R.id.hideshow, "field 'hideshow'", TextView.class);
    hideshowView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a rapid double tap calls onhideShowClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onhideShowClicked();
      }
    });
    target.ivReset = Utils.findRequiredViewAsType(source, R.id.iv_reset, "field 'ivReset'", ImageView.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
    target.ivPlayMidi = Utils.findRequiredViewAsType(source, R.id.iv_play_midi, "field 'ivPlayMidi'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvJianyi = Utils.findRequiredViewAsType(source, R.id.tv_jianyi, "field 'tvJianyi'", ForbidEmojiEditText.class);
    target.listNewJietu = Utils.findRequiredViewAsType(source, R.id.list_new_jietu, "field 'listNewJietu'", RecyclerView.class);
    // These three are bound as plain View, so only their presence is checked, not their class.
    target.rlNewPic = Utils.findRequiredView(source, R.id.rl_new_pic, "field 'rlNewPic'");
    target.rlYuyin = Utils.findRequiredView(source, R.id.rl_yuyin, "field 'rlYuyin'");
    target.mRvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'mRvVideo'", RecyclerView.class);
    target.llHomeWork = Utils.findRequiredView(source, R.id.ll_homework, "field 'llHomeWork'");
    target.mRvHomeWork = Utils.findRequiredViewAsType(source, R.id.rv_homework, "field 'mRvHomeWork'", RecyclerView.class);
    // ll_back is a click target only; the activity gets no field for it, and only the local llBack
    // reference lets unbind reach it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onLlBackClicked'");
    llBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confim, "method 'onConfimClicked'");
    btnConfim = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfimClicked();
      }
    });
    // btn_biaoji and btn_vision each have their own handler. The stored views keep them apart in
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_biaoji, "method 'onBtnBjClicked'");
    btnBiaoji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnBjClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_vision, "method 'onBtnVisionClicked'");
    btnVision = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnVisionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_new, "method 'onCourseClicked'");
    btnNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This is the only handler that receives the clicked view, which matches onCourseClicked
        // taking a View parameter.
        target.onCourseClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ClassCourseActivity1 target = this.target;
    // The first call nulls target, so any later call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field set by the constructor, including hideshow, so the activity holds
    // no references to the old views.
    target.toolbarTitle = null;
    target.tvCourse = null;
    target.tvData = null;
    target.ivHead = null;
    target.listNew = null;
    target.etClassName = null;
    target.huaBar = null;
    target.ratingBar = null;
    target.tvShiyin = null;
    target.jiezouBar = null;
    target.tvJiezou = null;
    target.shouxBar = null;
    target.tvShouxing = null;
    target.zhifaBar = null;
    target.tvZhifa = null;
    target.yanzouBar = null;
    target.tvYanzou = null;
    target.xiangxipingjia = null;
    target.hideshow = null;
    target.ivReset = null;
    target.tvReset = null;
    target.ivPlayMidi = null;
    target.ivDelete = null;
    target.tvDelete = null;
    target.tvJianyi = null;
    target.listNewJietu = null;
    target.rlNewPic = null;
    target.rlYuyin = null;
    target.mRvVideo = null;
    target.llHomeWork = null;
    target.mRvHomeWork = null;

    // Listeners are removed before the references are dropped. Each anonymous listener captures
    // the activity, so a view left with its listener would still reach the activity.
    hideshowView.setOnClickListener(null);
    hideshowView = null;
    llBack.setOnClickListener(null);
    llBack = null;
    btnConfim.setOnClickListener(null);
    btnConfim = null;
    btnBiaoji.setOnClickListener(null);
    btnBiaoji = null;
    btnVision.setOnClickListener(null);
    btnVision = null;
    btnNew.setOnClickListener(null);
    btnNew = null;
  }
}
