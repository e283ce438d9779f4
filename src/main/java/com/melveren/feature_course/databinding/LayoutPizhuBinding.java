/*
 * View binding for layout_pizhu that finds its three views by id once and keeps them as final
 * fields. inflate builds the view tree and hands its root to bind. bind looks up each id in order
 * and either returns a binding or throws, naming the first id it could not find. There are no
 * variables or rebinds, so callers update the views directly.
 */
package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.melveren.feature_course.R;

/**
 * A view binding for {@code layout_pizhu.xml} (the teacher's marked-up score pages) that statically
 * references all views by ID.
 */
public final class LayoutPizhuBinding implements ViewBinding {
  /**
   * The RelativeLayout the binding was made from, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlNote2;

  @NonNull
  public final TextView tvQupuCount;

  @NonNull
  public final ViewPager vpQupu;

  private LayoutPizhuBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlNote2,
      @NonNull TextView tvQupuCount, @NonNull ViewPager vpQupu) {
    this.rootView = rootView;
    this.rlNote2 = rlNote2;
    this.tvQupuCount = tvQupuCount;
    this.vpQupu = vpQupu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPizhuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPizhuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout params; the view is added below
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_pizhu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the tree, so a layout missing any of the ids fails here rather than later.
    return bind(root);
  }

  @NonNull
  public static LayoutPizhuBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each missing view breaks out with id set to that view's id, so the error
    // names the first one absent.
    missingId: {
      id = R.id.rl_note2;
      RelativeLayout rlNote2 = (RelativeLayout) rootView.findViewById(id);
      if (rlNote2 == null) {
        break missingId;
      }

      id = R.id.tv_qupu_count;
      TextView tvQupuCount = (TextView) rootView.findViewById(id);
      if (tvQupuCount == null) {
        break missingId;
      }

      id = R.id.vp_qupu;
      ViewPager vpQupu = (ViewPager) rootView.findViewById(id);
      if (vpQupu == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type fails with
      // ClassCastException.
      return new LayoutPizhuBinding((RelativeLayout) rootView, rlNote2, tvQupuCount, vpQupu);
    }
    // Resolves the int id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
