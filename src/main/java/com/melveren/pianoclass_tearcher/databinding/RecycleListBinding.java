/*
 * Gives typed access to the recycle_list layout's WrapRecyclerView and SwipeRefreshLayout under a
 * LinearLayout root. Callers either use an inflate method or bind an existing view; both paths
 * check the two ids. The result is a binding with final fields, or an exception naming the absent
 * id.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.view.WrapRecyclerView;

public final class RecycleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WrapRecyclerView recyclelist;

  @NonNull
  public final SwipeRefreshLayout swipeList;

  private RecycleListBinding(@NonNull LinearLayout rootView,
      @NonNull WrapRecyclerView recyclelist, @NonNull SwipeRefreshLayout swipeList) {
    this.rootView = rootView;
    this.recyclelist = recyclelist;
    this.swipeList = swipeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so nothing is added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater size the root for that parent type while
    // bind still receives the layout's own root.
    View root = inflater.inflate(R.layout.recycle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.recyclelist;
      // The assignment casts findViewById's result to WrapRecyclerView. If the view with this id
      // is some other class, a ClassCastException is thrown instead of the missing-view error.
      WrapRecyclerView recyclelist = rootView.findViewById(id);
      if (recyclelist == null) {
        break missingId;
      }

      id = R.id.swipe_list;
      SwipeRefreshLayout swipeList = rootView.findViewById(id);
      if (swipeList == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast requires the layout's top element to be a
      // LinearLayout.
      return new RecycleListBinding((LinearLayout) rootView, recyclelist, swipeList);
    }
    // For example, if recyclelist is found but swipe_list is not, id still holds swipe_list's id
    // and the message ends in id/swipe_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
