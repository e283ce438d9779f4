/*
 * Holds typed references to the views of the activity_qupu_class_course layout, so an activity can
 * reach them without repeated lookups. Both inflate overloads inflate the layout and hand its root
 * to bind. bind looks up each view by id and stops at the first required view that is absent,
 * throwing with that id's resource name. Otherwise it builds the binding through the private
 * constructor. Two views, flJiepai and tvJiepai, are looked up without a check and may be null.
 * Every other field is non-null once construction succeeds, and the root is also exposed as
 * rlMian, so getRoot and rlMian return the same RelativeLayout.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

/**
 * 上课用白板的布局文件
 */
public final class ActivityQupuClassCourseBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind stores the same object in rlMian.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbBanzou;

  @NonNull
  public final CheckBox cbJiepai1;

  @NonNull
  public final CheckBox cbMidi;

  @NonNull
  public final CheckBox cbShifan;

  @NonNull
  public final FrameLayout flFull;

  /**
   * Null when the inflated layout has no fl_jiepai view, so callers must check it before each use.
   */
  @Nullable
  public final FrameLayout flJiepai;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivRight2;

  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final LinearLayout llBiaoqian;

  @NonNull
  public final TextView pageshow;

  @NonNull
  public final RelativeLayout rlBanzou;

  @NonNull
  public final RelativeLayout rlJiepai;

  /**
   * Not a child found by id but the root itself, so it is the same instance as rootView and
   * removing it from its parent detaches the whole screen.
   */
  @NonNull
  public final RelativeLayout rlMian;

  @NonNull
  public final RelativeLayout rlMidi;

  @NonNull
  public final RelativeLayout rlShifan;

  /**
   * Its id comes from a library module's R class, so renaming the id there breaks this binding's
   * lookup.
   */
  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlWhite;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvClean;

  /**
   * This id and tvCode1's come from a feature module's R class rather than this app's, so both
   * depend on that module's resources.
   */
  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCode1;

  @NonNull
  public final RadioButton tvEraser;

  /**
   * Null when the layout lacks tv_jiepai; unlike cbJiepai1, which bind requires, this checkbox
   * must be null-checked.
   */
  @Nullable
  public final CheckBox tvJiepai;

  @NonNull
  public final TextView tvJieping;

  @NonNull
  public final TextView tvJiezou;

  @NonNull
  public final TextView tvLianguan;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvPiant;

  @NonNull
  public final TextView tvShiyin;

  @NonNull
  public final RadioButton tvText;

  @NonNull
  public final TextView tvUp;

  @NonNull
  public final TextView tvZhifa;

  @NonNull
  public final LinearLayout viewPagerContent;

  @NonNull
  public final LinearLayout whitecontrl;

  /**
   * Only bind calls this, after every required view has been found, so the non-null annotations on
   * its arguments hold whenever it runs.
   */
  private ActivityQupuClassCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbBanzou, @NonNull CheckBox cbJiepai1, @NonNull CheckBox cbMidi,
      @NonNull CheckBox cbShifan, @NonNull FrameLayout flFull, @Nullable FrameLayout flJiepai,
      @NonNull ImageView ivBack, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull ImageView ivRight2, @NonNull ImageView ivRotate, @NonNull RelativeLayout llBack,
      @NonNull LinearLayout llBiaoqian, @NonNull TextView pageshow, @NonNull RelativeLayout rlBanzou,
      @NonNull RelativeLayout rlJiepai, @NonNull RelativeLayout rlMian,
      @NonNull RelativeLayout rlMidi, @NonNull RelativeLayout rlShifan,
      @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlWhite,
      @NonNull TextView toolbarTitle, @NonNull TextView tvClean, @NonNull TextView tvCode,
      @NonNull TextView tvCode1, @NonNull RadioButton tvEraser, @Nullable CheckBox tvJiepai,
      @NonNull TextView tvJieping, @NonNull TextView tvJiezou, @NonNull TextView tvLianguan,
      @NonNull TextView tvMore, @NonNull TextView tvPiant, @NonNull TextView tvShiyin,
      @NonNull RadioButton tvText, @NonNull TextView tvUp, @NonNull TextView tvZhifa,
      @NonNull LinearLayout viewPagerContent, @NonNull LinearLayout whitecontrl) {
    this.rootView = rootView;
    this.cbBanzou = cbBanzou;
    this.cbJiepai1 = cbJiepai1;
    this.cbMidi = cbMidi;
    this.cbShifan = cbShifan;
    this.flFull = flFull;
    this.flJiepai = flJiepai;
    this.ivBack = ivBack;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivRight2 = ivRight2;
    this.ivRotate = ivRotate;
    this.llBack = llBack;
    this.llBiaoqian = llBiaoqian;
    this.pageshow = pageshow;
    this.rlBanzou = rlBanzou;
    this.rlJiepai = rlJiepai;
    this.rlMian = rlMian;
    this.rlMidi = rlMidi;
    this.rlShifan = rlShifan;
    this.rlTop = rlTop;
    this.rlWhite = rlWhite;
    this.toolbarTitle = toolbarTitle;
    this.tvClean = tvClean;
    this.tvCode = tvCode;
    this.tvCode1 = tvCode1;
    this.tvEraser = tvEraser;
    this.tvJiepai = tvJiepai;
    this.tvJieping = tvJieping;
    this.tvJiezou = tvJiezou;
    this.tvLianguan = tvLianguan;
    this.tvMore = tvMore;
    this.tvPiant = tvPiant;
    this.tvShiyin = tvShiyin;
    this.tvText = tvText;
    this.tvUp = tvUp;
    this.tvZhifa = tvZhifa;
    this.viewPagerContent = viewPagerContent;
    this.whitecontrl = whitecontrl;
  }

  /**
   * Returns the same object as rlMian.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes are not turned into LayoutParams until the view
   * is added to some container.
   */
  @NonNull
  public static ActivityQupuClassCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static ActivityQupuClassCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout attributes become LayoutParams, but attaches by hand
    // afterwards: inflate with attachToRoot true would return parent instead of the layout's own
    // root, which bind needs to cast.
    View root = inflater.inflate(R.layout.activity_qupu_class_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view inflated from activity_qupu_class_course whose top element is a RelativeLayout;
   * any other root fails the cast further down with a ClassCastException.
   */
  @NonNull
  public static ActivityQupuClassCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each required lookup first stores its id in id, so when a break leaves this block, id still
    // names the view that was missing.
    missingId: {
      id = R.id.cb_banzou;
      CheckBox cbBanzou = rootView.findViewById(id);
      if (cbBanzou == null) {
        break missingId;
      }

      id = R.id.cb_jiepai1;
      CheckBox cbJiepai1 = rootView.findViewById(id);
      if (cbJiepai1 == null) {
        break missingId;
      }

      id = R.id.cb_midi;
      CheckBox cbMidi = rootView.findViewById(id);
      if (cbMidi == null) {
        break missingId;
      }

      id = R.id.cb_shifan;
      CheckBox cbShifan = rootView.findViewById(id);
      if (cbShifan == null) {
        break missingId;
      }

      id = R.id.fl_full;
      FrameLayout flFull = rootView.findViewById(id);
      if (flFull == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant
      FrameLayout flJiepai = rootView.findViewById(R.id.fl_jiepai);

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_right2;
      ImageView ivRight2 = rootView.findViewById(id);
      if (ivRight2 == null) {
        break missingId;
      }

      id = R.id.iv_rotate;
      ImageView ivRotate = rootView.findViewById(id);
      if (ivRotate == null) {
        break missingId;
      }

      id = R.id.ll_back;
      RelativeLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_biaoqian;
      LinearLayout llBiaoqian = rootView.findViewById(id);
      if (llBiaoqian == null) {
        break missingId;
      }

      id = R.id.pageshow;
      TextView pageshow = rootView.findViewById(id);
      if (pageshow == null) {
        break missingId;
      }

      id = R.id.rl_banzou;
      RelativeLayout rlBanzou = rootView.findViewById(id);
      if (rlBanzou == null) {
        break missingId;
      }

      id = R.id.rl_jiepai;
      RelativeLayout rlJiepai = rootView.findViewById(id);
      if (rlJiepai == null) {
        break missingId;
      }

      // The root doubles as rlMian; this cast throws ClassCastException if the layout's top
      // element is not a RelativeLayout, and no id is recorded because nothing can break here.
      RelativeLayout rlMian = (RelativeLayout) rootView;

      id = R.id.rl_midi;
      RelativeLayout rlMidi = rootView.findViewById(id);
      if (rlMidi == null) {
        break missingId;
      }

      id = R.id.rl_shifan;
      RelativeLayout rlShifan = rootView.findViewById(id);
      if (rlShifan == null) {
        break missingId;
      }

      // Resolved through a library module's R class, unlike most ids in this method.
      id = com.example.commonlib.R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rl_white;
      RelativeLayout rlWhite = rootView.findViewById(id);
      if (rlWhite == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_clean;
      TextView tvClean = rootView.findViewById(id);
      if (tvClean == null) {
        break missingId;
      }

      // Resolved through a feature module's R class, as is tv_code1 below.
      id = com.melveren.feature_course.R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = com.melveren.feature_course.R.id.tv_code1;
      TextView tvCode1 = rootView.findViewById(id);
      if (tvCode1 == null) {
        break missingId;
      }

      id = R.id.tv_eraser;
      RadioButton tvEraser = rootView.findViewById(id);
      if (tvEraser == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant
      CheckBox tvJiepai = rootView.findViewById(R.id.tv_jiepai);

      id = R.id.tv_jieping;
      TextView tvJieping = rootView.findViewById(id);
      if (tvJieping == null) {
        break missingId;
      }

      id = R.id.tv_jiezou;
      TextView tvJiezou = rootView.findViewById(id);
      if (tvJiezou == null) {
        break missingId;
      }

      id = R.id.tv_lianguan;
      TextView tvLianguan = rootView.findViewById(id);
      if (tvLianguan == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_piant;
      TextView tvPiant = rootView.findViewById(id);
      if (tvPiant == null) {
        break missingId;
      }

      id = R.id.tv_shiyin;
      TextView tvShiyin = rootView.findViewById(id);
      if (tvShiyin == null) {
        break missingId;
      }

      id = R.id.tv_text;
      RadioButton tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_up;
      TextView tvUp = rootView.findViewById(id);
      if (tvUp == null) {
        break missingId;
      }

      id = R.id.tv_zhifa;
      TextView tvZhifa = rootView.findViewById(id);
      if (tvZhifa == null) {
        break missingId;
      }

      id = R.id.view_pager_content;
      LinearLayout viewPagerContent = rootView.findViewById(id);
      if (viewPagerContent == null) {
        break missingId;
      }

      id = R.id.whitecontrl;
      LinearLayout whitecontrl = rootView.findViewById(id);
      if (whitecontrl == null) {
        break missingId;
      }

      // rlMian is passed twice, once as the private root and once as its public named field.
      return new ActivityQupuClassCourseBinding(rlMian, cbBanzou, cbJiepai1, cbMidi, cbShifan,
          flFull, flJiepai, ivBack, ivLeft, ivRight, ivRight2, ivRotate, llBack, llBiaoqian,
          pageshow, rlBanzou, rlJiepai, rlMian, rlMidi, rlShifan, rlTop, rlWhite, toolbarTitle,
          tvClean, tvCode, tvCode1, tvEraser, tvJiepai, tvJieping, tvJiezou, tvLianguan, tvMore,
          tvPiant, tvShiyin, tvText, tvUp, tvZhifa, viewPagerContent, whitecontrl);
    }
    // Example: if only iv_left is absent, every earlier lookup succeeds, id still equals
    // R.id.iv_left, and getResourceName yields its full name in package:id/iv_left form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, makes a layout that drops a required view fail at
    // bind time rather than on first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
