/*
 * Connects a course-detail activity to its layout. Each view field on the activity is looked up by
 * resource id under a root view, cast to its declared type and assigned. Two views also get click
 * handlers that call back into the activity. The binder keeps the activity and both clickable
 * views so that unbind can later clear every assigned field and detach both listeners.
 * Construction must come after the activity's layout exists, and unbind may run only once per
 * instance.
 */
package com.melveren.pianoclass_tearcher.activity.banke;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.view.MyRatingBar;

import ysgq.yuehyf.com.customview.CircleImageView;

public class ClassCourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private ClassCourseDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener, because that listener holds a reference to
   * the activity.
   */
  private View hideshowView;

  private View llBackView;

  /**
   * Uses the window's decor view as the lookup root, so every id in the activity's window is
   * reachable. The content view must already be set, or the first required lookup throws.
   */
  public ClassCourseDetailActivity_ViewBinding(ClassCourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id throws IllegalStateException naming the field from the
   * quoted description, and a view of the wrong class fails the cast the same way. The layout ids
   * and the activity's field types must therefore stay in step.
   */
  public ClassCourseDetailActivity_ViewBinding(final ClassCourseDetailActivity target,
      View source) {
    this.target = target;

    // Field names and ids differ in places, for example tvStuName comes from tv_name and tvTime
    // from tv_now_time; the id decides which view is bound.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", TextView.class);
    target.tvStuName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvStuName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_now_time, "field 'tvTime'", TextView.class);
    target.sbPlay = Utils.findRequiredViewAsType(source, R.id.sb_play, "field 'sbPlay'", SeekBar.class);
    target.tvDianpin = Utils.findRequiredViewAsType(source, R.id.tv_dianpin, "field 'tvDianpin'", TextView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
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
    // Fields bound with findRequiredView and no class argument receive a plain View, so the
    // activity can only use View methods on them.
    target.ll_xuesbx = Utils.findRequiredView(source, R.id.ll_xuesbx, "field 'll_xuesbx'");
    target.rlPlay = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'rlPlay'", RelativeLayout.class);
    target.rlPlay2 = Utils.findRequiredViewAsType(source, R.id.rl_play2, "field 'rlPlay2'", RelativeLayout.class);
    target.rlYuyin = Utils.findRequiredViewAsType(source, R.id.rl_yuyin, "field 'rlYuyin'", RelativeLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.ivPlayMidi = Utils.findRequiredViewAsType(source, R.id.iv_play_midi, "field 'ivPlayMidi'", ImageView.class);
    target.rlTou = Utils.findRequiredView(source, R.id.rl_tou, "field 'rlTou'");
    target.vTop = Utils.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.rl_set_time = Utils.findRequiredView(source, R.id.rl_set_time, "field 'rl_set_time'");
    target.listNew = Utils.findRequiredViewAsType(source, R.id.list_new, "field 'listNew'", RecyclerView.class);
    target.listTaskTime = Utils.findRequiredViewAsType(source, R.id.list_task_time, "field 'listTaskTime'", RecyclerView.class);
    target.listTask = Utils.findRequiredViewAsType(source, R.id.list_task, "field 'listTask'", RecyclerView.class);
    target.listNewJietu = Utils.findRequiredViewAsType(source, R.id.list_new_jietu, "field 'listNewJietu'", RecyclerView.class);
    target.rlNewPic = Utils.findRequiredViewAsType(source, R.id.rl_new_pic, "field 'rlNewPic'", RelativeLayout.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.xiangxipingjia = Utils.findRequiredViewAsType(source, R.id.xiangxipingjia, "field 'xiangxipingjia'", LinearLayout.class);
    target.rl_shangke = Utils.findRequiredView(source, R.id.rl_shangke, "field 'rl_shangke'");
    target.ll_shangke = Utils.findRequiredView(source, R.id.ll_shangke, "field 'll_shangke'");
    View view;
    // The hideshow view serves twice, as a field and as a click source. It is found once as a
    // View, then cast to TextView for the field and kept as a View for the listener.
    view = Utils.findRequiredView(source, R.id.hideshow, "field 'hideshow' and method 'onhideShowClicked'");
    target.hideshow = Utils.castView(view, R.id.hideshow, "field 'hideshow'", TextView.class);
    hideshowView = view;
    // The debouncing listener drops a repeat tap that arrives before it re-enables itself, so a
    // quick double tap calls onhideShowClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onhideShowClicked();
      }
    });
    target.mRvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'mRvVideo'", RecyclerView.class);
    // ll_back is bound only for its click. The activity holds no field for it, so after binding
    // the view is reachable only through llBackView.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ClassCourseDetailActivity target = this.target;
    // A second unbind fails here, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binder counts as released before any field is touched.
    this.target = null;

    // Every field set in the constructor is reset to null, which drops the activity's references
    // to the view tree. Code that reads these fields after unbind sees null.
    target.tvTitle = null;
    target.tvStuName = null;
    target.tvTime = null;
    target.sbPlay = null;
    target.tvDianpin = null;
    target.rlVideo = null;
    target.ivHead = null;
    target.tvCourseName = null;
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
    target.ll_xuesbx = null;
    target.rlPlay = null;
    target.rlPlay2 = null;
    target.rlYuyin = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.ivPlayMidi = null;
    target.rlTou = null;
    target.vTop = null;
    target.rl_set_time = null;
    target.listNew = null;
    target.listTaskTime = null;
    target.listTask = null;
    target.listNewJietu = null;
    target.rlNewPic = null;
    target.tv_1 = null;
    target.xiangxipingjia = null;
    target.rl_shangke = null;
    target.ll_shangke = null;
    target.hideshow = null;
    target.mRvVideo = null;

    // The anonymous listeners capture the activity. Removing them breaks the link from these views
    // back to the activity.
    hideshowView.setOnClickListener(null);
    hideshowView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
