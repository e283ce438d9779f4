/*
 * Binds the activity_qupu_detail layout, a LinearLayout root holding a FrameLayout, a TextView and
 * a ViewPager found by id. bind requires all three views and throws with the resource name of the
 * first one missing. The inflate overloads only inflate the layout and pass its root to bind.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.melveren.pianoclass_tearcher.R;

public final class ActivityQupuDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContener;

  @NonNull
  public final TextView tvPages;

  @NonNull
  public final ViewPager viewPage;

  private ActivityQupuDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContener, @NonNull TextView tvPages, @NonNull ViewPager viewPage) {
    this.rootView = rootView;
    this.flContener = flContener;
    this.tvPages = tvPages;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQupuDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQupuDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand so that root stays the layout's own LinearLayout; passing
    // true here would return parent and break the cast in bind.
    View root = inflater.inflate(R.layout.activity_qupu_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQupuDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.fl_contener;
      FrameLayout flContener = rootView.findViewById(id);
      if (flContener == null) {
        break missingId;
      }

      id = R.id.tv_pages;
      TextView tvPages = rootView.findViewById(id);
      if (tvPages == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager viewPage = rootView.findViewById(id);
      if (viewPage == null) {
        break missingId;
      }

      // Casting rootView requires the layout's top element to be a LinearLayout; otherwise a
      // ClassCastException is thrown.
      return new ActivityQupuDetailBinding((LinearLayout) rootView, flContener, tvPages, viewPage);
    }
    // id still holds the id whose lookup returned null, for example R.id.tv_pages when only that
    // TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
