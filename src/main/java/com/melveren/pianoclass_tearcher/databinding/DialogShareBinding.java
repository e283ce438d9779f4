/*
 * Wraps the dialog_share layout, whose root is a ConstraintLayout, and exposes its four text views
 * as public final fields. inflate builds the tree, optionally adds it to a parent, and then calls
 * bind. bind can also be called on its own with a root that is already inflated. Each child is
 * fetched by id in a set order, and the first missing one stops binding with an exception that
 * names it.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class DialogShareBinding implements ViewBinding {
  /**
   * Kept typed as ConstraintLayout so getRoot can narrow ViewBinding's View return type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFriendsCircle;

  @NonNull
  public final TextView tvSaveVideo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWechat;

  private DialogShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFriendsCircle, @NonNull TextView tvSaveVideo, @NonNull TextView tvTitle,
      @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.tvFriendsCircle = tvFriendsCircle;
    this.tvSaveVideo = tvSaveVideo;
    this.tvTitle = tvTitle;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params for the
    // root from the parent's type without adding it.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // The four lookups cover every field except the root, which is the view passed in and needs
      // no search.
      id = R.id.tv_friends_circle;
      TextView tvFriendsCircle = rootView.findViewById(id);
      if (tvFriendsCircle == null) {
        break missingId;
      }

      id = R.id.tv_save_video;
      TextView tvSaveVideo = rootView.findViewById(id);
      if (tvSaveVideo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = rootView.findViewById(id);
      if (tvWechat == null) {
        break missingId;
      }

      // The constructor runs only once all four lookups are non-null, so no field of a returned
      // instance is ever null.
      return new DialogShareBinding((ConstraintLayout) rootView, tvFriendsCircle, tvSaveVideo,
          tvTitle, tvWechat);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
