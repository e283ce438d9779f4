/*
 * Holds typed references to the views of the activity_finished_peilian layout under a LinearLayout
 * root: six MyRatingBar widgets, text labels, a button, a back image, a RecyclerView, a ViewPager,
 * a ScrollView, several containers and one included layout wrapped in LayoutPeilianTopBinding.
 * inflate produces the view tree and hands its root to bind; bind looks up all 24 ids one after
 * another and constructs the instance only when every lookup succeeds. On the first missing id it
 * throws instead, so callers can rely on every public field being non-null.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.melveren.feature_course.databinding.LayoutPeilianTopBinding;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.view.MyRatingBar;

public final class ActivityFinishedPeilianBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button commit;

  @NonNull
  public final MyRatingBar huaBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MyRatingBar jiezouBar;

  @NonNull
  public final RecyclerView listQupu;

  @NonNull
  public final MyRatingBar ratingBar;

  @NonNull
  public final RelativeLayout rlAllBiaoxian;

  /**
   * Holds a binding for the included layout rather than a view, so views inside that include are
   * accessed through this object's own fields.
   */
  @NonNull
  public final LayoutPeilianTopBinding rlKehou;

  @NonNull
  public final RelativeLayout rlNote;

  @NonNull
  public final RelativeLayout rlNote2;

  /**
   * Typed as LinearLayout, and bind casts the view found under rl_xuesbx to that type, unlike the
   * RelativeLayout fields around it.
   */
  @NonNull
  public final LinearLayout rlXuesbx;

  @NonNull
  public final MyRatingBar shouxBar;

  @NonNull
  public final ScrollView slMain;

  @NonNull
  public final TextView tvJiezou;

  @NonNull
  public final TextView tvQupuCount;

  @NonNull
  public final TextView tvShiyin;

  @NonNull
  public final TextView tvShouxing;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYanzou;

  @NonNull
  public final TextView tvZhifa;

  @NonNull
  public final ViewPager vpQupu;

  @NonNull
  public final TextView xueshengbiaoxian;

  @NonNull
  public final MyRatingBar yanzouBar;

  @NonNull
  public final MyRatingBar zhifaBar;

  /**
   * Private, so instances are created only through bind, which checks every argument for null
   * before calling it.
   */
  private ActivityFinishedPeilianBinding(@NonNull LinearLayout rootView, @NonNull Button commit,
      @NonNull MyRatingBar huaBar, @NonNull ImageView ivBack, @NonNull MyRatingBar jiezouBar,
      @NonNull RecyclerView listQupu, @NonNull MyRatingBar ratingBar,
      @NonNull RelativeLayout rlAllBiaoxian, @NonNull LayoutPeilianTopBinding rlKehou,
      @NonNull RelativeLayout rlNote, @NonNull RelativeLayout rlNote2,
      @NonNull LinearLayout rlXuesbx, @NonNull MyRatingBar shouxBar, @NonNull ScrollView slMain,
      @NonNull TextView tvJiezou, @NonNull TextView tvQupuCount, @NonNull TextView tvShiyin,
      @NonNull TextView tvShouxing, @NonNull TextView tvTitle, @NonNull TextView tvYanzou,
      @NonNull TextView tvZhifa, @NonNull ViewPager vpQupu, @NonNull TextView xueshengbiaoxian,
      @NonNull MyRatingBar yanzouBar, @NonNull MyRatingBar zhifaBar) {
    this.rootView = rootView;
    this.commit = commit;
    this.huaBar = huaBar;
    this.ivBack = ivBack;
    this.jiezouBar = jiezouBar;
    this.listQupu = listQupu;
    this.ratingBar = ratingBar;
    this.rlAllBiaoxian = rlAllBiaoxian;
    this.rlKehou = rlKehou;
    this.rlNote = rlNote;
    this.rlNote2 = rlNote2;
    this.rlXuesbx = rlXuesbx;
    this.shouxBar = shouxBar;
    this.slMain = slMain;
    this.tvJiezou = tvJiezou;
    this.tvQupuCount = tvQupuCount;
    this.tvShiyin = tvShiyin;
    this.tvShouxing = tvShouxing;
    this.tvTitle = tvTitle;
    this.tvYanzou = tvYanzou;
    this.tvZhifa = tvZhifa;
    this.vpQupu = vpQupu;
    this.xueshengbiaoxian = xueshengbiaoxian;
    this.yanzouBar = yanzouBar;
    this.zhifaBar = zhifaBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinishedPeilianBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the caller usually passes getRoot() to setContentView or
    // adds it elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinishedPeilianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is hard-coded to false so that attaching happens only through the
    // explicit addView below; a null parent with attachToParent true therefore throws there.
    View root = inflater.inflate(R.layout.activity_finished_peilian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinishedPeilianBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Every lookup assigns id first, so a break leaves id naming the view that was not found. The
    // order runs from commit to zhifaBar; if huaBar and vp_qupu are both missing, huaBar, checked
    // second, is the one reported.
    missingId: {
      id = R.id.commit;
      Button commit = (Button) rootView.findViewById(id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.huaBar;
      // Each MyRatingBar is found by its own distinct id; if the view found under that id is of
      // another class, the cast throws ClassCastException rather than reporting a missing view.
      MyRatingBar huaBar = (MyRatingBar) rootView.findViewById(id);
      if (huaBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.jiezouBar;
      MyRatingBar jiezouBar = (MyRatingBar) rootView.findViewById(id);
      if (jiezouBar == null) {
        break missingId;
      }

      id = R.id.list_qupu;
      // Found and cast like any other view; any adapter or layout manager for the list has to be
      // set by the code that uses this binding.
      RecyclerView listQupu = (RecyclerView) rootView.findViewById(id);
      if (listQupu == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      MyRatingBar ratingBar = (MyRatingBar) rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rl_all_biaoxian;
      RelativeLayout rlAllBiaoxian = (RelativeLayout) rootView.findViewById(id);
      if (rlAllBiaoxian == null) {
        break missingId;
      }

      id = R.id.rl_kehou;
      // Looked up as a plain View because it is passed straight to the included layout's binding
      // class instead of being stored directly.
      View rlKehou = rootView.findViewById(id);
      if (rlKehou == null) {
        break missingId;
      }
      // Binding happens right after the null check, so a missing rl_kehou stops the method before
      // LayoutPeilianTopBinding.bind is reached.
      LayoutPeilianTopBinding binding_rlKehou = LayoutPeilianTopBinding.bind(rlKehou);

      id = R.id.rl_note;
      RelativeLayout rlNote = (RelativeLayout) rootView.findViewById(id);
      if (rlNote == null) {
        break missingId;
      }

      id = R.id.rl_note2;
      RelativeLayout rlNote2 = (RelativeLayout) rootView.findViewById(id);
      if (rlNote2 == null) {
        break missingId;
      }

      id = R.id.rl_xuesbx;
      LinearLayout rlXuesbx = (LinearLayout) rootView.findViewById(id);
      if (rlXuesbx == null) {
        break missingId;
      }

      id = R.id.shouxBar;
      MyRatingBar shouxBar = (MyRatingBar) rootView.findViewById(id);
      if (shouxBar == null) {
        break missingId;
      }

      id = R.id.sl_main;
      // The ScrollView is one of the required views like the rest; it is not treated as the root,
      // which stays the LinearLayout passed in.
      ScrollView slMain = (ScrollView) rootView.findViewById(id);
      if (slMain == null) {
        break missingId;
      }

      id = R.id.tv_jiezou;
      TextView tvJiezou = (TextView) rootView.findViewById(id);
      if (tvJiezou == null) {
        break missingId;
      }

      id = R.id.tv_qupu_count;
      TextView tvQupuCount = (TextView) rootView.findViewById(id);
      if (tvQupuCount == null) {
        break missingId;
      }

      id = R.id.tv_shiyin;
      TextView tvShiyin = (TextView) rootView.findViewById(id);
      if (tvShiyin == null) {
        break missingId;
      }

      id = R.id.tv_shouxing;
      TextView tvShouxing = (TextView) rootView.findViewById(id);
      if (tvShouxing == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_yanzou;
      TextView tvYanzou = (TextView) rootView.findViewById(id);
      if (tvYanzou == null) {
        break missingId;
      }

      id = R.id.tv_zhifa;
      TextView tvZhifa = (TextView) rootView.findViewById(id);
      if (tvZhifa == null) {
        break missingId;
      }

      id = R.id.vp_qupu;
      ViewPager vpQupu = (ViewPager) rootView.findViewById(id);
      if (vpQupu == null) {
        break missingId;
      }

      id = R.id.xueshengbiaoxian;
      TextView xueshengbiaoxian = (TextView) rootView.findViewById(id);
      if (xueshengbiaoxian == null) {
        break missingId;
      }

      id = R.id.yanzouBar;
      MyRatingBar yanzouBar = (MyRatingBar) rootView.findViewById(id);
      if (yanzouBar == null) {
        break missingId;
      }

      id = R.id.zhifaBar;
      MyRatingBar zhifaBar = (MyRatingBar) rootView.findViewById(id);
      if (zhifaBar == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned non-null views; the root is cast to
      // LinearLayout, so a layout with another kind of top element throws ClassCastException here.
      return new ActivityFinishedPeilianBinding((LinearLayout) rootView, commit, huaBar, ivBack,
          jiezouBar, listQupu, ratingBar, rlAllBiaoxian, binding_rlKehou, rlNote, rlNote2, rlXuesbx,
          shouxBar, slMain, tvJiezou, tvQupuCount, tvShiyin, tvShouxing, tvTitle, tvYanzou,
          tvZhifa, vpQupu, xueshengbiaoxian, yanzouBar, zhifaBar);
    }
    // getResourceName turns the numeric id into a readable name in the form package:type/entry, so
    // the message shows which view is missing rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
