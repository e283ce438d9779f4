/*
 * Connects a ClassCourseActivity to its layout. The constructor looks up each required view under
 * the source view, stores it in the activity's fields, and attaches click listeners that forward
 * taps to the activity's handler methods. unbind undoes all of this. The six views that carry
 * listeners are also held in this object's own fields, so unbind can still reach them after the
 * activity's fields are cleared. The one-argument constructor searches the window's decor view, so
 * it works only after the activity has set its content view. Each binding can be unbound only
 * once.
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

public class ClassCourseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind clears it first, so a second call fails the
   * IllegalStateException check.
   */
  private ClassCourseActivity target;

  /**
   * Held separately from target.hideshow because unbind nulls the activity's field but still needs
   * this view to detach its listener.
   */
  private View hideshowClick;

  private View llBackClick;

  private View btnConfimClick;

  private View btnBiaojiClick;

  private View btnVisionClick;

  private View btnNewClick;

  public ClassCourseActivity_ViewBinding(ClassCourseActivity target) {
    // Searches from the decor view, so every id below must be inside the window's content; before
    // setContentView the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ClassCourseActivity_ViewBinding(final ClassCourseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException if the id is absent or the view is not of the
    // stated class; the quoted text is used only in that error message.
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
    // hideshow is both a bound field and a click target, so it is fetched once untyped for the
    // listener and then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.hideshow, "field 'hideshow' and method 'onhideShowClicked'");
    target.hideshow = Utils.castView(view, R.id.hideshow, "field 'hideshow'", TextView.class);
    hideshowClick = view;
    // The debouncing listener ignores further taps until it re-enables itself on the main thread,
    // so a quick double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // rlNewPic and rlYuyin are fetched without a class check, so any view type with these ids is
    // accepted.
    target.rlNewPic = Utils.findRequiredView(source, R.id.rl_new_pic, "field 'rlNewPic'");
    target.rlYuyin = Utils.findRequiredView(source, R.id.rl_yuyin, "field 'rlYuyin'");
    target.mRvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'mRvVideo'", RecyclerView.class);
    // From here on, views are bound only for their clicks and are not stored in the activity; the
    // fields in this object are what unbind uses to detach them.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onLlBackClicked'");
    llBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confim, "method 'onConfimClicked'");
    btnConfimClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfimClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_biaoji, "method 'onBtnBjClicked'");
    btnBiaojiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnBjClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_vision, "method 'onBtnVisionClicked'");
    btnVisionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnVisionClicked();
      }
    });
    // Unlike the other handlers, onCourseClicked is given the tapped view, passed on as p0.
    view = Utils.findRequiredView(source, R.id.btn_new, "method 'onCourseClicked'");
    btnNewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCourseClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClassCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so that a repeated unbind stops at the check above
    // instead of running again.
    this.target = null;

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

    // Each anonymous listener captures target, so removing the listeners stops these views from
    // keeping the activity reachable after unbind.
    hideshowClick.setOnClickListener(null);
    hideshowClick = null;
    llBackClick.setOnClickListener(null);
    llBackClick = null;
    btnConfimClick.setOnClickListener(null);
    btnConfimClick = null;
    btnBiaojiClick.setOnClickListener(null);
    btnBiaojiClick = null;
    btnVisionClick.setOnClickListener(null);
    btnVisionClick = null;
    btnNewClick.setOnClickListener(null);
    btnNewClick = null;
  }
}
