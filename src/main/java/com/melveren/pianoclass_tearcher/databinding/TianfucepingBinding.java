/*
 * Builds and holds a single WebView from R.layout.tianfuceping inside a RelativeLayout root.
 * inflate creates and optionally attaches the tree, then bind finds the web view and builds the
 * binding. bind throws a NullPointerException naming the ID if the web view is missing.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class TianfucepingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView webView;

  private TianfucepingBinding(@NonNull RelativeLayout rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TianfucepingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TianfucepingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params; attaching is the explicit addView, which requires
    // a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.tianfuceping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TianfucepingBinding bind(@NonNull View rootView) {
    // Leaves the block if the view is missing and reports its ID.
    missingId: {
      // The ID constant comes from com.umeng.R, not the app's R. The layout's web view must carry
      // that same ID value, and the error message below uses it too.
      WebView webView = rootView.findViewById(com.umeng.R.id.webView);
          if (webView == null) { break missingId;}

      // The cast follows the lookup, so a root that is not a RelativeLayout throws
      // ClassCastException only after the web view has been found.
      return new TianfucepingBinding((RelativeLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(com.umeng.R.id.webView);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
