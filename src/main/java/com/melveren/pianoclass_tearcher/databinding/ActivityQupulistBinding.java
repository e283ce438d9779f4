/*
 * Binds the activity_qupulist layout: a LinearLayout root containing a SwipeRefreshLayout and a
 * WrapRecyclerView from the app's view package. bind needs both views and throws a
 * NullPointerException naming the first missing id. The inflate overloads just inflate the layout
 * and delegate to bind.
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

public final class ActivityQupulistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * If the view under recyclelist is not a WrapRecyclerView, the typed findViewById assignment in
   * bind throws ClassCastException instead of returning null.
   */
  @NonNull
  public final WrapRecyclerView recyclelist;

  @NonNull
  public final SwipeRefreshLayout swipeList;

  private ActivityQupulistBinding(@NonNull LinearLayout rootView,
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
  public static ActivityQupulistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQupulistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand keeps root as the layout's own LinearLayout; inflate with attachToRoot
    // true would return parent and break the cast in bind.
    View root = inflater.inflate(R.layout.activity_qupulist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQupulistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.recyclelist;
      WrapRecyclerView recyclelist = rootView.findViewById(id);
      if (recyclelist == null) {
        break missingId;
      }

      id = R.id.swipe_list;
      SwipeRefreshLayout swipeList = rootView.findViewById(id);
      if (swipeList == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; otherwise a
      // ClassCastException is thrown.
      return new ActivityQupulistBinding((LinearLayout) rootView, recyclelist, swipeList);
    }
    // Example: if recyclelist is found but swipe_list is not, id equals R.id.swipe_list, and its
    // full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
