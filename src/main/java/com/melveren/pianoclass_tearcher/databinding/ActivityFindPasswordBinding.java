/*
 * Holds typed references to the views of the activity_find_password layout: a LinearLayout root,
 * an EditText, a PhoneEditText, an included title wrapped in its own binding, a RelativeLayout and
 * two TextViews. An instance comes from either inflate method, which inflates the layout and hands
 * its root to bind, or from calling bind directly on a view that is already inflated. bind looks
 * up every required id in a fixed order and either builds the instance from all of them or throws,
 * naming the first id it could not find.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.commonlib.databinding.TopViewBlackBinding;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.view.PhoneEditText;

public final class ActivityFindPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAuthCode;

  @NonNull
  public final PhoneEditText etPhone;

  /**
   * Unlike the other fields this holds a binding object rather than a view, so the children of the
   * included title layout are reached through it.
   */
  @NonNull
  public final TopViewBlackBinding includeTitle;

  @NonNull
  public final RelativeLayout rlWord;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSend;

  private ActivityFindPasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText etAuthCode,
      @NonNull PhoneEditText etPhone, @NonNull TopViewBlackBinding includeTitle,
      @NonNull RelativeLayout rlWord, @NonNull TextView tvNext, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etAuthCode = etAuthCode;
    this.etPhone = etPhone;
    this.includeTitle = includeTitle;
    this.rlWord = rlWord;
    this.tvNext = tvNext;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without layout params from any container, and the
    // addView branch in the overload is never taken.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // always left to the explicit addView below, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_find_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed. For
    // example, if et_auth_code is found but et_phone is not, the exception names et_phone even
    // when tv_send is also absent.
    missingId: {
      id = R.id.et_auth_code;
      EditText etAuthCode = (EditText) rootView.findViewById(id);
      if (etAuthCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      PhoneEditText etPhone = (PhoneEditText) rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      TopViewBlackBinding binding_includeTitle = TopViewBlackBinding.bind(includeTitle);

      id = R.id.rl_word;
      RelativeLayout rlWord = (RelativeLayout) rootView.findViewById(id);
      if (rlWord == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = (TextView) rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = (TextView) rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other view type
      // throws ClassCastException here instead of the missing-view exception.
      return new ActivityFindPasswordBinding((LinearLayout) rootView, etAuthCode, etPhone,
          binding_includeTitle, rlWord, tvNext, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
