/*
 * Connects a course-feedback activity to its layout. View fields on the activity are found by id
 * under a root view and cast to their declared types. Five views get click handlers that forward
 * to activity methods. The binder holds the activity and each clickable view, so unbind can null
 * every bound field and detach all five listeners. Unbind is allowed only once.
 */
package com.melveren.pianoclass_tearcher.activity.banke;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.view.ForbidEmojiEditText;
import com.melveren.pianoclass_tearcher.view.MyRatingBar;

import ysgq.yuehyf.com.customview.CircleImageView;

public class ClassCourseFeedbackActivity_ViewBinding implements Unbinder {
  private ClassCourseFeedbackActivity target;

  /**
   * One field per clickable view, kept only so unbind can remove its listener.
   */
  private View ivBackView;

  private View btnConfimView;

  private View btnBiaojiView;

  private View tvReviewView;

  private View btnVisionView;

  public ClassCourseFeedbackActivity_ViewBinding(ClassCourseFeedbackActivity target) {
    // Looks up views from the window's decor view, which requires the activity's layout to be in
    // place first.
    this(target, target.getWindow().getDecorView());
  }

  public ClassCourseFeedbackActivity_ViewBinding(final ClassCourseFeedbackActivity target,
      View source) {
    this.target = target;

    // Any id missing from the layout, or bound to a view of another class, throws
    // IllegalStateException with the quoted field description. Construction stops at the first
    // mismatch.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvCourse'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_now_time, "field 'tvData'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.listNew = Utils.findRequiredViewAsType(source, R.id.list_new, "field 'listNew'", RecyclerView.class);
    target.huaBar = Utils.findRequiredViewAsType(source, R.id.huaBar, "field 'huaBar'", MyRatingBar.class);
    target.ivReset = Utils.findRequiredViewAsType(source, R.id.iv_reset, "field 'ivReset'", ImageView.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
    target.ivPlayMidi = Utils.findRequiredViewAsType(source, R.id.iv_play_midi, "field 'ivPlayMidi'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    // tvJianyi is typed as ForbidEmojiEditText, so the view under tv_jianyi must be of that class
    // for the cast to succeed.
    target.tvJianyi = Utils.findRequiredViewAsType(source, R.id.tv_jianyi, "field 'tvJianyi'", ForbidEmojiEditText.class);
    target.listNewJietu = Utils.findRequiredViewAsType(source, R.id.list_new_jietu, "field 'listNewJietu'", RecyclerView.class);
    // rlNewPic, rlYuyin and llHomeWork receive plain View values, not a layout subclass.
    target.rlNewPic = Utils.findRequiredView(source, R.id.rl_new_pic, "field 'rlNewPic'");
    target.rlYuyin = Utils.findRequiredView(source, R.id.rl_yuyin, "field 'rlYuyin'");
    target.mRvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'mRvVideo'", RecyclerView.class);
    target.llHomeWork = Utils.findRequiredView(source, R.id.ll_homework, "field 'llHomeWork'");
    target.mRvHomeWork = Utils.findRequiredViewAsType(source, R.id.rv_homework, "field 'mRvHomeWork'", RecyclerView.class);
    View view;
    // The five click bindings share one local variable. Each view is stored in its own field right
    // after lookup, before the local is reassigned.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onLlBackClicked'");
    ivBackView = view;
    // Each debouncing listener drops a repeat tap that arrives before it re-enables itself, so a
    // double tap on a view such as btn_confim calls its handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confim, "method 'onConfimClicked'");
    btnConfimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfimClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_biaoji, "method 'onBtnBjClicked'");
    btnBiaojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnBjClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_review, "method 'onReviewClick'");
    tvReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReviewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_vision, "method 'onBtnVisionClicked'");
    btnVisionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnVisionClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ClassCourseFeedbackActivity target = this.target;
    // A second call fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor set, so the activity must not use them after unbind.
    target.toolbarTitle = null;
    target.tvCourse = null;
    target.tvData = null;
    target.ivHead = null;
    target.listNew = null;
    target.huaBar = null;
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

    // Listeners are detached in the order they were attached. Each anonymous listener holds the
    // activity, so removing it frees the activity from the views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnConfimView.setOnClickListener(null);
    btnConfimView = null;
    btnBiaojiView.setOnClickListener(null);
    btnBiaojiView = null;
    tvReviewView.setOnClickListener(null);
    tvReviewView = null;
    btnVisionView.setOnClickListener(null);
    btnVisionView = null;
  }
}
