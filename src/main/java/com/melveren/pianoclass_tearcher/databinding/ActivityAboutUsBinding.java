/*
 * Holds direct references to the views of the activity_about_us layout so callers do not repeat
 * lookups. inflate builds the layout and passes its root to bind. bind finds each required child
 * by id in a fixed order, then either returns a fully populated binding or throws with the name of
 * the first missing view. The rl_top id comes from the common library's R class, not from this
 * module's.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView absTitle;

  @NonNull
  public final TextView icpDetailinfo;

  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ImageView slogen;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityAboutUsBinding(@NonNull RelativeLayout rootView, @NonNull TextView absTitle,
      @NonNull TextView icpDetailinfo, @NonNull RelativeLayout llBack,
      @NonNull RelativeLayout rlTop, @NonNull ImageView slogen, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.absTitle = absTitle;
    this.icpDetailinfo = icpDetailinfo;
    this.llBack = llBack;
    this.rlTop = rlTop;
    this.slogen = slogen;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false even when attaching is requested, so bind always runs on
    // the root before it is added; a given parent only supplies layout params. Passing
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores id before its lookup, so a break leaves id pointing at the view that was
    // missing. For example, if ll_back is absent, abs_title and icp_detailinfo succeed and the
    // message names ll_back.
    missingId: {
      id = R.id.abs_title;
      TextView absTitle = rootView.findViewById(R.id.abs_title);
      if (absTitle == null) {
        break missingId;
      }

      id = R.id.icp_detailinfo;
      TextView icpDetailinfo = rootView.findViewById(R.id.icp_detailinfo);
      if (icpDetailinfo == null) {
        break missingId;
      }

      id = R.id.ll_back;
      RelativeLayout llBack = rootView.findViewById(R.id.ll_back);
      if (llBack == null) {
        break missingId;
      }

      // This id comes from commonlib's R class, so the layout must use that library's rl_top id.
      id = com.example.commonlib.R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(com.example.commonlib.R.id.rl_top);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.slogen;
      ImageView slogen = rootView.findViewById(R.id.slogen);
      if (slogen == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(R.id.toolbar_title);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAboutUsBinding((RelativeLayout) rootView, absTitle, icpDetailinfo, llBack,
          rlTop, slogen, toolbarTitle);
    }
    // getResourceName gives the full package:type/name form of the id, which the message then
    // includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
