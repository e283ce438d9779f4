/*
 * Binds the fragment_multi_image layout. inflate builds the tree and passes its root to bind,
 * which finds five child views by id in a fixed order and wraps them with the root, or throws a
 * NullPointerException naming the first id with no view.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class FragmentMultiImageBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts its argument to RelativeLayout, so a layout with another
   * root class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button categoryBtn;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final GridView grid;

  @NonNull
  public final Button preview;

  @NonNull
  public final TextView timelineArea;

  private FragmentMultiImageBinding(@NonNull RelativeLayout rootView, @NonNull Button categoryBtn,
      @NonNull RelativeLayout footer, @NonNull GridView grid, @NonNull Button preview,
      @NonNull TextView timelineArea) {
    this.rootView = rootView;
    this.categoryBtn = categoryBtn;
    this.footer = footer;
    this.grid = grid;
    this.preview = preview;
    this.timelineArea = timelineArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultiImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent supplies layout params, and addView below attaches
    // the root, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_multi_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. If grid is absent, preview and timeline_area are never
    // searched, and id holds R.id.grid when the block exits.
    missingId: {
      id = R.id.category_btn;
      Button categoryBtn = rootView.findViewById(id);
      if (categoryBtn == null) {
        break missingId;
      }

      id = R.id.footer;
      RelativeLayout footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.grid;
      GridView grid = rootView.findViewById(id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.preview;
      Button preview = rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.timeline_area;
      TextView timelineArea = rootView.findViewById(id);
      if (timelineArea == null) {
        break missingId;
      }

      return new FragmentMultiImageBinding((RelativeLayout) rootView, categoryBtn, footer, grid,
          preview, timelineArea);
    }
    // id is the last one tried, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
