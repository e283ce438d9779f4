/*
 * Binds the activity_evaluation_webview layout: a ConstraintLayout root with an ImageView, a
 * ToolbarView, a ProgressBar and a WebView. inflate builds the tree and passes it to bind. bind
 * resolves the four children in order and returns the holder only if all are present. Otherwise it
 * throws a NullPointerException carrying the resource name of the first missing id.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.view.toolbar.ToolbarView;

public final class ActivityEvaluationWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShare;

  /**
   * Must be a ToolbarView or a subclass of it; any other view under mToolbar fails at assignment
   * in bind with a ClassCastException.
   */
  @NonNull
  public final ToolbarView mToolbar;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A platform WebView; its id is not in this app's R class (see the lookup in bind).
   */
  @NonNull
  public final WebView webView;

  private ActivityEvaluationWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivShare, @NonNull ToolbarView mToolbar, @NonNull ProgressBar progressBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivShare = ivShare;
    this.mToolbar = mToolbar;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluationWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluationWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent fixed at false; the optional addView below does the attaching
    // and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.activity_evaluation_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluationWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.mToolbar;
      ToolbarView mToolbar = rootView.findViewById(id);
      if (mToolbar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // This id is taken from another module's R class, so the layout must use that same id for
      // the WebView to be found.
      id = com.umeng.R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Built only after all four lookups succeed; the root must be a ConstraintLayout for the
      // cast.
      return new ActivityEvaluationWebviewBinding((ConstraintLayout) rootView, ivShare, mToolbar,
          progressBar, webView);
    }
    // Reports the failing id by name, such as progressBar, instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
