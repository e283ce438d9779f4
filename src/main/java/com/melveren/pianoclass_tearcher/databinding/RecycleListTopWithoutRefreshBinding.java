/*
 * Binds recycle_list_top_without_refresh, a layout with a LinearLayout root and one required
 * WrapRecyclerView child with id recyclelist. Every inflate path goes through bind. bind looks up
 * that one child and either wraps it with the root in an immutable binding or throws with the id's
 * resource name.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.view.WrapRecyclerView;

public final class RecycleListTopWithoutRefreshBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WrapRecyclerView recyclelist;

  private RecycleListTopWithoutRefreshBinding(@NonNull LinearLayout rootView,
      @NonNull WrapRecyclerView recyclelist) {
    this.rootView = rootView;
    this.recyclelist = recyclelist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleListTopWithoutRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so placing getRoot into a container is left
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleListTopWithoutRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; the returned view is always the layout's own
    // root, which bind then inspects.
    View root = inflater.inflate(R.layout.recycle_list_top_without_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleListTopWithoutRefreshBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // If recyclelist is absent, the block breaks out before the constructor and the code below
    // turns its id into the error message.
    missingId: {
      id = R.id.recyclelist;
      WrapRecyclerView recyclelist = rootView.findViewById(id);
      if (recyclelist == null) {
        break missingId;
      }

      // The binding holds the root and the list; getRoot later returns this same LinearLayout.
      return new RecycleListTopWithoutRefreshBinding((LinearLayout) rootView, recyclelist);
    }
    // The message carries the full resource name, for example one ending in id/recyclelist, which
    // locates the missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
