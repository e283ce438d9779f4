/*
 * Wraps the inflated add-sheet list item, whose LinearLayout root is the only view exposed.
 * inflate inflates detached, attaches to the parent when asked, and calls bind, which casts the
 * root without any ID lookup.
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
 * A view binding for {@code item_ai_offline_main_add_sheet.xml} that statically references all views by ID.
 */
public final class ItemAiOfflineMainAddSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so listeners set on it apply to the whole item.
   */
  @NonNull
  public final LinearLayout rlAddQupu;

  private ItemAiOfflineMainAddSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rlAddQupu) {
    this.rootView = rootView;
    this.rlAddQupu = rlAddQupu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiOfflineMainAddSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiOfflineMainAddSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_ai_offline_main_add_sheet, parent, false);
    // true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiOfflineMainAddSheetBinding bind(@NonNull View rootView) {
    // A null root fails here with a clear message before either cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is rl_add_qupu
    LinearLayout rlAddQupu = (LinearLayout) rootView;

    // Both constructor arguments are the same view, so getRoot() and rlAddQupu return one object.
    return new ItemAiOfflineMainAddSheetBinding((LinearLayout) rootView, rlAddQupu);
  }
}
