/*
 * Binds the views of the class course feedback layout, whose root is a RelativeLayout, to typed
 * final fields. Both inflate overloads build the tree and pass the root to bind, which finds each
 * required id in turn and builds the binding only when none is missing. The first absent view
 * stops the search and is reported by its resource name in a NullPointerException. One id, rl_top,
 * is taken from the common library's R class rather than this module's.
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
import com.melveren.pianoclass_tearcher.view.MyRatingBar;

public final class ActivityClassCourseFeedbackBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBiaoji;

  @NonNull
  public final Button btnConfim;

  @NonNull
  public final Button btnVision;

  @NonNull
  public final MyRatingBar huaBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView listNew;

  @NonNull
  public final RecyclerView listNewJietu;

  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final LinearLayout llHomework;

  @NonNull
  public final RelativeLayout rlAllBiaoxian;

  @NonNull
  public final FrameLayout rlNewPic;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final LinearLayout rlXuesbx;

  @NonNull
  public final RecyclerView rvHomework;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final ScrollView slMain;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvPreTitle;

  @NonNull
  public final TextView tvReview;

  /**
   * Private, so the only route to an instance is bind, which passes a view for every parameter
   * after its null checks.
   */
  private ActivityClassCourseFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBiaoji, @NonNull Button btnConfim, @NonNull Button btnVision,
      @NonNull MyRatingBar huaBar, @NonNull ImageView ivBack, @NonNull RecyclerView listNew,
      @NonNull RecyclerView listNewJietu, @NonNull RelativeLayout llBack,
      @NonNull LinearLayout llHomework, @NonNull RelativeLayout rlAllBiaoxian,
      @NonNull FrameLayout rlNewPic, @NonNull RelativeLayout rlTop, @NonNull LinearLayout rlXuesbx,
      @NonNull RecyclerView rvHomework, @NonNull RecyclerView rvVideo, @NonNull ScrollView slMain,
      @NonNull TextView toolbarTitle, @NonNull TextView tvPreTitle, @NonNull TextView tvReview) {
    this.rootView = rootView;
    this.btnBiaoji = btnBiaoji;
    this.btnConfim = btnConfim;
    this.btnVision = btnVision;
    this.huaBar = huaBar;
    this.ivBack = ivBack;
    this.listNew = listNew;
    this.listNewJietu = listNewJietu;
    this.llBack = llBack;
    this.llHomework = llHomework;
    this.rlAllBiaoxian = rlAllBiaoxian;
    this.rlNewPic = rlNewPic;
    this.rlTop = rlTop;
    this.rlXuesbx = rlXuesbx;
    this.rvHomework = rvHomework;
    this.rvVideo = rvVideo;
    this.slMain = slMain;
    this.toolbarTitle = toolbarTitle;
    this.tvPreTitle = tvPreTitle;
    this.tvReview = tvReview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassCourseFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassCourseFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can be built from it while the root stays detached;
    // attaching happens on the next line, and it needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_class_course_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassCourseFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id left at the id that failed, so only the
    // first missing view is named; for example, if btn_biaoji is found but btn_confim is not, the
    // exception names the btn_confim resource and the later ids are never checked.
    missingId: {
      id = R.id.btn_biaoji;
      // findViewById searches the root and then its descendants, and the assignment casts the
      // result to Button, so a view of another class under this id fails with ClassCastException
      // instead of the null path.
      Button btnBiaoji = rootView.findViewById(id);
      if (btnBiaoji == null) {
        break missingId;
      }

      id = R.id.btn_confim;
      Button btnConfim = rootView.findViewById(id);
      if (btnConfim == null) {
        break missingId;
      }

      id = R.id.btn_vision;
      Button btnVision = rootView.findViewById(id);
      if (btnVision == null) {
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

      id = R.id.ll_homework;
      LinearLayout llHomework = rootView.findViewById(id);
      if (llHomework == null) {
        break missingId;
      }

      id = R.id.rl_all_biaoxian;
      RelativeLayout rlAllBiaoxian = rootView.findViewById(id);
      if (rlAllBiaoxian == null) {
        break missingId;
      }

      id = R.id.rl_new_pic;
      FrameLayout rlNewPic = rootView.findViewById(id);
      if (rlNewPic == null) {
        break missingId;
      }

      // Resolved through the common library's R class, so the layout must contain a view carrying
      // that library's rl_top id for binding to succeed.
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

      id = R.id.rv_homework;
      RecyclerView rvHomework = rootView.findViewById(id);
      if (rvHomework == null) {
        break missingId;
      }

      id = R.id.rv_video;
      RecyclerView rvVideo = rootView.findViewById(id);
      if (rvVideo == null) {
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

      id = R.id.tv_pre_title;
      TextView tvPreTitle = rootView.findViewById(id);
      if (tvPreTitle == null) {
        break missingId;
      }

      id = R.id.tv_review;
      TextView tvReview = rootView.findViewById(id);
      if (tvReview == null) {
        break missingId;
      }

      // Runs only after all lookups passed; the cast requires the layout root to be a
      // RelativeLayout.
      return new ActivityClassCourseFeedbackBinding((RelativeLayout) rootView, btnBiaoji, btnConfim,
          btnVision, huaBar, ivBack, listNew, listNewJietu, llBack, llHomework, rlAllBiaoxian,
          rlNewPic, rlTop, rlXuesbx, rvHomework, rvVideo, slMain, toolbarTitle, tvPreTitle,
          tvReview);
    }
    // id was assigned before every break, so it names the failed lookup when it is converted to a
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
