/*
 * Binds the four views of the item_video_more layout, iv_delete, iv_qupu, rl_1 and tv_name, under
 * a RelativeLayout root. The inflate overloads inflate the layout and call bind, which checks the
 * IDs in that order. bind either constructs the instance with all four views or throws
 * NullPointerException for the first ID absent from the tree.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class ItemVideoMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivQupu;

  /**
   * A RelativeLayout distinct from rootView only if the layout root does not itself carry ID rl_1,
   * since findViewById also matches the view it is called on.
   */
  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final TextView tvName;

  private ItemVideoMoreBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivQupu, @NonNull RelativeLayout rl1, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivQupu = ivQupu;
    this.rl1 = rl1;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; it only shapes the root's LayoutParams because attachToRoot is
    // false.
    View root = inflater.inflate(R.layout.item_video_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoMoreBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its ID for the error.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_qupu;
      ImageView ivQupu = rootView.findViewById(id);
      if (ivQupu == null) {
        break missingId;
      }

      // The lookup assigns rl_1 to RelativeLayout, so the layout must use that class or a subclass
      // for it.
      id = R.id.rl_1;
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the root view passed to bind to be a RelativeLayout.
      return new ItemVideoMoreBinding((RelativeLayout) rootView, ivDelete, ivQupu, rl1, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
