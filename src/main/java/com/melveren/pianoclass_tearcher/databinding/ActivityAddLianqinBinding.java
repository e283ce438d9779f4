/*
 * Keeps typed references to the four required child views of activity_add_lianqin and its
 * LinearLayout root. Either inflate overload builds the layout detached and passes the root to
 * bind. bind looks up content, fl_kejian, list and tv_name in that order and stops at the first
 * one that is missing, throwing an exception that names it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class ActivityAddLianqinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FrameLayout flKejian;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView tvName;

  private ActivityAddLianqinBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout content, @NonNull FrameLayout flKejian,
      @NonNull RecyclerView list, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.content = content;
    this.flKejian = flKejian;
    this.list = list;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddLianqinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddLianqinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so bind sees the finished root first; attachToParent true then
    // requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_lianqin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddLianqinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A labeled block gives all four checks one shared failure path, and id always holds the
    // lookup that just failed. For example, if content and fl_kejian are found but list is not,
    // the message names list.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.fl_kejian;
      FrameLayout flKejian = rootView.findViewById(R.id.fl_kejian);
      if (flKejian == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(R.id.list);
      if (list == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // Casting the root assumes activity_add_lianqin has a LinearLayout at its top; another root
      // type throws ClassCastException.
      return new ActivityAddLianqinBinding((LinearLayout) rootView, content, flKejian, list,
          tvName);
    }
    // The numeric id is turned back into its full resource name so the exception says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
