/*
 * Binds the dialog_close_course_2 layout, with the same four children as
 * DialogAiCloseCourseBinding except that ivBg is a plain ImageView. inflate creates the view,
 * attaches it only on request, and calls bind. bind looks up iv_bg, iv_close, ll_1 and tv_title in
 * that order and throws on the first one that is absent.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class DialogCloseCourse2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A plain ImageView, so any ImageView subclass in the layout under iv_bg satisfies the lookup.
   */
  @NonNull
  public final ImageView ivBg;

  /**
   * Typed as View, so the layout may use any widget under iv_close; callers can only use View
   * methods on it.
   */
  @NonNull
  public final View ivClose;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final TextView tvTitle;

  private DialogCloseCourse2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
      @NonNull View ivClose, @NonNull LinearLayout ll1, @NonNull TextView tvTitle) {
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
  public static DialogCloseCourse2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCloseCourse2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching gives the root the parent's layout params.
    View root = inflater.inflate(R.layout.dialog_close_course_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCloseCourse2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing view breaks out with id still holding its id. If iv_bg is absent, none of the
    // later ids are looked up, and the message names iv_bg.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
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

      return new DialogCloseCourse2Binding((RelativeLayout) rootView, ivBg, ivClose, ll1, tvTitle);
    }
    // The resource name of the failing id goes into the exception, so it can be matched to the
    // layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
