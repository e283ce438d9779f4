/*
 * Gives typed access to the five required views of the activity_contacts layout: the ImageView
 * clean, the LinearLayout linearLayoutSeach, the RecyclerView list, the ForbidEmojiEditText
 * searchEtInput and the SwipeRefreshLayout swipeList. inflate hands the new root to bind. bind
 * finds each id in turn and builds an instance only when all are present; otherwise it throws a
 * NullPointerException naming the first id that is absent.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.view.ForbidEmojiEditText;

public final class ActivityContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clean;

  @NonNull
  public final LinearLayout linearLayoutSeach;

  @NonNull
  public final RecyclerView list;

  /**
   * Typed as ForbidEmojiEditText, so the view at R.id.search_et_input must be that class or a
   * subclass, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ForbidEmojiEditText searchEtInput;

  @NonNull
  public final SwipeRefreshLayout swipeList;

  private ActivityContactsBinding(@NonNull LinearLayout rootView, @NonNull ImageView clean,
      @NonNull LinearLayout linearLayoutSeach, @NonNull RecyclerView list,
      @NonNull ForbidEmojiEditText searchEtInput, @NonNull SwipeRefreshLayout swipeList) {
    this.rootView = rootView;
    this.clean = clean;
    this.linearLayoutSeach = linearLayoutSeach;
    this.list = list;
    this.searchEtInput = searchEtInput;
    this.swipeList = swipeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to supply LayoutParams; attaching is done by hand below, so inflate
    // returns the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_contacts, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.clean;
      ImageView clean = rootView.findViewById(id);
      if (clean == null) {
        break missingId;
      }

      id = R.id.linearLayout_seach;
      LinearLayout linearLayoutSeach = rootView.findViewById(id);
      if (linearLayoutSeach == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.search_et_input;
      ForbidEmojiEditText searchEtInput = rootView.findViewById(id);
      if (searchEtInput == null) {
        break missingId;
      }

      id = R.id.swipe_list;
      SwipeRefreshLayout swipeList = rootView.findViewById(id);
      if (swipeList == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; rootView must be a LinearLayout for this
      // cast to succeed.
      return new ActivityContactsBinding((LinearLayout) rootView, clean, linearLayoutSeach, list,
          searchEtInput, swipeList);
    }
    // id still holds the lookup that failed, e.g. R.id.list when clean and linearLayout_seach were
    // found but list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
