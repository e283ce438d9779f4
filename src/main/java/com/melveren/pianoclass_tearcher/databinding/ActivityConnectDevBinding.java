/*
 * Gives typed access to the twelve required views of the activity_connect_dev layout. The inflate
 * methods create the layout and pass its root to bind. bind looks up each id in a fixed order and
 * builds an instance through the private constructor only when all of them are present. The first
 * absent id stops binding with a NullPointerException that carries that id's resource name.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class ActivityConnectDevBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names come from the ids with underscores removed and the next letter capitalised, e.g.
   * R.id.cb_ele gives cbEle. add2, minus2, num2 and rlSensitivity2 are separate views at their own
   * ids, not aliases of the unnumbered fields.
   */
  @NonNull
  public final ImageView add;

  @NonNull
  public final ImageView add2;

  @NonNull
  public final CheckBox cbEle;

  @NonNull
  public final CheckBox cbTradition;

  @NonNull
  public final ImageView minus;

  @NonNull
  public final ImageView minus2;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView num2;

  @NonNull
  public final RelativeLayout rlEle;

  @NonNull
  public final RelativeLayout rlSensitivity;

  @NonNull
  public final RelativeLayout rlSensitivity2;

  @NonNull
  public final RelativeLayout rlTradition;

  private ActivityConnectDevBinding(@NonNull LinearLayout rootView, @NonNull ImageView add,
      @NonNull ImageView add2, @NonNull CheckBox cbEle, @NonNull CheckBox cbTradition,
      @NonNull ImageView minus, @NonNull ImageView minus2, @NonNull TextView num,
      @NonNull TextView num2, @NonNull RelativeLayout rlEle, @NonNull RelativeLayout rlSensitivity,
      @NonNull RelativeLayout rlSensitivity2, @NonNull RelativeLayout rlTradition) {
    this.rootView = rootView;
    this.add = add;
    this.add2 = add2;
    this.cbEle = cbEle;
    this.cbTradition = cbTradition;
    this.minus = minus;
    this.minus2 = minus2;
    this.num = num;
    this.num2 = num2;
    this.rlEle = rlEle;
    this.rlSensitivity = rlSensitivity;
    this.rlSensitivity2 = rlSensitivity2;
    this.rlTradition = rlTradition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectDevBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectDevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build LayoutParams from parent
    // while returning the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_connect_dev, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run add, add2, cb_ele, cb_tradition, then minus, minus2, num, num2 and the four
   * relative layouts; when several ids are missing, the first one in that order is the one
   * reported.
   */
  @NonNull
  public static ActivityConnectDevBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.add;
      // A view that is present at the id but is not an ImageView fails here with
      // ClassCastException from the typed findViewById, before the null check runs.
      ImageView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.add2;
      ImageView add2 = rootView.findViewById(id);
      if (add2 == null) {
        break missingId;
      }

      id = R.id.cb_ele;
      CheckBox cbEle = rootView.findViewById(id);
      if (cbEle == null) {
        break missingId;
      }

      id = R.id.cb_tradition;
      CheckBox cbTradition = rootView.findViewById(id);
      if (cbTradition == null) {
        break missingId;
      }

      id = R.id.minus;
      ImageView minus = rootView.findViewById(id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.minus2;
      ImageView minus2 = rootView.findViewById(id);
      if (minus2 == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      id = R.id.num2;
      TextView num2 = rootView.findViewById(id);
      if (num2 == null) {
        break missingId;
      }

      id = R.id.rl_ele;
      RelativeLayout rlEle = rootView.findViewById(id);
      if (rlEle == null) {
        break missingId;
      }

      id = R.id.rl_sensitivity;
      RelativeLayout rlSensitivity = rootView.findViewById(id);
      if (rlSensitivity == null) {
        break missingId;
      }

      id = R.id.rl_sensitivity2;
      RelativeLayout rlSensitivity2 = rootView.findViewById(id);
      if (rlSensitivity2 == null) {
        break missingId;
      }

      id = R.id.rl_tradition;
      RelativeLayout rlTradition = rootView.findViewById(id);
      if (rlTradition == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all twelve lookups succeed, so a root of
      // another type is reported as ClassCastException, never as a missing view.
      return new ActivityConnectDevBinding((LinearLayout) rootView, add, add2, cbEle, cbTradition,
          minus, minus2, num, num2, rlEle, rlSensitivity, rlSensitivity2, rlTradition);
    }
    // id still holds the lookup that failed, e.g. R.id.num if every id before it in the order was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
