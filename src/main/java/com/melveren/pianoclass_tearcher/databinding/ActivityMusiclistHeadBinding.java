/*
 * Binds the activity_musiclist_head layout, a RelativeLayout root that holds one image and three
 * text views. The inflate overloads produce the root and pass it to bind. bind requires all four
 * views and builds the binding only when each one is found. Otherwise it throws
 * NullPointerException naming the first missing id in lookup order.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class ActivityMusiclistHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPianoClass;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  private ActivityMusiclistHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPianoClass, @NonNull TextView tvAuthor, @NonNull TextView tvCount,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivPianoClass = ivPianoClass;
    this.tvAuthor = tvAuthor;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusiclistHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusiclistHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand when attachToParent is true, so the method returns the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_musiclist_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusiclistHeadBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Checked first, so if both iv_piano_class and tv_name are missing the exception names
      // iv_piano_class.
      id = R.id.iv_piano_class;
      ImageView ivPianoClass = rootView.findViewById(id);
      if (ivPianoClass == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, matching the return type of
      // getRoot; a root of any other type throws ClassCastException.
      return new ActivityMusiclistHeadBinding((RelativeLayout) rootView, ivPianoClass, tvAuthor,
          tvCount, tvName);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into a readable
    // name such as the package followed by ":id/tv_count".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
