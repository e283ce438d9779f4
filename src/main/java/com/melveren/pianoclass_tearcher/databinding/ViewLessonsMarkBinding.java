/*
 * Typed holder for view_lessons_mark, a LinearLayout root around one RecyclerView, rvMark. inflate
 * and bind both produce an instance only once rv_mark is found under the root.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class ViewLessonsMarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMark;

  private ViewLessonsMarkBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvMark) {
    this.rootView = rootView;
    this.rvMark = rvMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLessonsMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets default layout parameters and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLessonsMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_lessons_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLessonsMarkBinding bind(@NonNull View rootView) {
    // With a single lookup, the labelled block still gives the failure one exit: break leaves id
    // set to rv_mark and falls through to the throw.
    int id;
    missingId: {
      id = R.id.rv_mark;
      RecyclerView rvMark = rootView.findViewById(id);
      if (rvMark == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout; the cast throws otherwise.
      return new ViewLessonsMarkBinding((LinearLayout) rootView, rvMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
