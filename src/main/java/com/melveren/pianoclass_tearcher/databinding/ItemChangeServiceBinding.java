/*
 * Binds the three child views of the item_change_service layout: an ImageView, an EditText and a
 * TextView. inflate reads the layout, attaches it only when asked, and hands the root to bind.
 * bind resolves each id and fails with a NullPointerException naming the first one that is absent.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class ItemChangeServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheckUrl;

  /**
   * Declared as EditText, so the view under local_edit must be an EditText or a subclass, and the
   * cast in bind rejects anything else.
   */
  @NonNull
  public final EditText localEdit;

  @NonNull
  public final TextView tvServiceName;

  private ItemChangeServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCheckUrl, @NonNull EditText localEdit,
      @NonNull TextView tvServiceName) {
    this.rootView = rootView;
    this.ivCheckUrl = ivCheckUrl;
    this.localEdit = localEdit;
    this.tvServiceName = tvServiceName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_change_service, parent, false);
    // Attaching after inflation, rather than through the inflater's own attach flag, means the
    // View passed to bind is the inflated row and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_check_url;
      ImageView ivCheckUrl = (ImageView) rootView.findViewById(id);
      if (ivCheckUrl == null) {
        break missingId;
      }

      id = R.id.local_edit;
      EditText localEdit = (EditText) rootView.findViewById(id);
      if (localEdit == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = (TextView) rootView.findViewById(id);
      if (tvServiceName == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast of rootView throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new ItemChangeServiceBinding((RelativeLayout) rootView, ivCheckUrl, localEdit,
          tvServiceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
