/*
 * Wraps the inflated notes layout, whose root is a LinearLayout, and exposes only that root, since
 * no child views are held. inflate always inflates without attaching, adds the root to the parent
 * itself when asked, and then hands it to bind.
 */
package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.feature_course.R;

/**
 * A view binding for {@code fragment_definition_of_notes.xml} that statically references all views by ID.
 */
public final class FragmentDefinitionOfNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentDefinitionOfNotesBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDefinitionOfNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDefinitionOfNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_definition_of_notes, parent, false);
    // Passing true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDefinitionOfNotesBinding bind(@NonNull View rootView) {
    // The explicit check gives a clear message instead of a failure later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new FragmentDefinitionOfNotesBinding((LinearLayout) rootView);
  }
}
