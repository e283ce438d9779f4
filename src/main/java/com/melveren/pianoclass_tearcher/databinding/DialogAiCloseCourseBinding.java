/*
 * Binds the dialog_ai_close_course layout: a RelativeLayout root holding a ShapeableImageView, a
 * close view, a LinearLayout and a title TextView. inflate creates the view, optionally attaches
 * it to a parent, and then passes it to bind. bind checks the four ids in a fixed order and throws
 * on the first absent one, so a returned binding has every field set.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.melveren.pianoclass_tearcher.R;

public final class DialogAiCloseCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivBg;

  /**
   * Typed as a plain View, so the layout may use any view class under iv_close without breaking
   * bind, but callers get only View methods from it.
   */
  @NonNull
  public final View ivClose;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final TextView tvTitle;

  private DialogAiCloseCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivBg, @NonNull View ivClose, @NonNull LinearLayout ll1,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ll1 = ll1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiCloseCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiCloseCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while not attaching lets the inflater size the root with the parent's
    // layout params.
    View root = inflater.inflate(R.layout.dialog_ai_close_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiCloseCourseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // For example, if ll_1 is missing, the block exits with id equal to R.id.ll_1 and tv_title is
    // never looked up, so the message names only ll_1.
    missingId: {
      id = R.id.iv_bg;
      ShapeableImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      View ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogAiCloseCourseBinding((RelativeLayout) rootView, ivBg, ivClose, ll1, tvTitle);
    }
    // The resource name of the first missing id is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
