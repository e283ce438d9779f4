/*
 * Binds the activity_play_midi layout, which exposes no child views, only its RelativeLayout root.
 * Both inflate overloads end in bind, which checks the root for null and casts it.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class ActivityPlayMidiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityPlayMidiBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayMidiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayMidiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_play_midi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayMidiBinding bind(@NonNull View rootView) {
    // No child is looked up, so the only checks are this explicit null test and the cast. A null
    // root fails here with the message rootView rather than at some later use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than RelativeLayout or one of its subclasses throws
    // ClassCastException.
    return new ActivityPlayMidiBinding((RelativeLayout) rootView);
  }
}
