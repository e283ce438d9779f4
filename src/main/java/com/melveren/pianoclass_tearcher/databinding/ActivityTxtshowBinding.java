/*
 * Binds the activity_txtshow layout, whose root must be a LinearLayout, to its single required
 * child, a TxtReaderView from the reader library. inflate builds the tree, and bind looks up that
 * child and throws a NullPointerException naming its id if it is absent.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bifan.txtreaderlib.main.TxtReaderView;
import com.melveren.pianoclass_tearcher.R;

public final class ActivityTxtshowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TxtReaderView activityHwtxtplayReaderView;

  private ActivityTxtshowBinding(@NonNull LinearLayout rootView,
      @NonNull TxtReaderView activityHwtxtplayReaderView) {
    this.rootView = rootView;
    this.activityHwtxtplayReaderView = activityHwtxtplayReaderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTxtshowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and adds the root itself, so bind gets the layout root. parent must be
   * non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityTxtshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_txtshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTxtshowBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, breaks out with its id.
    int id;
    missingId: {
      id = R.id.activity_hwtxtplay_readerView;
      TxtReaderView activityHwtxtplayReaderView = rootView.findViewById(id);
      if (activityHwtxtplayReaderView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, the type that
      // getRoot returns.
      return new ActivityTxtshowBinding((LinearLayout) rootView, activityHwtxtplayReaderView);
    }
    // Reached only when activity_hwtxtplay_readerView is missing, so the message always names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
