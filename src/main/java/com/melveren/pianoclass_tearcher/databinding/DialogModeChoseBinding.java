/*
 * Wraps the dialog_mode_chose layout. inflate builds the view tree from that layout and hands its
 * root to bind, which looks up ten required child views by id and keeps them in public final
 * fields beside the root RelativeLayout. Callers either inflate a fresh tree or bind a tree they
 * already hold. On both paths a missing id stops construction with an exception, so no field is
 * ever left null.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class DialogModeChoseBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. The constructor is private, so bind is the only way an instance
   * gets this value.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final CheckBox cbBottom;

  @NonNull
  public final CheckBox cbDouble;

  @NonNull
  public final CheckBox cbNo;

  @NonNull
  public final CheckBox cbTop;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlDouble;

  @NonNull
  public final RelativeLayout rlNo;

  @NonNull
  public final RelativeLayout rlTop;

  private DialogModeChoseBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLeft,
      @NonNull Button btnRight, @NonNull CheckBox cbBottom, @NonNull CheckBox cbDouble,
      @NonNull CheckBox cbNo, @NonNull CheckBox cbTop, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlDouble, @NonNull RelativeLayout rlNo,
      @NonNull RelativeLayout rlTop) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.cbBottom = cbBottom;
    this.cbDouble = cbDouble;
    this.cbNo = cbNo;
    this.cbTop = cbTop;
    this.rlBottom = rlBottom;
    this.rlDouble = rlDouble;
    this.rlNo = rlNo;
    this.rlTop = rlTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModeChoseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModeChoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout parameters for the
    // root, and attaching is done by hand below. If attachToParent is true while parent is null,
    // the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_mode_chose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModeChoseBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // findViewById searches rootView and its descendants. The checks run in the order below, so if
    // both btn_left and cb_no are absent, only btn_left is reported.
    missingId: {
      id = R.id.btn_left;
      Button btnLeft = rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.cb_bottom;
      CheckBox cbBottom = rootView.findViewById(id);
      if (cbBottom == null) {
        break missingId;
      }

      id = R.id.cb_double;
      CheckBox cbDouble = rootView.findViewById(id);
      if (cbDouble == null) {
        break missingId;
      }

      id = R.id.cb_no;
      CheckBox cbNo = rootView.findViewById(id);
      if (cbNo == null) {
        break missingId;
      }

      id = R.id.cb_top;
      CheckBox cbTop = rootView.findViewById(id);
      if (cbTop == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_double;
      RelativeLayout rlDouble = rootView.findViewById(id);
      if (rlDouble == null) {
        break missingId;
      }

      id = R.id.rl_no;
      RelativeLayout rlNo = rootView.findViewById(id);
      if (rlNo == null) {
        break missingId;
      }

      // This id comes from the com.example.commonlib R class rather than the app's own, so the
      // rl_top view in the layout must carry the id declared there.
      id = com.example.commonlib.R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Any other root type gives a
      // ClassCastException instead of the missing-view error.
      return new DialogModeChoseBinding((RelativeLayout) rootView, btnLeft, btnRight, cbBottom,
          cbDouble, cbNo, cbTop, rlBottom, rlDouble, rlNo, rlTop);
    }
    // getResourceName turns the numeric id into package:type/name form, so a missing cb_top yields
    // a message ending in id/cb_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
