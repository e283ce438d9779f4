/*
 * Binds the item_timerang_select layout, a RelativeLayout root holding the views hasdatatip, line
 * and timetile. Inflation goes through inflate, and bind resolves those three IDs in that order.
 * bind returns a binding with every field non-null or throws NullPointerException that names the
 * first ID it could not find.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class ItemTimerangSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hasdatatip;

  /**
   * Plain View, so any widget class under the ID line passes bind's lookup without a cast failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView timetile;

  private ItemTimerangSelectBinding(@NonNull RelativeLayout rootView, @NonNull TextView hasdatatip,
      @NonNull View line, @NonNull TextView timetile) {
    this.rootView = rootView;
    this.hasdatatip = hasdatatip;
    this.line = line;
    this.timetile = timetile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimerangSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller adds the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimerangSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_timerang_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimerangSelectBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its ID for the error.
    int id;
    missingId: {
      id = R.id.hasdatatip;
      TextView hasdatatip = rootView.findViewById(id);
      if (hasdatatip == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.timetile;
      TextView timetile = rootView.findViewById(id);
      if (timetile == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type passes all lookups but fails here
      // with ClassCastException.
      return new ItemTimerangSelectBinding((RelativeLayout) rootView, hasdatatip, line, timetile);
    }
    // getResourceName renders the numeric ID as its resource name, so a missing timetile reports a
    // name ending in id/timetile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
