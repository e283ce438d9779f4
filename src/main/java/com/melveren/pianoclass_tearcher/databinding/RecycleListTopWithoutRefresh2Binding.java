/*
 * Binds recycle_list_top_without_refresh2, whose LinearLayout root must contain one required
 * child, a WrapRecyclerView with id recyclelist. Inflating and binding an existing view both end
 * in bind. bind either returns a binding holding that list and the root or throws naming the
 * missing id.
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

public final class RecycleListTopWithoutRefresh2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WrapRecyclerView recyclelist;

  private RecycleListTopWithoutRefresh2Binding(@NonNull LinearLayout rootView,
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
  public static RecycleListTopWithoutRefresh2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is neither attached nor given container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleListTopWithoutRefresh2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; with attachToParent true, parent must be non-null for
    // the addView call below.
    View root = inflater.inflate(R.layout.recycle_list_top_without_refresh2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleListTopWithoutRefresh2Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Only one id is checked, so the label's break can only ever report recyclelist.
    missingId: {
      id = R.id.recyclelist;
      WrapRecyclerView recyclelist = rootView.findViewById(id);
      if (recyclelist == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout at the layout's top level, or a ClassCastException is
      // thrown here.
      return new RecycleListTopWithoutRefresh2Binding((LinearLayout) rootView, recyclelist);
    }
    // getResourceName gives the id's full resource name for the message. The error is a
    // NullPointerException, not a resources exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
