/*
 * Connects FinishedPeiLianDanActivity's layout to its fields and click handlers. The constructor
 * looks up each required view by ID, casts it to the type the field expects, and assigns it. It
 * also attaches debounced click listeners to the head image, back and commit views. unbind
 * reverses all of this: it nulls every field and detaches every listener, and it may run only
 * once.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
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

public class FinishedPeiLianDanActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; a null value means the bindings are already cleared.
   */
  private FinishedPeiLianDanActivity target;

  /**
   * Views with listeners are kept here so unbind can detach them. The back and commit views have
   * no field on the activity, and the ivHead field is nulled before its listener is removed.
   */
  private View ivHeadView;

  private View commitView;

  private View ivBackView;

  public FinishedPeiLianDanActivity_ViewBinding(FinishedPeiLianDanActivity target) {
    // Looks up views across the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FinishedPeiLianDanActivity_ViewBinding(final FinishedPeiLianDanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing from the layout or the view has another
    // type. The quoted description names the field in the error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_now_time, "field 'tvTime'", TextView.class);
    // Looked up without a type argument, so the field receives a plain View.
    target.rlKehou = Utils.findRequiredView(source, R.id.rl_kehou, "field 'rlKehou'");
    // iv_head feeds both a field and a click handler, so the view is found once, then cast and
    // stored for both uses.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onStuHeadClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStuHeadClicked();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.xueshengbiaoxian = Utils.findRequiredViewAsType(source, R.id.xueshengbiaoxian, "field 'xueshengbiaoxian'", TextView.class);
    // The cast requires the layout to use MyRatingBar at this ID; any other view class fails here
    // at bind time.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", MyRatingBar.class);
    target.rlJianyi = Utils.findRequiredViewAsType(source, R.id.rl_jianyi, "field 'rlJianyi'", RelativeLayout.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.ivReset = Utils.findRequiredViewAsType(source, R.id.iv_reset, "field 'ivReset'", ImageView.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.ivPlayMidi = Utils.findRequiredViewAsType(source, R.id.iv_play_midi, "field 'ivPlayMidi'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.huaBar = Utils.findRequiredViewAsType(source, R.id.huaBar, "field 'huaBar'", MyRatingBar.class);
    target.jiezouBar = Utils.findRequiredViewAsType(source, R.id.jiezouBar, "field 'jiezouBar'", MyRatingBar.class);
    target.shouxBar = Utils.findRequiredViewAsType(source, R.id.shouxBar, "field 'shouxBar'", MyRatingBar.class);
    target.zhifaBar = Utils.findRequiredViewAsType(source, R.id.zhifaBar, "field 'zhifaBar'", MyRatingBar.class);
    target.yanzouBar = Utils.findRequiredViewAsType(source, R.id.yanzouBar, "field 'yanzouBar'", MyRatingBar.class);
    target.slMain = Utils.findRequiredViewAsType(source, R.id.sl_main, "field 'slMain'", ScrollView.class);
    // Cast to EditText, so the field holds an editable view.
    target.tvJianyi = Utils.findRequiredViewAsType(source, R.id.tv_jianyi, "field 'tvJianyi'", EditText.class);
    // Each option is bound as two separate buttons, ending in 0 and 1. The activity reads them one
    // by one; nothing here links a pair.
    target.rbLianguan0 = Utils.findRequiredViewAsType(source, R.id.rb_lianguan_0, "field 'rbLianguan0'", RadioButton.class);
    target.rbLianguan1 = Utils.findRequiredViewAsType(source, R.id.rb_lianguan_1, "field 'rbLianguan1'", RadioButton.class);
    target.rbSudu0 = Utils.findRequiredViewAsType(source, R.id.rb_sudu_0, "field 'rbSudu0'", RadioButton.class);
    target.rbSudu1 = Utils.findRequiredViewAsType(source, R.id.rb_sudu_1, "field 'rbSudu1'", RadioButton.class);
    target.rbDuluo0 = Utils.findRequiredViewAsType(source, R.id.rb_duluo_0, "field 'rbDuluo0'", RadioButton.class);
    target.rbDuluo1 = Utils.findRequiredViewAsType(source, R.id.rb_duluo_1, "field 'rbDuluo1'", RadioButton.class);
    target.rbLidu0 = Utils.findRequiredViewAsType(source, R.id.rb_lidu_0, "field 'rbLidu0'", RadioButton.class);
    target.rbLidu1 = Utils.findRequiredViewAsType(source, R.id.rb_lidu_1, "field 'rbLidu1'", RadioButton.class);
    target.rbCujian0 = Utils.findRequiredViewAsType(source, R.id.rb_cujian_0, "field 'rbCujian0'", RadioButton.class);
    target.rbCujian1 = Utils.findRequiredViewAsType(source, R.id.rb_cujian_1, "field 'rbCujian1'", RadioButton.class);
    target.rbQingxu0 = Utils.findRequiredViewAsType(source, R.id.rb_qingxu_0, "field 'rbQingxu0'", RadioButton.class);
    target.rbQingxu1 = Utils.findRequiredViewAsType(source, R.id.rb_qingxu_1, "field 'rbQingxu1'", RadioButton.class);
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
    // iv_back and commit both call the same onViewClicked(View) and pass the clicked view, so the
    // handler gets whichever of the two was pressed.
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
    // Debounced like the other listeners, so a fast double tap on commit reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FinishedPeiLianDanActivity target = this.target;
    // A second unbind throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat call is rejected even if a later step fails.
    this.target = null;

    // From here on, any use of these fields by the activity sees null, so code that runs after
    // unbind must not touch them.
    target.tvTitle = null;
    target.tvTime = null;
    target.rlKehou = null;
    target.ivHead = null;
    target.tvName = null;
    target.xueshengbiaoxian = null;
    target.ratingBar = null;
    target.rlJianyi = null;
    target.tvEndTime = null;
    target.ivReset = null;
    target.tvReset = null;
    target.tvDelete = null;
    target.ivPlayMidi = null;
    target.ivDelete = null;
    target.huaBar = null;
    target.jiezouBar = null;
    target.shouxBar = null;
    target.zhifaBar = null;
    target.yanzouBar = null;
    target.slMain = null;
    target.tvJianyi = null;
    target.rbLianguan0 = null;
    target.rbLianguan1 = null;
    target.rbSudu0 = null;
    target.rbSudu1 = null;
    target.rbDuluo0 = null;
    target.rbDuluo1 = null;
    target.rbLidu0 = null;
    target.rbLidu1 = null;
    target.rbCujian0 = null;
    target.rbCujian1 = null;
    target.rbQingxu0 = null;
    target.rbQingxu1 = null;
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

    // The listeners capture target, so they are removed; without this, clicks could still reach
    // the activity after unbind.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
