/*
 * Holds typed references to the activity_html2 layout: a RelativeLayout root containing a back
 * ImageView and a WebView. The inflate overloads produce the tree and pass its root to bind, which
 * looks up both ids, throws for the first one that is absent and otherwise returns the instance.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class ActivityHtml2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final WebView wvJianjie;

  private ActivityHtml2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull WebView wvJianjie) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.wvJianjie = wvJianjie;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHtml2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHtml2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_html2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHtml2Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Only two lookups run: if iv_back is missing the exception names it and wv_jianjie is never
    // checked, while if only wv_jianjie is missing that id is reported.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.wv_jianjie;
      WebView wvJianjie = (WebView) rootView.findViewById(id);
      if (wvJianjie == null) {
        break missingId;
      }

      // Unlike most layouts here, the root is cast to RelativeLayout, which matches the return
      // type of getRoot.
      return new ActivityHtml2Binding((RelativeLayout) rootView, ivBack, wvJianjie);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
