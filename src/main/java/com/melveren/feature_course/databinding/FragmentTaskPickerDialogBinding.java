/*
 * Wraps the inflated task picker dialog layout: a title, cancel and confirm text views, and a
 * WheelView for choosing a value. inflate inflates detached, optionally adds the root to the
 * parent, and calls bind. bind finds each of the four children by ID in order and throws with the
 * resource name of the first one missing.
 */
package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.commonlib.view.wheelview.view.WheelView;
import com.melveren.feature_course.R;

/**
 * A view binding for {@code fragment_task_picker_dialog.xml} that statically references all views by ID.
 */
public final class FragmentTaskPickerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * The wheel is a custom view; reading and setting its selection is up to the caller.
   */
  @NonNull
  public final WheelView wheelView;

  private FragmentTaskPickerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvTitle,
      @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done manually below when
    // requested.
    View root = inflater.inflate(R.layout.fragment_task_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskPickerDialogBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, control leaves the block with id still holding that ID, skipping the
    // constructor.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the view at this ID is a WheelView; any other type throws
      // ClassCastException.
      id = R.id.wheel_view;
      WheelView wheelView = (WheelView) rootView.findViewById(id);
      if (wheelView == null) {
        break missingId;
      }

      return new FragmentTaskPickerDialogBinding((LinearLayout) rootView, tvCancel, tvConfirm,
          tvTitle, wheelView);
    }
    // For example, a missing wheel_view yields its full resource name in package:id/name form in
    // the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
