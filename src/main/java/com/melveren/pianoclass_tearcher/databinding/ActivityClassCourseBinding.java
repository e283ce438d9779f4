/*
 * Binds the activity_class_course layout to typed, final view references, following the same
 * inflate-then-bind path as ActivityClassCourse1Binding. Compared with that class, it has no
 * llHomework or rvHomework fields, and its toolbarTitle is a plain TextView, so thirty-one child
 * views are resolved. bind fetches each view by id in a fixed sequence and throws on the first one
 * missing; otherwise it hands all of them to the private constructor, and the resulting instance
 * never changes.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.view.ForbidEmojiEditText;
import com.melveren.pianoclass_tearcher.view.MyRatingBar;

public final class ActivityClassCourseBinding implements ViewBinding {
  /**
   * The layout's top view, exposed only via getRoot and cast to RelativeLayout by bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBiaoji;

  @NonNull
  public final Button btnConfim;

  @NonNull
  public final Button btnNew;

  @NonNull
  public final Button btnVision;

  /**
   * Typed as the app's ForbidEmojiEditText, so callers use that subclass directly without a cast.
   */
  @NonNull
  public final ForbidEmojiEditText etClassName;

  @NonNull
  public final TextView hideshow;

  @NonNull
  public final MyRatingBar huaBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MyRatingBar jiezouBar;

  @NonNull
  public final RecyclerView listNew;

  @NonNull
  public final RecyclerView listNewJietu;

  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final MyRatingBar ratingBar;

  @NonNull
  public final RelativeLayout rlAllBiaoxian;

  @NonNull
  public final RelativeLayout rlClassName;

  @NonNull
  public final FrameLayout rlNewPic;

  /**
   * Its id is taken from the commonlib module's R class, not this app's, so the id is declared in
   * that library.
   */
  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final LinearLayout rlXuesbx;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final MyRatingBar shouxBar;

  @NonNull
  public final ScrollView slMain;

  /**
   * A plain TextView here, while the other binding declares the same id as ScrollingTextView; code
   * that uses one binding cannot assume the other's type.
   */
  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvJiezou;

  @NonNull
  public final TextView tvPreTitle;

  @NonNull
  public final TextView tvShiyin;

  @NonNull
  public final TextView tvShouxing;

  @NonNull
  public final TextView tvYanzou;

  @NonNull
  public final TextView tvZhifa;

  @NonNull
  public final LinearLayout xiangxipingjia;

  @NonNull
  public final MyRatingBar yanzouBar;

  @NonNull
  public final MyRatingBar zhifaBar;

  /**
   * Private so that construction goes only through bind, whose null checks guarantee every
   * argument is present.
   */
  private ActivityClassCourseBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBiaoji,
      @NonNull Button btnConfim, @NonNull Button btnNew, @NonNull Button btnVision,
      @NonNull ForbidEmojiEditText etClassName, @NonNull TextView hideshow,
      @NonNull MyRatingBar huaBar, @NonNull ImageView ivBack, @NonNull MyRatingBar jiezouBar,
      @NonNull RecyclerView listNew, @NonNull RecyclerView listNewJietu,
      @NonNull RelativeLayout llBack, @NonNull MyRatingBar ratingBar,
      @NonNull RelativeLayout rlAllBiaoxian, @NonNull RelativeLayout rlClassName,
      @NonNull FrameLayout rlNewPic, @NonNull RelativeLayout rlTop,
      @NonNull LinearLayout rlXuesbx, @NonNull RecyclerView rvVideo,
      @NonNull MyRatingBar shouxBar, @NonNull ScrollView slMain, @NonNull TextView toolbarTitle,
      @NonNull TextView tvJiezou, @NonNull TextView tvPreTitle, @NonNull TextView tvShiyin,
      @NonNull TextView tvShouxing, @NonNull TextView tvYanzou, @NonNull TextView tvZhifa,
      @NonNull LinearLayout xiangxipingjia, @NonNull MyRatingBar yanzouBar,
      @NonNull MyRatingBar zhifaBar) {
    this.rootView = rootView;
    this.btnBiaoji = btnBiaoji;
    this.btnConfim = btnConfim;
    this.btnNew = btnNew;
    this.btnVision = btnVision;
    this.etClassName = etClassName;
    this.hideshow = hideshow;
    this.huaBar = huaBar;
    this.ivBack = ivBack;
    this.jiezouBar = jiezouBar;
    this.listNew = listNew;
    this.listNewJietu = listNewJietu;
    this.llBack = llBack;
    this.ratingBar = ratingBar;
    this.rlAllBiaoxian = rlAllBiaoxian;
    this.rlClassName = rlClassName;
    this.rlNewPic = rlNewPic;
    this.rlTop = rlTop;
    this.rlXuesbx = rlXuesbx;
    this.rvVideo = rvVideo;
    this.shouxBar = shouxBar;
    this.slMain = slMain;
    this.toolbarTitle = toolbarTitle;
    this.tvJiezou = tvJiezou;
    this.tvPreTitle = tvPreTitle;
    this.tvShiyin = tvShiyin;
    this.tvShouxing = tvShouxing;
    this.tvYanzou = tvYanzou;
    this.tvZhifa = tvZhifa;
    this.xiangxipingjia = xiangxipingjia;
    this.yanzouBar = yanzouBar;
    this.zhifaBar = zhifaBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same object handed to bind, so all fields lie inside the tree returned here.
    return rootView;
  }

  @NonNull
  public static ActivityClassCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root keeps no parent-derived layout parameters and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the layout root itself, which
    // bind needs; a given parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_class_course, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this call throw a NullPointerException, so
      // callers must pass a parent whenever they ask for attachment.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassCourseBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so after a break the catch-all code below knows which view was
    // missing.
    int id;
    // A null result from any lookup breaks out of this labeled block; leaving the block normally
    // never happens when every view is present, because the return inside it exits first.
    missingId: {
      id = R.id.btn_biaoji;
      // For example, with btn_biaoji missing from the layout, id remains R.id.btn_biaoji, no later
      // lookup runs, and the thrown message names that resource.
      Button btnBiaoji = rootView.findViewById(id);
      if (btnBiaoji == null) {
        break missingId;
      }

      id = R.id.btn_confim;
      Button btnConfim = rootView.findViewById(id);
      if (btnConfim == null) {
        break missingId;
      }

      id = R.id.btn_new;
      Button btnNew = rootView.findViewById(id);
      if (btnNew == null) {
        break missingId;
      }

      id = R.id.btn_vision;
      Button btnVision = rootView.findViewById(id);
      if (btnVision == null) {
        break missingId;
      }

      id = R.id.et_class_name;
      ForbidEmojiEditText etClassName = rootView.findViewById(id);
      if (etClassName == null) {
        break missingId;
      }

      id = R.id.hideshow;
      TextView hideshow = rootView.findViewById(id);
      if (hideshow == null) {
        break missingId;
      }

      id = R.id.huaBar;
      MyRatingBar huaBar = rootView.findViewById(id);
      if (huaBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.jiezouBar;
      MyRatingBar jiezouBar = rootView.findViewById(id);
      if (jiezouBar == null) {
        break missingId;
      }

      id = R.id.list_new;
      RecyclerView listNew = rootView.findViewById(id);
      if (listNew == null) {
        break missingId;
      }

      id = R.id.list_new_jietu;
      RecyclerView listNewJietu = rootView.findViewById(id);
      if (listNewJietu == null) {
        break missingId;
      }

      id = R.id.ll_back;
      RelativeLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      MyRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rl_all_biaoxian;
      RelativeLayout rlAllBiaoxian = rootView.findViewById(id);
      if (rlAllBiaoxian == null) {
        break missingId;
      }

      id = R.id.rl_class_name;
      RelativeLayout rlClassName = rootView.findViewById(id);
      if (rlClassName == null) {
        break missingId;
      }

      id = R.id.rl_new_pic;
      FrameLayout rlNewPic = rootView.findViewById(id);
      if (rlNewPic == null) {
        break missingId;
      }

      // The single lookup whose id comes from the commonlib R class, matching the field.
      id = com.example.commonlib.R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rl_xuesbx;
      LinearLayout rlXuesbx = rootView.findViewById(id);
      if (rlXuesbx == null) {
        break missingId;
      }

      id = R.id.rv_video;
      RecyclerView rvVideo = rootView.findViewById(id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.shouxBar;
      MyRatingBar shouxBar = rootView.findViewById(id);
      if (shouxBar == null) {
        break missingId;
      }

      id = R.id.sl_main;
      ScrollView slMain = rootView.findViewById(id);
      if (slMain == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_jiezou;
      TextView tvJiezou = rootView.findViewById(id);
      if (tvJiezou == null) {
        break missingId;
      }

      id = R.id.tv_pre_title;
      TextView tvPreTitle = rootView.findViewById(id);
      if (tvPreTitle == null) {
        break missingId;
      }

      id = R.id.tv_shiyin;
      TextView tvShiyin = rootView.findViewById(id);
      if (tvShiyin == null) {
        break missingId;
      }

      id = R.id.tv_shouxing;
      TextView tvShouxing = rootView.findViewById(id);
      if (tvShouxing == null) {
        break missingId;
      }

      id = R.id.tv_yanzou;
      TextView tvYanzou = rootView.findViewById(id);
      if (tvYanzou == null) {
        break missingId;
      }

      id = R.id.tv_zhifa;
      TextView tvZhifa = rootView.findViewById(id);
      if (tvZhifa == null) {
        break missingId;
      }

      id = R.id.xiangxipingjia;
      LinearLayout xiangxipingjia = rootView.findViewById(id);
      if (xiangxipingjia == null) {
        break missingId;
      }

      id = R.id.yanzouBar;
      MyRatingBar yanzouBar = rootView.findViewById(id);
      if (yanzouBar == null) {
        break missingId;
      }

      id = R.id.zhifaBar;
      MyRatingBar zhifaBar = rootView.findViewById(id);
      if (zhifaBar == null) {
        break missingId;
      }

      // Runs only when all thirty-one lookups found a view; a root that is not a RelativeLayout
      // still fails here with a ClassCastException.
      return new ActivityClassCourseBinding((RelativeLayout) rootView, btnBiaoji, btnConfim, btnNew,
          btnVision, etClassName, hideshow, huaBar, ivBack, jiezouBar, listNew, listNewJietu,
          llBack, ratingBar, rlAllBiaoxian, rlClassName, rlNewPic, rlTop, rlXuesbx, rvVideo,
          shouxBar, slMain, toolbarTitle, tvJiezou, tvPreTitle, tvShiyin, tvShouxing, tvYanzou,
          tvZhifa, xiangxipingjia, yanzouBar, zhifaBar);
    }
    // Only reachable through a break; because of the fixed order, just the first missing view is
    // named, even if others are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception rather than a null return keeps bind's @NonNull result true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
