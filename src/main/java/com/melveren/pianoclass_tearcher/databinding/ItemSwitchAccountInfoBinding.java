/*
 * Exposes the five child views of the item_switch_account_info layout as final fields under a
 * LinearLayout root. Callers either inflate the layout through one of the inflate overloads or
 * pass an already inflated view to bind directly. bind checks iv_head, iv_selected, tv_active,
 * tv_name and tv_organization in order and constructs the object only after all five are found.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alexvasilkov.gestures.commons.circle.CircleImageView;
import com.melveren.pianoclass_tearcher.R;

public final class ItemSwitchAccountInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind stores the view under iv_head as this CircleImageView type, so the layout must use that
   * class there or the assignment throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvActive;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrganization;

  /**
   * Private; bind is the one path that creates instances, and it passes only views it has checked
   * for null.
   */
  private ItemSwitchAccountInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivHead, @NonNull ImageView ivSelected, @NonNull TextView tvActive,
      @NonNull TextView tvName, @NonNull TextView tvOrganization) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivSelected = ivSelected;
    this.tvActive = tvActive;
    this.tvName = tvName;
    this.tvOrganization = tvOrganization;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when non-null, lets the inflater build LayoutParams of the right kind for the root,
    // while attachToRoot false keeps the return value the root itself.
    View root = inflater.inflate(R.layout.item_switch_account_info, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchAccountInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its ID for the error.
    int id;
    missingId: {
      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_active;
      TextView tvActive = rootView.findViewById(id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_organization;
      TextView tvOrganization = rootView.findViewById(id);
      if (tvOrganization == null) {
        break missingId;
      }

      // All five lookups succeeded; the cast needs the root to be a LinearLayout.
      return new ItemSwitchAccountInfoBinding((LinearLayout) rootView, ivHead, ivSelected, tvActive,
          tvName, tvOrganization);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
