/*
 * Wraps the item_talent layout, a ConstraintLayout root with the three text views tvMultiple,
 * tvSingle and tvTalentName, in a binding object. inflate produces the view tree and bind resolves
 * the three IDs in order. bind constructs the binding only when none is missing and otherwise
 * throws NullPointerException naming the first missing ID.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class ItemTalentBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to it; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMultiple;

  @NonNull
  public final TextView tvSingle;

  @NonNull
  public final TextView tvTalentName;

  private ItemTalentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvMultiple,
      @NonNull TextView tvSingle, @NonNull TextView tvTalentName) {
    this.rootView = rootView;
    this.tvMultiple = tvMultiple;
    this.tvSingle = tvSingle;
    this.tvTalentName = tvTalentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with no parent and no attachment; the result still has to be added to
    // a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_talent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its ID for the error.
    int id;
    missingId: {
      // Order here is tvMultiple, tvSingle, tvTalentName; if tvMultiple and tvSingle are both
      // absent, only tvMultiple is reported.
      id = R.id.tvMultiple;
      TextView tvMultiple = rootView.findViewById(id);
      if (tvMultiple == null) {
        break missingId;
      }

      id = R.id.tvSingle;
      TextView tvSingle = rootView.findViewById(id);
      if (tvSingle == null) {
        break missingId;
      }

      id = R.id.tvTalentName;
      TextView tvTalentName = rootView.findViewById(id);
      if (tvTalentName == null) {
        break missingId;
      }

      return new ItemTalentBinding((ConstraintLayout) rootView, tvMultiple, tvSingle, tvTalentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
