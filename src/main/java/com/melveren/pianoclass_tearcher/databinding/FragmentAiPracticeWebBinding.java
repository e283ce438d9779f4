/*
 * Binds the fragment_ai_practice_web layout, a FrameLayout root with one WebView. inflate builds
 * the tree and hands it to bind. bind finds the WebView and stores the root twice, as the binding
 * root and as the public rootView field.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class FragmentAiPracticeWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final WebView webView;

  private FragmentAiPracticeWebBinding(@NonNull FrameLayout root,
      @NonNull FrameLayout rootView, @NonNull WebView webView) {
    this.root = root;
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAiPracticeWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiPracticeWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ai_practice_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiPracticeWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before the WebView lookup, so a root that is not a FrameLayout throws
      // ClassCastException even when the WebView exists.
      FrameLayout rootLayout = (FrameLayout) rootView;

      // This ID constant comes from com.umeng.R rather than the app's R class; findViewById
      // matches it by integer value within this root's tree.
      id = com.umeng.R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The same object is passed twice, so getRoot() and rootView refer to one FrameLayout.
      return new FragmentAiPracticeWebBinding(rootLayout, rootLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
