/*
 * Wraps the activity_music_content layout, whose only bound view is the WebView wvJianjie. inflate
 * creates the layout, and bind checks that the WebView exists before it builds the binding.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class ActivityMusicContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView wvJianjie;

  private ActivityMusicContentBinding(@NonNull LinearLayout rootView, @NonNull WebView wvJianjie) {
    this.rootView = rootView;
    this.wvJianjie = wvJianjie;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters and the attaching happens below; a true
    // flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_music_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicContentBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id.
    int id;
    missingId: {
      id = R.id.wv_jianjie;
      WebView wvJianjie = rootView.findViewById(id);
      if (wvJianjie == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a root of any other type fails this cast with
      // ClassCastException.
      return new ActivityMusicContentBinding((LinearLayout) rootView, wvJianjie);
    }
    // There is only one lookup, so id here is always R.id.wv_jianjie.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
