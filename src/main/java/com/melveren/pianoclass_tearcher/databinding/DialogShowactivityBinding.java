/*
 * Exposes the dialog_showactivity layout's check box, three buttons, an image and a plain view as
 * fields, with a RelativeLayout as the root. The two inflate methods build the tree and delegate
 * to bind. bind checks the six ids in turn and returns an instance only when every one is present.
 * A missing id throws a NullPointerException that names it, and a root of another layout class
 * throws at the cast, so every field of a returned binding is non-null.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class DialogShowactivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checked;

  @NonNull
  public final Button connect;

  @NonNull
  public final View fgx;

  @NonNull
  public final Button noconnect;

  @NonNull
  public final Button startrecord;

  @NonNull
  public final ImageView ystx;

  /**
   * Only bind calls this, after every child has been found.
   */
  private DialogShowactivityBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checked,
      @NonNull Button connect, @NonNull View fgx, @NonNull Button noconnect,
      @NonNull Button startrecord, @NonNull ImageView ystx) {
    this.rootView = rootView;
    this.checked = checked;
    this.connect = connect;
    this.fgx = fgx;
    this.noconnect = noconnect;
    this.startrecord = startrecord;
    this.ystx = ystx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_showactivity, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowactivityBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // The lookup order is checked, connect, fgx, noconnect, startrecord, ystx; the first absent
      // id ends the search.
      id = R.id.checked;
      CheckBox checked = rootView.findViewById(id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.connect;
      Button connect = rootView.findViewById(id);
      if (connect == null) {
        break missingId;
      }

      id = R.id.fgx;
      // fgx is typed as a plain View, so only its presence is checked.
      View fgx = rootView.findViewById(id);
      if (fgx == null) {
        break missingId;
      }

      id = R.id.noconnect;
      Button noconnect = rootView.findViewById(id);
      if (noconnect == null) {
        break missingId;
      }

      id = R.id.startrecord;
      Button startrecord = rootView.findViewById(id);
      if (startrecord == null) {
        break missingId;
      }

      id = R.id.ystx;
      ImageView ystx = rootView.findViewById(id);
      if (ystx == null) {
        break missingId;
      }

      // Throws ClassCastException here if the layout root is not a RelativeLayout.
      return new DialogShowactivityBinding((RelativeLayout) rootView, checked, connect, fgx,
          noconnect, startrecord, ystx);
    }
    // Resolves the stored id to a resource name for the message, e.g. startrecord's id name if
    // that is the first lookup to return null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
