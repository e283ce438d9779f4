/*
 * Typed holder for view_lesson_step: an operation Button and two TextViews for a step's name and
 * number, inside a ConstraintLayout root. Both inflate forms end in bind. bind resolves
 * bt_operation, tv_step_name and tv_step_num in that order, and throws, naming the first absent
 * id, before any binding object exists.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class ViewLessonStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btOperation;

  @NonNull
  public final TextView tvStepName;

  @NonNull
  public final TextView tvStepNum;

  private ViewLessonStepBinding(@NonNull ConstraintLayout rootView, @NonNull Button btOperation,
      @NonNull TextView tvStepName, @NonNull TextView tvStepNum) {
    this.rootView = rootView;
    this.btOperation = btOperation;
    this.tvStepName = tvStepName;
    this.tvStepNum = tvStepNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLessonStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLessonStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so layout parameters come from the parent, and the
    // add happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_lesson_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLessonStepBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_operation;
      Button btOperation = rootView.findViewById(id);
      if (btOperation == null) {
        break missingId;
      }

      id = R.id.tv_step_name;
      TextView tvStepName = rootView.findViewById(id);
      if (tvStepName == null) {
        break missingId;
      }

      id = R.id.tv_step_num;
      TextView tvStepNum = rootView.findViewById(id);
      if (tvStepNum == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast throws ClassCastException for any other root
      // type, after all three child lookups have already passed.
      return new ViewLessonStepBinding((ConstraintLayout) rootView, btOperation, tvStepName,
          tvStepNum);
    }
    // This is resolved only on the break path, where id is the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
