/*
 * Binds the activity_submit_music layout, whose root must be a RelativeLayout, to typed references
 * for eight required child views. inflate builds the tree and calls bind, which finds each child
 * by id and passes them to the private constructor. The finished object holds only those final
 * fields. If any child is absent, bind throws a NullPointerException naming the id, and no binding
 * is returned.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.view.ForbidEmojiEditText;

public final class ActivitySubmitMusicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnRelease;

  /**
   * A CheckBox, so callers can read its checked state straight from the binding.
   */
  @NonNull
  public final CheckBox cbShare;

  @NonNull
  public final ForbidEmojiEditText etWorkDsc;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivCoverVideo;

  /**
   * Looked up under the id rl_1; the field name drops the underscore.
   */
  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as FrameLayout, so the element with id vedioplay must be a FrameLayout or a subclass for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final FrameLayout vedioplay;

  private ActivitySubmitMusicBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnRelease, @NonNull CheckBox cbShare,
      @NonNull ForbidEmojiEditText etWorkDsc, @NonNull ImageView ivCover,
      @NonNull ImageView ivCoverVideo, @NonNull RelativeLayout rl1, @NonNull TextView tvName,
      @NonNull FrameLayout vedioplay) {
    this.rootView = rootView;
    this.btnRelease = btnRelease;
    this.cbShare = cbShare;
    this.etWorkDsc = etWorkDsc;
    this.ivCover = ivCover;
    this.ivCoverVideo = ivCoverVideo;
    this.rl1 = rl1;
    this.tvName = tvName;
    this.vedioplay = vedioplay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmitMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root afterwards, so bind receives the layout root.
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivitySubmitMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_submit_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree inflated from activity_submit_music. Checks run in alphabetical field-name
   * order.
   */
  @NonNull
  public static ActivitySubmitMusicBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_release;
      TextView btnRelease = rootView.findViewById(id);
      if (btnRelease == null) {
        break missingId;
      }

      id = R.id.cb_share;
      CheckBox cbShare = rootView.findViewById(id);
      if (cbShare == null) {
        break missingId;
      }

      id = R.id.et_work_dsc;
      ForbidEmojiEditText etWorkDsc = rootView.findViewById(id);
      if (etWorkDsc == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_cover_video;
      ImageView ivCoverVideo = rootView.findViewById(id);
      if (ivCoverVideo == null) {
        break missingId;
      }

      id = R.id.rl_1;
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vedioplay;
      FrameLayout vedioplay = rootView.findViewById(id);
      if (vedioplay == null) {
        break missingId;
      }

      // Reached only when all eight views are present; the cast needs a RelativeLayout root.
      return new ActivitySubmitMusicBinding((RelativeLayout) rootView, btnRelease, cbShare,
          etWorkDsc, ivCover, ivCoverVideo, rl1, tvName, vedioplay);
    }
    // Example: if iv_cover_video is missing, the checks from btn_release through iv_cover pass and
    // the block breaks with id set to R.id.iv_cover_video. The message then ends with that full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
