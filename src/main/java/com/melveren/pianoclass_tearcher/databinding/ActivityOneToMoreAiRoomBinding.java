/*
 * Binds the views of the activity_one_to_more_ai_room layout to typed final fields, so callers can
 * reach them without repeated lookups. Callers either inflate the layout through one of the two
 * inflate methods, both of which end in bind, or pass an already inflated root straight to bind.
 * bind looks up the 29 required child views in a fixed order. It stops at the first one that is
 * absent and names it in a NullPointerException; otherwise it hands every view to the private
 * constructor. The tips child is wrapped in its own CustomToastBinding rather than stored as a raw
 * view.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.github.mmin18.widget.RealtimeBlurView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.qiniu.droid.rtc.QNSurfaceView;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.view.StickyHeaderLayout;

/**
 * Holds one reference per required view. Every field is final and set once in the constructor, so
 * a binding never changes which views it points at, although the views themselves stay mutable.
 */
public final class ActivityOneToMoreAiRoomBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot. bind obtains it by
   * casting the view it was given, so that view must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox aiRoomIvTalk;

  @NonNull
  public final RoundedImageView aiRoomIvTearcher;

  @NonNull
  public final CheckBox aiRoomIvVideo;

  @NonNull
  public final LinearLayout aiRoomLlReward;

  @NonNull
  public final LinearLayout aiRoomLlTalk;

  @NonNull
  public final LinearLayout aiRoomLlToolContainer;

  @NonNull
  public final LinearLayout aiRoomLlVideo;

  @NonNull
  public final LinearLayout aiRoomLlXiangling;

  @NonNull
  public final FrameLayout aiRoomPianoAnalysisFrame;

  @NonNull
  public final TextView aiRoomPianoTimeRank;

  @NonNull
  public final TextView aiRoomReportTv;

  @NonNull
  public final RecyclerView aiRoomStudentRv;

  /**
   * Typed as the Qiniu RTC library's QNSurfaceView, so the layout element under this id must be
   * that class or a subclass for the lookup in bind to pass.
   */
  @NonNull
  public final QNSurfaceView aiRoomSurfaceTearcher;

  @NonNull
  public final ImageView aiRoomTeacherBlurIv;

  @NonNull
  public final ConstraintLayout aiRoomTeacherCl;

  @NonNull
  public final RecyclerView aiRoomTipRv;

  @NonNull
  public final ConstraintLayout clTimeRank;

  @NonNull
  public final ImageView ivHand;

  @NonNull
  public final ImageView ivTimeRankClose;

  @NonNull
  public final LinearLayout llNet;

  @NonNull
  public final RealtimeBlurView realView;

  @NonNull
  public final RecyclerView rvTimeRank;

  @NonNull
  public final StickyHeaderLayout shlTimeRank;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * This is not the tips view itself but a nested CustomToastBinding built from it, so the views
   * inside tips are reached through this object.
   */
  @NonNull
  public final CustomToastBinding tips;

  @NonNull
  public final TextView tvShipin;

  @NonNull
  public final TextView tvStudentNet;

  @NonNull
  public final TextView tvTeacherNet;

  /**
   * Declared as a plain View, so any view class under v_line satisfies bind.
   */
  @NonNull
  public final View vLine;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The argument order must match the call in bind exactly: many neighbouring parameters
   * share a type, and a swapped pair would still compile but wire the wrong view.
   */
  private ActivityOneToMoreAiRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox aiRoomIvTalk, @NonNull RoundedImageView aiRoomIvTearcher,
      @NonNull CheckBox aiRoomIvVideo, @NonNull LinearLayout aiRoomLlReward,
      @NonNull LinearLayout aiRoomLlTalk, @NonNull LinearLayout aiRoomLlToolContainer,
      @NonNull LinearLayout aiRoomLlVideo, @NonNull LinearLayout aiRoomLlXiangling,
      @NonNull FrameLayout aiRoomPianoAnalysisFrame, @NonNull TextView aiRoomPianoTimeRank,
      @NonNull TextView aiRoomReportTv, @NonNull RecyclerView aiRoomStudentRv,
      @NonNull QNSurfaceView aiRoomSurfaceTearcher, @NonNull ImageView aiRoomTeacherBlurIv,
      @NonNull ConstraintLayout aiRoomTeacherCl, @NonNull RecyclerView aiRoomTipRv,
      @NonNull ConstraintLayout clTimeRank, @NonNull ImageView ivHand,
      @NonNull ImageView ivTimeRankClose, @NonNull LinearLayout llNet,
      @NonNull RealtimeBlurView realView, @NonNull RecyclerView rvTimeRank,
      @NonNull StickyHeaderLayout shlTimeRank, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull CustomToastBinding tips, @NonNull TextView tvShipin, @NonNull TextView tvStudentNet,
      @NonNull TextView tvTeacherNet, @NonNull View vLine) {
    this.rootView = rootView;
    this.aiRoomIvTalk = aiRoomIvTalk;
    this.aiRoomIvTearcher = aiRoomIvTearcher;
    this.aiRoomIvVideo = aiRoomIvVideo;
    this.aiRoomLlReward = aiRoomLlReward;
    this.aiRoomLlTalk = aiRoomLlTalk;
    this.aiRoomLlToolContainer = aiRoomLlToolContainer;
    this.aiRoomLlVideo = aiRoomLlVideo;
    this.aiRoomLlXiangling = aiRoomLlXiangling;
    this.aiRoomPianoAnalysisFrame = aiRoomPianoAnalysisFrame;
    this.aiRoomPianoTimeRank = aiRoomPianoTimeRank;
    this.aiRoomReportTv = aiRoomReportTv;
    this.aiRoomStudentRv = aiRoomStudentRv;
    this.aiRoomSurfaceTearcher = aiRoomSurfaceTearcher;
    this.aiRoomTeacherBlurIv = aiRoomTeacherBlurIv;
    this.aiRoomTeacherCl = aiRoomTeacherCl;
    this.aiRoomTipRv = aiRoomTipRv;
    this.clTimeRank = clTimeRank;
    this.ivHand = ivHand;
    this.ivTimeRankClose = ivTimeRankClose;
    this.llNet = llNet;
    this.realView = realView;
    this.rvTimeRank = rvTimeRank;
    this.shlTimeRank = shlTimeRank;
    this.swipeRefresh = swipeRefresh;
    this.tips = tips;
    this.tvShipin = tvShipin;
    this.tvStudentNet = tvStudentNet;
    this.tvTeacherNet = tvTeacherNet;
    this.vLine = vLine;
  }

  /**
   * Returns the same ConstraintLayout that bind received. This is the view to hand to
   * setContentView or to add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's XML layout parameters are not
   * resolved against any container. The caller attaches getRoot() itself.
   */
  @NonNull
  public static ActivityOneToMoreAiRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneToMoreAiRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false, so the inflater returns the new root rather than the
    // parent. When a parent is given, it is still used to build the root's layout parameters for
    // that parent's type.
    View root = inflater.inflate(R.layout.activity_one_to_more_ai_room, parent, false);
    // Attaching needs a non-null parent. addView with no index appends the root after the parent's
    // existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child view throws only after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOneToMoreAiRoomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The labelled block acts as a single failure exit. A failed lookup breaks out with id still
    // holding that lookup's constant, while a complete set returns from inside the block, so the
    // code after it runs only on failure.
    missingId: {
      id = R.id.ai_room_iv_talk;
      // findViewById searches the root and its descendants and casts the result to the declared
      // type at assignment. A view of another class under this id therefore throws
      // ClassCastException rather than reaching the null check.
      CheckBox aiRoomIvTalk = rootView.findViewById(R.id.ai_room_iv_talk);
      if (aiRoomIvTalk == null) {
        break missingId;
      }

      // Lookups stop at the first gap. For example, if ai_room_iv_tearcher is absent, id holds
      // R.id.ai_room_iv_tearcher at the break and no later view is searched for. Only that one
      // name is reported, even if others are also missing.
      id = R.id.ai_room_iv_tearcher;
      RoundedImageView aiRoomIvTearcher = rootView.findViewById(R.id.ai_room_iv_tearcher);
      if (aiRoomIvTearcher == null) {
        break missingId;
      }

      id = R.id.ai_room_iv_video;
      CheckBox aiRoomIvVideo = rootView.findViewById(R.id.ai_room_iv_video);
      if (aiRoomIvVideo == null) {
        break missingId;
      }

      id = R.id.ai_room_ll_reward;
      LinearLayout aiRoomLlReward = rootView.findViewById(R.id.ai_room_ll_reward);
      if (aiRoomLlReward == null) {
        break missingId;
      }

      id = R.id.ai_room_ll_talk;
      LinearLayout aiRoomLlTalk = rootView.findViewById(R.id.ai_room_ll_talk);
      if (aiRoomLlTalk == null) {
        break missingId;
      }

      id = R.id.ai_room_ll_tool_container;
      LinearLayout aiRoomLlToolContainer = rootView.findViewById(R.id.ai_room_ll_tool_container);
      if (aiRoomLlToolContainer == null) {
        break missingId;
      }

      id = R.id.ai_room_ll_video;
      LinearLayout aiRoomLlVideo = rootView.findViewById(R.id.ai_room_ll_video);
      if (aiRoomLlVideo == null) {
        break missingId;
      }

      id = R.id.ai_room_ll_xiangling;
      LinearLayout aiRoomLlXiangling = rootView.findViewById(R.id.ai_room_ll_xiangling);
      if (aiRoomLlXiangling == null) {
        break missingId;
      }

      id = R.id.ai_room_piano_analysis_frame;
      FrameLayout aiRoomPianoAnalysisFrame = rootView.findViewById(R.id.ai_room_piano_analysis_frame);
      if (aiRoomPianoAnalysisFrame == null) {
        break missingId;
      }

      id = R.id.ai_room_piano_time_rank;
      TextView aiRoomPianoTimeRank = rootView.findViewById(R.id.ai_room_piano_time_rank);
      if (aiRoomPianoTimeRank == null) {
        break missingId;
      }

      id = R.id.ai_room_report_tv;
      TextView aiRoomReportTv = rootView.findViewById(R.id.ai_room_report_tv);
      if (aiRoomReportTv == null) {
        break missingId;
      }

      id = R.id.ai_room_student_rv;
      RecyclerView aiRoomStudentRv = rootView.findViewById(R.id.ai_room_student_rv);
      if (aiRoomStudentRv == null) {
        break missingId;
      }

      id = R.id.ai_room_surface_tearcher;
      QNSurfaceView aiRoomSurfaceTearcher = rootView.findViewById(R.id.ai_room_surface_tearcher);
      if (aiRoomSurfaceTearcher == null) {
        break missingId;
      }

      id = R.id.ai_room_teacher_blur_iv;
      ImageView aiRoomTeacherBlurIv = rootView.findViewById(R.id.ai_room_teacher_blur_iv);
      if (aiRoomTeacherBlurIv == null) {
        break missingId;
      }

      id = R.id.ai_room_teacher_cl;
      ConstraintLayout aiRoomTeacherCl = rootView.findViewById(R.id.ai_room_teacher_cl);
      if (aiRoomTeacherCl == null) {
        break missingId;
      }

      id = R.id.ai_room_tip_rv;
      RecyclerView aiRoomTipRv = rootView.findViewById(R.id.ai_room_tip_rv);
      if (aiRoomTipRv == null) {
        break missingId;
      }

      id = R.id.cl_time_rank;
      ConstraintLayout clTimeRank = rootView.findViewById(R.id.cl_time_rank);
      if (clTimeRank == null) {
        break missingId;
      }

      id = R.id.iv_hand;
      ImageView ivHand = rootView.findViewById(R.id.iv_hand);
      if (ivHand == null) {
        break missingId;
      }

      id = R.id.iv_time_rank_close;
      ImageView ivTimeRankClose = rootView.findViewById(R.id.iv_time_rank_close);
      if (ivTimeRankClose == null) {
        break missingId;
      }

      id = R.id.ll_net;
      LinearLayout llNet = rootView.findViewById(R.id.ll_net);
      if (llNet == null) {
        break missingId;
      }

      id = R.id.real_view;
      RealtimeBlurView realView = rootView.findViewById(R.id.real_view);
      if (realView == null) {
        break missingId;
      }

      id = R.id.rv_time_rank;
      RecyclerView rvTimeRank = rootView.findViewById(R.id.rv_time_rank);
      if (rvTimeRank == null) {
        break missingId;
      }

      id = R.id.shl_time_rank;
      StickyHeaderLayout shlTimeRank = rootView.findViewById(R.id.shl_time_rank);
      if (shlTimeRank == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tips;
      View tips = rootView.findViewById(R.id.tips);
      if (tips == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so anything
      // CustomToastBinding.bind throws surfaces before tv_shipin and the later ids are checked.
      // Nothing here catches it, so it propagates out of this bind unchanged.
      CustomToastBinding binding_tips = CustomToastBinding.bind(tips);

      id = R.id.tv_shipin;
      TextView tvShipin = rootView.findViewById(R.id.tv_shipin);
      if (tvShipin == null) {
        break missingId;
      }

      id = R.id.tv_student_net;
      TextView tvStudentNet = rootView.findViewById(R.id.tv_student_net);
      if (tvStudentNet == null) {
        break missingId;
      }

      id = R.id.tv_teacher_net;
      TextView tvTeacherNet = rootView.findViewById(R.id.tv_teacher_net);
      if (tvTeacherNet == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(R.id.v_line);
      if (vLine == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here, only after every child lookup has succeeded.
      return new ActivityOneToMoreAiRoomBinding((ConstraintLayout) rootView, aiRoomIvTalk,
          aiRoomIvTearcher, aiRoomIvVideo, aiRoomLlReward, aiRoomLlTalk, aiRoomLlToolContainer,
          aiRoomLlVideo, aiRoomLlXiangling, aiRoomPianoAnalysisFrame, aiRoomPianoTimeRank,
          aiRoomReportTv, aiRoomStudentRv, aiRoomSurfaceTearcher, aiRoomTeacherBlurIv,
          aiRoomTeacherCl, aiRoomTipRv, clTimeRank, ivHand, ivTimeRankClose, llNet, realView,
          rvTimeRank, shlTimeRank, swipeRefresh, binding_tips, tvShipin, tvStudentNet, tvTeacherNet,
          vLine);
    }
    // getResourceName returns the package-qualified form package:type/entry, so a missing iv_hand
    // appears in the message as the app package followed by :id/iv_hand.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
