/*
 * Gives typed access to the views of the activity_edit_record_video layout, whose root is a
 * LinearLayout. inflate builds the tree from that layout and calls bind. bind resolves eight plain
 * views and one nested binding. For the nested part, bind finds the rl_top view by an id from the
 * commonlib module and wraps it with TopViewBlackBinding.bind, so rlTop holds a binding object
 * rather than a view. bind checks the ids in a fixed order and throws a NullPointerException
 * naming the first one it cannot find. It builds the holder only after every lookup succeeds.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.example.commonlib.databinding.TopViewBlackBinding;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.view.ForbidEmojiEditText;
import com.melveren.pianoclass_tearcher.view.NiceImageView;

public final class ActivityEditRecordVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bufferingMsg and bufferingProgress are separate views under their own ids; bind resolves both
   * before any of the others.
   */
  @NonNull
  public final TextView bufferingMsg;

  @NonNull
  public final ProgressBar bufferingProgress;

  @NonNull
  public final ForbidEmojiEditText etWorkDsc;

  /**
   * A ConstraintLayout Group, found by id like any other view.
   */
  @NonNull
  public final Group groupUploadProgress;

  @NonNull
  public final NiceImageView ivCover;

  /**
   * Holds the nested binding built from the rl_top view; callers reach the header through its
   * fields, and the header view itself is that binding's root.
   */
  @NonNull
  public final TopViewBlackBinding rlTop;

  @NonNull
  public final TextView tvMidi;

  @NonNull
  public final TextView tvPushProgresss;

  @NonNull
  public final TextView tvSubmit;

  private ActivityEditRecordVideoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bufferingMsg, @NonNull ProgressBar bufferingProgress,
      @NonNull ForbidEmojiEditText etWorkDsc, @NonNull Group groupUploadProgress,
      @NonNull NiceImageView ivCover, @NonNull TopViewBlackBinding rlTop, @NonNull TextView tvMidi,
      @NonNull TextView tvPushProgresss, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.bufferingMsg = bufferingMsg;
    this.bufferingProgress = bufferingProgress;
    this.etWorkDsc = etWorkDsc;
    this.groupUploadProgress = groupUploadProgress;
    this.ivCover = ivCover;
    this.rlTop = rlTop;
    this.tvMidi = tvMidi;
    this.tvPushProgresss = tvPushProgresss;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditRecordVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditRecordVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; the root is added to it below only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_record_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditRecordVideoBinding bind(@NonNull View rootView) {
    // Always holds the id being looked up, so the exception after the block names the right view.
    int id;
    missingId: {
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

      id = R.id.et_work_dsc;
      ForbidEmojiEditText etWorkDsc = rootView.findViewById(id);
      if (etWorkDsc == null) {
        break missingId;
      }

      id = R.id.group_upload_progress;
      Group groupUploadProgress = rootView.findViewById(id);
      if (groupUploadProgress == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      NiceImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      // This id comes from the commonlib module's R class rather than this app's, because the
      // header view is defined in that module.
      id = com.example.commonlib.R.id.rl_top;
      // Looked up as a plain View because it is only handed to the nested bind, which receives it
      // as its root.
      View rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives a null root from
      // this call.
      TopViewBlackBinding binding_rlTop = TopViewBlackBinding.bind(rlTop);

      id = R.id.tv_midi;
      TextView tvMidi = rootView.findViewById(id);
      if (tvMidi == null) {
        break missingId;
      }

      // The id spelling with three s characters must match the layout exactly; the field and id
      // are used as declared.
      id = R.id.tv_push_progresss;
      TextView tvPushProgresss = rootView.findViewById(id);
      if (tvPushProgresss == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Receives the nested binding, not the raw rl_top view, as the rlTop argument; the root must
      // be a LinearLayout for the cast.
      return new ActivityEditRecordVideoBinding((LinearLayout) rootView, bufferingMsg,
          bufferingProgress, etWorkDsc, groupUploadProgress, ivCover, binding_rlTop, tvMidi,
          tvPushProgresss, tvSubmit);
    }
    // The name comes from the last id tried, which may be the commonlib one if the header view was
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
