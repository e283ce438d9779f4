/*
 * Holds typed references to the views of the activity_language layout: a title bar bound through
 * IncludeTitleBinding, plus three RelativeLayout rows, each paired by number with an ImageView.
 * Callers get an instance from inflate, which creates the layout, or from bind, which wraps a view
 * tree that already exists. Both paths end in bind, which checks every required id before the
 * constructor runs, so a constructed binding never holds a null view.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final IncludeTitleBinding includeTitle1;
  @NonNull
  public final ImageView ivLanguage1;
  @NonNull
  public final ImageView ivLanguage2;
  @NonNull
  public final ImageView ivLanguage3;
  @NonNull
  public final RelativeLayout rlLanguage1;
  @NonNull
  public final RelativeLayout rlLanguage2;
  @NonNull
  public final RelativeLayout rlLanguage3;
  private ActivityLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBinding includeTitle1,
      @NonNull ImageView ivLanguage1,
      @NonNull ImageView ivLanguage2,
      @NonNull ImageView ivLanguage3,
      @NonNull RelativeLayout rlLanguage1,
      @NonNull RelativeLayout rlLanguage2,
      @NonNull RelativeLayout rlLanguage3) {
    this.rootView = rootView;
    this.includeTitle1 = includeTitle1;
    this.ivLanguage1 = ivLanguage1;
    this.ivLanguage2 = ivLanguage2;
    this.ivLanguage3 = ivLanguage3;
    this.rlLanguage1 = rlLanguage1;
    this.rlLanguage2 = rlLanguage2;
    this.rlLanguage3 = rlLanguage3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds the
   * root itself when attachToParent is true. The one-argument form passes a null parent and false.
   */
  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // id always holds the id looked up last, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.include_title1;
      View includeTitle1 = rootView.findViewById(id);
      if (includeTitle1 == null) {
        break missingId;
      }
      // The included title is wrapped as its own binding, and IncludeTitleBinding.bind throws in
      // turn if iv_back or toolbar_title is absent inside it.
      IncludeTitleBinding binding_includeTitle1 = IncludeTitleBinding.bind(includeTitle1);

      id = R.id.iv_language1;
      ImageView ivLanguage1 = rootView.findViewById(id);
      if (ivLanguage1 == null) {
        break missingId;
      }

      id = R.id.iv_language2;
      ImageView ivLanguage2 = rootView.findViewById(id);
      if (ivLanguage2 == null) {
        break missingId;
      }

      id = R.id.iv_language3;
      ImageView ivLanguage3 = rootView.findViewById(id);
      if (ivLanguage3 == null) {
        break missingId;
      }

      id = R.id.rl_language1;
      RelativeLayout rlLanguage1 = rootView.findViewById(id);
      if (rlLanguage1 == null) {
        break missingId;
      }

      id = R.id.rl_language2;
      RelativeLayout rlLanguage2 = rootView.findViewById(id);
      if (rlLanguage2 == null) {
        break missingId;
      }

      id = R.id.rl_language3;
      RelativeLayout rlLanguage3 = rootView.findViewById(id);
      if (rlLanguage3 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityLanguageBinding((LinearLayout) rootView, binding_includeTitle1, ivLanguage1, ivLanguage2, ivLanguage3, rlLanguage1, rlLanguage2, rlLanguage3);
    }
    // This is reached only through a break. The resource name of the missing id, for example
    // "com.melveren.pianoclass_tearcher:id/rl_language2", goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
