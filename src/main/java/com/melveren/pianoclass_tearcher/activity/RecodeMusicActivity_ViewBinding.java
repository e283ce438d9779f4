/*
 * Wires RecodeMusicActivity's views to its fields and click handlers. The constructor finds each
 * required view under the given root, taking ids from this module's R and from the feature_course
 * and commonlib R classes, and stores it in the matching activity field. For clickable views it
 * also keeps its own reference, so unbind can detach the debounced listener later. unbind nulls
 * every activity field first and then clears and drops the eight listeners, leaving the activity
 * holding no views.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.melveren.pianoclass_tearcher.R;

public class RecodeMusicActivity_ViewBinding implements Unbinder {
  private RecodeMusicActivity target;

  /**
   * Each of these eight fields keeps a clickable view so unbind can remove its listener without
   * looking the view up again.
   */
  private View view2131296479;

  private View view2131296493;

  private View view2131296502;

  private View view2131298257;

  private View view2131298152;

  private View view2131297124;

  private View view2131297996;

  private View view2131297997;

  public RecodeMusicActivity_ViewBinding(RecodeMusicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order, and the first missing id or wrong view type throws; fields assigned
   * before that stay set and no binding is returned.
   */
  public RecodeMusicActivity_ViewBinding(final RecodeMusicActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // A view that is both a field and a click target is found once, cast to the field type and
    // then given the listener; the description names both uses, so a failure message points at
    // either.
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onBtnDeleteClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    view2131296479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnDeleteClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recode, "field 'btnRecode' and method 'onViewClicked'");
    // btnRecode is cast to TextView, not Button, so the layout view only needs to be a TextView.
    target.btnRecode = Utils.castView(view, R.id.btn_recode, "field 'btnRecode'", TextView.class);
    view2131296493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onBtnSureClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    view2131296502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSureClicked();
      }
    });
    target.rlBtn = Utils.findRequiredViewAsType(source, R.id.rl_btn, "field 'rlBtn'", RelativeLayout.class);
    target.llPaizi = Utils.findRequiredViewAsType(source, R.id.ll_paizi, "field 'llPaizi'", LinearLayout.class);
    // This id comes from com.melveren.feature_course.R, so the view must be declared with that
    // module's id.
    target.tvCode = Utils.findRequiredViewAsType(source, com.melveren.feature_course.R.id.tv_code, "field 'tvCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_yvlian, "field 'tvYvlian' and method 'onYvlianClicked'");
    target.tvYvlian = Utils.castView(view, R.id.tv_yvlian, "field 'tvYvlian'", TextView.class);
    view2131298257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYvlianClicked();
      }
    });
    target.tvCode1 = Utils.findRequiredViewAsType(source, com.melveren.feature_course.R.id.tv_code1, "field 'tvCode1'", TextView.class);
    // The two wheel pickers take their ids from commonlib's R, so those ids must be the ones
    // present in this activity's layout.
    target.options1 = Utils.findRequiredViewAsType(source, com.example.commonlib.R.id.options1, "field 'options1'", WheelView.class);
    target.options2 = Utils.findRequiredViewAsType(source, com.example.commonlib.R.id.options2, "field 'options2'", WheelView.class);
    // The radio group and its three buttons are bound separately, so the activity can read both
    // the group and each button.
    target.rgSpeeth = Utils.findRequiredViewAsType(source, R.id.rg_speeth, "field 'rgSpeeth'", RadioGroup.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
    target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.radioButton2, "field 'radioButton2'", RadioButton.class);
    target.radioButton3 = Utils.findRequiredViewAsType(source, R.id.radioButton3, "field 'radioButton3'", RadioButton.class);
    target.llOver = Utils.findRequiredViewAsType(source, R.id.ll_over, "field 'llOver'", LinearLayout.class);
    target.llSet = Utils.findRequiredViewAsType(source, R.id.ll_set, "field 'llSet'", LinearLayout.class);
    target.llQudiao = Utils.findRequiredViewAsType(source, R.id.ll_qudiao, "field 'llQudiao'", LinearLayout.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    // The next four views get click handlers but no activity field, so only the listener
    // references keep them for unbind.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onTvRightClicked'");
    view2131298152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRightClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onBackClicked'");
    view2131297124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onTvLeftClicked'");
    view2131297996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvLeftClicked();
      }
    });
    // The id tv_riggt is a separate resource from tv_right above and is wired to
    // onDiaoRightClicked.
    view = Utils.findRequiredView(source, R.id.tv_riggt, "method 'onDiaoRightClicked'");
    view2131297997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDiaoRightClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local because this.target is nulled before the activity fields are cleared.
    RecodeMusicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before any cleanup means a second unbind throws rather than dereferencing the
    // already-nulled listener fields.
    this.target = null;

    target.toolbarTitle = null;
    target.ivRight = null;
    target.tvTime = null;
    target.btnDelete = null;
    target.btnRecode = null;
    target.btnSure = null;
    target.rlBtn = null;
    target.llPaizi = null;
    target.tvCode = null;
    target.tvYvlian = null;
    target.tvCode1 = null;
    target.options1 = null;
    target.options2 = null;
    target.rgSpeeth = null;
    target.radioButton = null;
    target.radioButton2 = null;
    target.radioButton3 = null;
    target.llOver = null;
    target.llSet = null;
    target.llQudiao = null;
    target.tvCenter = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity even if they outlive this binding.
    view2131296479.setOnClickListener(null);
    view2131296479 = null;
    view2131296493.setOnClickListener(null);
    view2131296493 = null;
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
    view2131298257.setOnClickListener(null);
    view2131298257 = null;
    view2131298152.setOnClickListener(null);
    view2131298152 = null;
    view2131297124.setOnClickListener(null);
    view2131297124 = null;
    view2131297996.setOnClickListener(null);
    view2131297996 = null;
    view2131297997.setOnClickListener(null);
    view2131297997 = null;
  }
}
