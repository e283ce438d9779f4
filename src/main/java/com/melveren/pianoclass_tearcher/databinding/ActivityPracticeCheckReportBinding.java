/*
 * Binds the activity_practice_check_report layout: a FrameLayout root with an ImageView, three
 * TextViews, a plain View and a WebView. bind looks the children up in order and throws a
 * NullPointerException naming the first absent id. Otherwise it passes the cast root to the
 * constructor twice: once as the private rootLayout returned by getRoot, and once as the public
 * rootView field.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class ActivityPracticeCheckReportBinding implements ViewBinding {
  /**
   * rootLayout and the public rootView field hold the same FrameLayout object, so a change made
   * through either one affects the same view.
   */
  @NonNull
  private final FrameLayout rootLayout;

  @NonNull
  public final ImageView ivBack;

  /**
   * Not a separate child view: bind fills it with the root itself, the same object that getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final View viewFenge;

  @NonNull
  public final WebView webView;

  /**
   * The first and third parameters receive the same object from bind. The order of the three
   * TextView parameters must match the call in bind, since swapping them would still compile.
   */
  private ActivityPracticeCheckReportBinding(@NonNull FrameLayout rootLayout,
      @NonNull ImageView ivBack, @NonNull FrameLayout rootView, @NonNull TextView tvHelp,
      @NonNull TextView tvScore, @NonNull TextView tvSelect, @NonNull View viewFenge,
      @NonNull WebView webView) {
    this.rootLayout = rootLayout;
    this.ivBack = ivBack;
    this.rootView = rootView;
    this.tvHelp = tvHelp;
    this.tvScore = tvScore;
    this.tvSelect = tvSelect;
    this.viewFenge = viewFenge;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPracticeCheckReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPracticeCheckReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_practice_check_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPracticeCheckReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a FrameLayout throws
      // ClassCastException after iv_back is found but before tv_help is searched for.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.tv_help;
      TextView tvHelp = rootView.findViewById(R.id.tv_help);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(R.id.tv_score);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = rootView.findViewById(R.id.tv_select);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.view_fenge;
      // Declared as a plain View, so any view class under view_fenge passes.
      View viewFenge = rootView.findViewById(R.id.view_fenge);
      if (viewFenge == null) {
        break missingId;
      }

      // The WebView id constant comes from com.umeng.R rather than this app's R. The layout's
      // element must carry the id that resolves to that same constant for findViewById to match
      // it, and a failure reports whatever name getResourceName returns for it.
      id = com.umeng.R.id.webView;
      WebView webView = rootView.findViewById(com.umeng.R.id.webView);
      if (webView == null) {
        break missingId;
      }

      // rootFrame fills both the rootLayout and rootView parameters.
      return new ActivityPracticeCheckReportBinding(rootFrame, ivBack, rootFrame,
          tvHelp, tvScore, tvSelect, viewFenge, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
