/*
 * Wraps the dialog_showactivityland layout, a RelativeLayout holding two buttons, a tips text view
 * and an image, with one public field per child. It shares the connect, noconnect and ystx fields
 * with DialogShowactivityBinding. It adds tips and has no checked, startrecord or fgx, so the two
 * bindings are not interchangeable. The inflate methods build the tree and defer to bind, which
 * resolves the four ids in order and throws naming the first missing one.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class DialogShowactivitylandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button connect;

  @NonNull
  public final Button noconnect;

  @NonNull
  public final TextView tips;

  @NonNull
  public final ImageView ystx;

  private DialogShowactivitylandBinding(@NonNull RelativeLayout rootView, @NonNull Button connect,
      @NonNull Button noconnect, @NonNull TextView tips, @NonNull ImageView ystx) {
    this.rootView = rootView;
    this.connect = connect;
    this.noconnect = noconnect;
    this.tips = tips;
    this.ystx = ystx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowactivitylandBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowactivitylandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_showactivityland, parent, false);
    // addView needs a non-null parent; a true attachToParent with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowactivitylandBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // connect, noconnect, tips and ystx are searched in that order; a missing one stops the
      // search there.
      id = R.id.connect;
      Button connect = rootView.findViewById(id);
      if (connect == null) {
        break missingId;
      }

      id = R.id.noconnect;
      Button noconnect = rootView.findViewById(id);
      if (noconnect == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.ystx;
      ImageView ystx = rootView.findViewById(id);
      if (ystx == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new DialogShowactivitylandBinding((RelativeLayout) rootView, connect, noconnect, tips,
          ystx);
    }
    // Reached only through a break, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
