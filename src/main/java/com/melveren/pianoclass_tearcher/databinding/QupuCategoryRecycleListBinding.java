/*
 * Wraps the qupu_category_recycle_list layout, whose LinearLayout root holds a RecyclerView, a
 * SwipeRefreshLayout and a ViewPager2. inflate creates the views and bind collects the three
 * children by id, so callers use typed fields instead of casting findViewById results. A binding
 * is produced only when every child exists; otherwise bind throws with the missing view's resource
 * name.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melveren.pianoclass_tearcher.R;

public final class QupuCategoryRecycleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final SwipeRefreshLayout swipeList;

  @NonNull
  public final ViewPager2 vpContent;

  private QupuCategoryRecycleListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCategory, @NonNull SwipeRefreshLayout swipeList,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.rvCategory = rvCategory;
    this.swipeList = swipeList;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QupuCategoryRecycleListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QupuCategoryRecycleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qupu_category_recycle_list, parent, false);
    // addView is called on parent directly, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QupuCategoryRecycleListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The labeled block is the single exit for every failed lookup. Each break skips the
    // constructor and lands on the throw, with id still set to the view just searched for.
    missingId: {
      id = R.id.rv_category;
      RecyclerView rvCategory = rootView.findViewById(id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.swipe_list;
      SwipeRefreshLayout swipeList = rootView.findViewById(id);
      if (swipeList == null) {
        break missingId;
      }

      id = R.id.vp_content;
      // The ViewPager2 is only located here; no adapter or pages are set on it.
      ViewPager2 vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The three children are stored as found. The root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new QupuCategoryRecycleListBinding((LinearLayout) rootView, rvCategory, swipeList,
          vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
