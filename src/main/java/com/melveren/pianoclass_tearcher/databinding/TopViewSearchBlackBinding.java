/*
 * Builds and holds the views of the top search bar from R.layout.top_view_search_black. inflate
 * creates the tree, attaches it to a parent only on request, and calls bind. bind looks up each
 * child ID in a fixed order and builds the binding, or throws a NullPointerException naming the
 * first ID that is missing. The LinearLayout root is stored twice, as rootView and as rlTop.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class TopViewSearchBlackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancle;

  @NonNull
  public final ImageView clean;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linearLayoutSeach;

  @NonNull
  public final RelativeLayout llBack;

  /**
   * Holds the root itself, not a looked-up child, so it is the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout rlTop;

  /**
   * Declared as a TextView, so any TextView subclass with this ID passes the cast on assignment in
   * bind.
   */
  @NonNull
  public final TextView searchEtInput;

  /**
   * Declared as a plain View, so any view type with the v1 ID is accepted. Only its absence fails.
   */
  @NonNull
  public final View v1;

  /**
   * Private; only bind constructs instances, once every child has been found.
   */
  private TopViewSearchBlackBinding(@NonNull LinearLayout rootView, @NonNull TextView cancle,
      @NonNull ImageView clean, @NonNull ImageView ivBack,
      @NonNull LinearLayout linearLayoutSeach, @NonNull RelativeLayout llBack,
      @NonNull LinearLayout rlTop, @NonNull TextView searchEtInput, @NonNull View v1) {
    this.rootView = rootView;
    this.cancle = cancle;
    this.clean = clean;
    this.ivBack = ivBack;
    this.linearLayoutSeach = linearLayoutSeach;
    this.llBack = llBack;
    this.rlTop = rlTop;
    this.searchEtInput = searchEtInput;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopViewSearchBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopViewSearchBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the addView below does, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.top_view_search_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopViewSearchBlackBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // id holds the ID being checked, so a break leaves it naming the first view that failed. For
    // example, if ll_back is absent, cancle, clean, iv_back and linearLayout_seach pass and the
    // message names ll_back.
    missingId: {
      id = R.id.cancle;
      TextView cancle = rootView.findViewById(id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.clean;
      ImageView clean = rootView.findViewById(id);
      if (clean == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.linearLayout_seach;
      LinearLayout linearLayoutSeach = rootView.findViewById(id);
      if (linearLayoutSeach == null) {
        break missingId;
      }

      id = R.id.ll_back;
      RelativeLayout llBack = rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      // This cast comes in the middle of the lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after the first five IDs have been found.
      LinearLayout rlTop = (LinearLayout) rootView;

      id = R.id.search_et_input;
      TextView searchEtInput = rootView.findViewById(id);
      if (searchEtInput == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      // The cast root is passed as both rootView and rlTop.
      return new TopViewSearchBlackBinding((LinearLayout) rootView, cancle, clean, ivBack,
          linearLayoutSeach, llBack, rlTop, searchEtInput, v1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
