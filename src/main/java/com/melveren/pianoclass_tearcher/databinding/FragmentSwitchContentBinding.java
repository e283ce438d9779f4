/*
 * Wraps the fragment_switch_content layout, whose root view is itself a ProgressContent, and gives
 * typed access to that root and to its RecyclerView. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks up the one child by id and throws a NullPointerException
 * naming it when it is absent.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.commonlib.ProgressContent;
import com.melveren.pianoclass_tearcher.R;

public final class FragmentSwitchContentBinding implements ViewBinding {
  @NonNull
  private final ProgressContent rootView;

  /**
   * Holds the same object as rootView, because bind fills both from one cast of the root, so the
   * layout's root serves as the progress container.
   */
  @NonNull
  public final ProgressContent progress;

  @NonNull
  public final RecyclerView rvContent;

  private FragmentSwitchContentBinding(@NonNull ProgressContent rootView,
      @NonNull ProgressContent progress, @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.progress = progress;
    this.rvContent = rvContent;
  }

  @Override
  @NonNull
  public ProgressContent getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwitchContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwitchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is never attached here, so bind always receives the
    // layout's own root; parent must be non-null whenever attachToParent is true, or addView below
    // throws.
    View root = inflater.inflate(R.layout.fragment_switch_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwitchContentBinding bind(@NonNull View rootView) {
    // A root that is not a ProgressContent throws ClassCastException before any child is looked
    // up.
    ProgressContent progress = (ProgressContent) rootView;

    RecyclerView rvContent = rootView.findViewById(R.id.rv_content);
    if (rvContent == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rv_content);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentSwitchContentBinding((ProgressContent) rootView, progress, rvContent);
  }
}
