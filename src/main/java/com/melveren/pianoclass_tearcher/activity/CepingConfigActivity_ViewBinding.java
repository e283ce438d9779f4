/*
 * Connects CepingConfigActivity to its layout. The constructor looks up each view by resource id
 * and stores it in the activity's fields, then attaches debounced click listeners that forward to
 * the activity's onrlClicked and onViewClicked handlers. unbind reverses all of this, clearing
 * every field and detaching every listener. The two calls must pair: bind once after the content
 * view exists, then unbind once when the views are discarded; a second unbind throws.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.view.MyRatingBar;

import ysgq.yuehyf.com.customview.CircleImageView;

public class CepingConfigActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. unbind sets it to null, which also marks the binding
   * as cleared.
   */
  private CepingConfigActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners later; each is assigned
   * once in the two-argument constructor.
   */
  private View rl1View;

  private View rl2View;

  private View rl3View;

  private View rl4View;

  private View rl5View;

  private View ivBackView;

  private View commitView;

  /**
   * Binds against the window's decor view, so setContentView must already have run or every
   * required lookup fails.
   */
  public CepingConfigActivity_ViewBinding(CepingConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing from source or the view has a different type.
   * The quoted string names the field or method in that error, so the layout must contain every id
   * bound below.
   */
  public CepingConfigActivity_ViewBinding(final CepingConfigActivity target, View source) {
    this.target = target;

    // Reused for each click-bound view; the field assignment right after each lookup is what keeps
    // a handle for unbind.
    View view;
    // The declared class must match the layout's view: tv_jianyi, for example, is taken as an
    // EditText while the neighbouring text views are TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_now_time, "field 'tvTime'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", MyRatingBar.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.ivReset = Utils.findRequiredViewAsType(source, R.id.iv_reset, "field 'ivReset'", ImageView.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.ivPlayMidi = Utils.findRequiredViewAsType(source, R.id.iv_play_midi, "field 'ivPlayMidi'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.jiezouBar = Utils.findRequiredViewAsType(source, R.id.jiezouBar, "field 'jiezouBar'", MyRatingBar.class);
    target.shouxBar = Utils.findRequiredViewAsType(source, R.id.shouxBar, "field 'shouxBar'", MyRatingBar.class);
    target.zhifaBar = Utils.findRequiredViewAsType(source, R.id.zhifaBar, "field 'zhifaBar'", MyRatingBar.class);
    target.yanzouBar = Utils.findRequiredViewAsType(source, R.id.yanzouBar, "field 'yanzouBar'", MyRatingBar.class);
    target.slMain = Utils.findRequiredViewAsType(source, R.id.sl_main, "field 'slMain'", ScrollView.class);
    target.tvJianyi = Utils.findRequiredViewAsType(source, R.id.tv_jianyi, "field 'tvJianyi'", EditText.class);
    target.tvShiyin = Utils.findRequiredViewAsType(source, R.id.tv_shiyin, "field 'tvShiyin'", TextView.class);
    target.tvJiezou = Utils.findRequiredViewAsType(source, R.id.tv_jiezou, "field 'tvJiezou'", TextView.class);
    target.tvShouxing = Utils.findRequiredViewAsType(source, R.id.tv_shouxing, "field 'tvShouxing'", TextView.class);
    target.tvZhifa = Utils.findRequiredViewAsType(source, R.id.tv_zhifa, "field 'tvZhifa'", TextView.class);
    target.tvYanzou = Utils.findRequiredViewAsType(source, R.id.tv_yanzou, "field 'tvYanzou'", TextView.class);
    target.listQupu = Utils.findRequiredViewAsType(source, R.id.list_qupu, "field 'listQupu'", RecyclerView.class);
    target.rlNote = Utils.findRequiredViewAsType(source, R.id.rl_note, "field 'rlNote'", RelativeLayout.class);
    target.vpQupu = Utils.findRequiredViewAsType(source, R.id.vp_qupu, "field 'vpQupu'", ViewPager.class);
    target.tvQupu = Utils.findRequiredViewAsType(source, R.id.tv_qupu_count, "field 'tvQupu'", TextView.class);
    target.rlNote2 = Utils.findRequiredViewAsType(source, R.id.rl_note2, "field 'rlNote2'", RelativeLayout.class);
    target.cb1 = Utils.findRequiredViewAsType(source, R.id.cb_1, "field 'cb1'", CheckBox.class);
    target.cb2 = Utils.findRequiredViewAsType(source, R.id.cb_2, "field 'cb2'", CheckBox.class);
    target.cb3 = Utils.findRequiredViewAsType(source, R.id.cb_3, "field 'cb3'", CheckBox.class);
    target.cb4 = Utils.findRequiredViewAsType(source, R.id.cb_4, "field 'cb4'", CheckBox.class);
    target.cb5 = Utils.findRequiredViewAsType(source, R.id.cb_5, "field 'cb5'", CheckBox.class);
    target.tvShiyin1 = Utils.findRequiredViewAsType(source, R.id.tv_shiyin1, "field 'tvShiyin1'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.tvJiezou1 = Utils.findRequiredViewAsType(source, R.id.tv_jiezou1, "field 'tvJiezou1'", TextView.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.tvShouxing1 = Utils.findRequiredViewAsType(source, R.id.tv_shouxing1, "field 'tvShouxing1'", TextView.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll3'", LinearLayout.class);
    target.tvZhifa1 = Utils.findRequiredViewAsType(source, R.id.tv_zhifa1, "field 'tvZhifa1'", TextView.class);
    target.ll4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'll4'", LinearLayout.class);
    target.tvYanzou1 = Utils.findRequiredViewAsType(source, R.id.tv_yanzou1, "field 'tvYanzou1'", TextView.class);
    target.ll5 = Utils.findRequiredViewAsType(source, R.id.ll_5, "field 'll5'", LinearLayout.class);
    // All five rl_ rows call the same onrlClicked, so the activity has to tell them apart by the
    // id of the view it receives.
    view = Utils.findRequiredView(source, R.id.rl_1, "method 'onrlClicked'");
    rl1View = view;
    // The debouncing listener drops a repeat click that arrives before clicks are re-enabled on
    // the main thread, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onrlClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_2, "method 'onrlClicked'");
    rl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onrlClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_3, "method 'onrlClicked'");
    rl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onrlClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_4, "method 'onrlClicked'");
    rl4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onrlClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_5, "method 'onrlClicked'");
    rl5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onrlClicked(p0);
      }
    });
    // Back and commit share onViewClicked, which receives the clicked view and must branch on its
    // id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copy the field to a local so it can be nulled first; a second call then sees null and throws
    // instead of touching fields that are already cleared.
    CepingConfigActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the discarded hierarchy be collected even if the activity
    // object lives on.
    target.tvTitle = null;
    target.tvTime = null;
    target.ivHead = null;
    target.tvName = null;
    target.ratingBar = null;
    target.tvEndTime = null;
    target.ivReset = null;
    target.tvReset = null;
    target.tvDelete = null;
    target.ivPlayMidi = null;
    target.ivDelete = null;
    target.jiezouBar = null;
    target.shouxBar = null;
    target.zhifaBar = null;
    target.yanzouBar = null;
    target.slMain = null;
    target.tvJianyi = null;
    target.tvShiyin = null;
    target.tvJiezou = null;
    target.tvShouxing = null;
    target.tvZhifa = null;
    target.tvYanzou = null;
    target.listQupu = null;
    target.rlNote = null;
    target.vpQupu = null;
    target.tvQupu = null;
    target.rlNote2 = null;
    target.cb1 = null;
    target.cb2 = null;
    target.cb3 = null;
    target.cb4 = null;
    target.cb5 = null;
    target.tvShiyin1 = null;
    target.ll1 = null;
    target.tvJiezou1 = null;
    target.ll2 = null;
    target.tvShouxing1 = null;
    target.ll3 = null;
    target.tvZhifa1 = null;
    target.ll4 = null;
    target.tvYanzou1 = null;
    target.ll5 = null;

    // Each anonymous listener captures target, so listeners left on the views would keep the
    // activity reachable. The constructor always assigns these fields, so none is null here on the
    // first unbind.
    rl1View.setOnClickListener(null);
    rl1View = null;
    rl2View.setOnClickListener(null);
    rl2View = null;
    rl3View.setOnClickListener(null);
    rl3View = null;
    rl4View.setOnClickListener(null);
    rl4View = null;
    rl5View.setOnClickListener(null);
    rl5View = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
