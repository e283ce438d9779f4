/*
 * Builds and holds the seven TextViews front1 through front7 from R.layout.switchyinyuan. inflate
 * creates the tree, attaches it to a parent only on request, and then calls bind. bind looks up
 * the seven IDs in number order and throws a NullPointerException naming the first one that is
 * absent. The root LinearLayout is exposed only through getRoot().
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class SwitchyinyuanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView front1;

  @NonNull
  public final TextView front2;

  @NonNull
  public final TextView front3;

  @NonNull
  public final TextView front4;

  @NonNull
  public final TextView front5;

  @NonNull
  public final TextView front6;

  @NonNull
  public final TextView front7;

  /**
   * Private; bind guarantees all seven TextViews are non-null before calling it.
   */
  private SwitchyinyuanBinding(@NonNull LinearLayout rootView, @NonNull TextView front1,
      @NonNull TextView front2, @NonNull TextView front3, @NonNull TextView front4,
      @NonNull TextView front5, @NonNull TextView front6, @NonNull TextView front7) {
    this.rootView = rootView;
    this.front1 = front1;
    this.front2 = front2;
    this.front3 = front3;
    this.front4 = front4;
    this.front5 = front5;
    this.front6 = front6;
    this.front7 = front7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchyinyuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchyinyuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; addView below does it, so attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.switchyinyuan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwitchyinyuanBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // id tracks the current lookup, so a break leaves it naming the failing view. For example, if
    // only front4 is missing, front1 to front3 pass and the message reports front4.
    missingId: {
      id = R.id.front1;
      TextView front1 = rootView.findViewById(id);
      if (front1 == null) {
        break missingId;
      }

      id = R.id.front2;
      TextView front2 = rootView.findViewById(id);
      if (front2 == null) {
        break missingId;
      }

      id = R.id.front3;
      TextView front3 = rootView.findViewById(id);
      if (front3 == null) {
        break missingId;
      }

      id = R.id.front4;
      TextView front4 = rootView.findViewById(id);
      if (front4 == null) {
        break missingId;
      }

      id = R.id.front5;
      TextView front5 = rootView.findViewById(id);
      if (front5 == null) {
        break missingId;
      }

      id = R.id.front6;
      TextView front6 = rootView.findViewById(id);
      if (front6 == null) {
        break missingId;
      }

      id = R.id.front7;
      TextView front7 = rootView.findViewById(id);
      if (front7 == null) {
        break missingId;
      }

      // Unlike the other bindings, the root is cast only after all seven lookups succeed. So a
      // root that is not a LinearLayout throws ClassCastException only when every child exists,
      // and a missing child is reported first.
      return new SwitchyinyuanBinding((LinearLayout) rootView, front1, front2, front3, front4,
          front5, front6, front7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
