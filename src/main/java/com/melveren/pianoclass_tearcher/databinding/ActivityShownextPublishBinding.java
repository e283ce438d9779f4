/*
 * Binds the activity_shownext_publish layout to typed, non-null references for its sixteen
 * required child views. Either inflate overload builds the tree and passes its root to bind. bind
 * finds each child by id, casts the root to RelativeLayout and hands everything to the private
 * constructor, which only stores it. The only state is these final fields, fixed at construction,
 * and a missing child stops bind with an exception naming its id, so no partial binding exists.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.view.ForbidEmojiEditText;

public final class ActivityShownextPublishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnRelease;

  @NonNull
  public final TextView btnStore;

  /**
   * Resource ids are shared across the app by name, so buffering_indicator, buffering_msg and
   * buffering_progress here resolve to the same R.id values as in any other layout that uses those
   * names.
   */
  @NonNull
  public final RelativeLayout bufferingIndicator;

  @NonNull
  public final TextView bufferingMsg;

  @NonNull
  public final ProgressBar bufferingProgress;

  @NonNull
  public final TextView editNum;

  /**
   * Each of the three ForbidEmojiEditText fields must be that app class or a subclass in the
   * layout, or the implicit cast on assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ForbidEmojiEditText etTeacherName;

  @NonNull
  public final ForbidEmojiEditText etWorkDsc;

  @NonNull
  public final ForbidEmojiEditText etWorkName;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final RecyclerView recyClassify;

  @NonNull
  public final ScrollView svRecoder;

  @NonNull
  public final TextView tvFenlei;

  @NonNull
  public final TextView tvPushProgresss;

  /**
   * Declared as plain View, so the elements view and view1 may be any view type, and their lookups
   * can fail only by being absent.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  /**
   * Private, so every instance comes from bind with all sixteen views already found and non-null.
   */
  private ActivityShownextPublishBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnRelease, @NonNull TextView btnStore,
      @NonNull RelativeLayout bufferingIndicator, @NonNull TextView bufferingMsg,
      @NonNull ProgressBar bufferingProgress, @NonNull TextView editNum,
      @NonNull ForbidEmojiEditText etTeacherName, @NonNull ForbidEmojiEditText etWorkDsc,
      @NonNull ForbidEmojiEditText etWorkName, @NonNull ImageView ivCover,
      @NonNull RecyclerView recyClassify, @NonNull ScrollView svRecoder, @NonNull TextView tvFenlei,
      @NonNull TextView tvPushProgresss, @NonNull View view, @NonNull View view1) {
    this.rootView = rootView;
    this.btnRelease = btnRelease;
    this.btnStore = btnStore;
    this.bufferingIndicator = bufferingIndicator;
    this.bufferingMsg = bufferingMsg;
    this.bufferingProgress = bufferingProgress;
    this.editNum = editNum;
    this.etTeacherName = etTeacherName;
    this.etWorkDsc = etWorkDsc;
    this.etWorkName = etWorkName;
    this.ivCover = ivCover;
    this.recyClassify = recyClassify;
    this.svRecoder = svRecoder;
    this.tvFenlei = tvFenlei;
    this.tvPushProgresss = tvPushProgresss;
    this.view = view;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached, without layout params from any
   * container.
   */
  @NonNull
  public static ActivityShownextPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates unattached and adds the root by hand, since attaching inside the inflater
   * would return the parent instead of the root that bind needs. With attachToParent true, parent
   * must be non-null.
   */
  @NonNull
  public static ActivityShownextPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shownext_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree built from activity_shownext_publish, searching the root and its
   * descendants. Each required child is checked in alphabetical order of field name, not in layout
   * order.
   */
  @NonNull
  public static ActivityShownextPublishBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_release;
      TextView btnRelease = rootView.findViewById(id);
      if (btnRelease == null) {
        break missingId;
      }

      id = R.id.btn_store;
      TextView btnStore = rootView.findViewById(id);
      if (btnStore == null) {
        break missingId;
      }

      id = R.id.buffering_indicator;
      RelativeLayout bufferingIndicator = rootView.findViewById(id);
      if (bufferingIndicator == null) {
        break missingId;
      }

      id = R.id.buffering_msg;
      TextView bufferingMsg = rootView.findViewById(id);
      if (bufferingMsg == null) {
        break missingId;
      }

      id = R.id.buffering_progress;
      ProgressBar bufferingProgress = rootView.findViewById(id);
      if (bufferingProgress == null) {
        break missingId;
      }

      id = R.id.edit_num;
      TextView editNum = rootView.findViewById(id);
      if (editNum == null) {
        break missingId;
      }

      id = R.id.et_teacher_name;
      ForbidEmojiEditText etTeacherName = rootView.findViewById(id);
      if (etTeacherName == null) {
        break missingId;
      }

      id = R.id.et_work_dsc;
      ForbidEmojiEditText etWorkDsc = rootView.findViewById(id);
      if (etWorkDsc == null) {
        break missingId;
      }

      id = R.id.et_work_name;
      ForbidEmojiEditText etWorkName = rootView.findViewById(id);
      if (etWorkName == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.recy_classify;
      RecyclerView recyClassify = rootView.findViewById(id);
      if (recyClassify == null) {
        break missingId;
      }

      id = R.id.sv_recoder;
      ScrollView svRecoder = rootView.findViewById(id);
      if (svRecoder == null) {
        break missingId;
      }

      id = R.id.tv_fenlei;
      TextView tvFenlei = rootView.findViewById(id);
      if (tvFenlei == null) {
        break missingId;
      }

      id = R.id.tv_push_progresss;
      TextView tvPushProgresss = rootView.findViewById(id);
      if (tvPushProgresss == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's outer element is a
      // RelativeLayout.
      return new ActivityShownextPublishBinding((RelativeLayout) rootView, btnRelease, btnStore,
          bufferingIndicator, bufferingMsg, bufferingProgress, editNum, etTeacherName, etWorkDsc,
          etWorkName, ivCover, recyClassify, svRecoder, tvFenlei, tvPushProgresss, view, view1);
    }
    // Example: with tv_fenlei and view both absent, the twelve earlier checks pass and the break
    // happens at tv_fenlei, so only that id is named. getResourceName returns it in
    // package:id/tv_fenlei form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the full resource name, which points at the layout
    // element instead of at a later null access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
