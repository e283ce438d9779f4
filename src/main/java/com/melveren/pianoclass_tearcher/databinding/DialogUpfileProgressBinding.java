/*
 * Wraps the dialog_upfile_progress layout, whose RelativeLayout root holds a ColorArcProgressBar
 * and a TextView named tips; inflate creates the tree, attaches it only on request and hands it to
 * bind, which checks both children before building the holder.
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
import com.melveren.pianoclass_tearcher.view.ColorArcProgressBar;

public final class DialogUpfileProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ColorArcProgressBar ivRecoder;

  @NonNull
  public final TextView tips;

  private DialogUpfileProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull ColorArcProgressBar ivRecoder, @NonNull TextView tips) {
    this.rootView = rootView;
    this.ivRecoder = ivRecoder;
    this.tips = tips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpfileProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpfileProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_upfile_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpfileProgressBinding bind(@NonNull View rootView) {
    int id;
    // iv_recoder is checked before tips, so if both are missing the exception names iv_recoder.
    missingId: {
      id = R.id.iv_recoder;
      ColorArcProgressBar ivRecoder = rootView.findViewById(id);
      if (ivRecoder == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      // The fields are final and set only here, so the holder keeps referring to the same views as
      // the inflated tree.
      return new DialogUpfileProgressBinding((RelativeLayout) rootView, ivRecoder, tips);
    }
    // Only reached through a break; getResourceName turns the numeric ID left in id into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
