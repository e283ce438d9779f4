/*
 * Binds the dialog_shebei layout under a RelativeLayout root: three buttons, a close image and a
 * picture image, four check boxes, three text views and three plain views, fifteen children in
 * all. Both inflate overloads feed the inflated root into bind, which searches for the fifteen ids
 * one at a time. It builds the binding only when all of them are found. On the first null lookup
 * it skips every later search and throws a NullPointerException carrying that id's resource name.
 * A layout edit that drops or renames any of these ids therefore fails at binding time rather than
 * when a field is used.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class DialogShebeiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnOne;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final ImageView ivClose;

  /**
   * These four fields are CheckBox, so the layout's iv_dian1 to iv_dian4 views must be CheckBox
   * instances or subclasses for the assignments in bind to succeed.
   */
  @NonNull
  public final CheckBox ivDian1;

  @NonNull
  public final CheckBox ivDian2;

  @NonNull
  public final CheckBox ivDian3;

  @NonNull
  public final CheckBox ivDian4;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  /**
   * Private; bind is the only caller and passes the fifteen children in field order.
   */
  private DialogShebeiBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLeft,
      @NonNull Button btnOne, @NonNull Button btnRight, @NonNull ImageView ivClose,
      @NonNull CheckBox ivDian1, @NonNull CheckBox ivDian2, @NonNull CheckBox ivDian3,
      @NonNull CheckBox ivDian4, @NonNull ImageView ivPic, @NonNull TextView tvCode,
      @NonNull TextView tvMsg, @NonNull TextView tvTitle, @NonNull View v1, @NonNull View v2,
      @NonNull View v3) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnOne = btnOne;
    this.btnRight = btnRight;
    this.ivClose = ivClose;
    this.ivDian1 = ivDian1;
    this.ivDian2 = ivDian2;
    this.ivDian3 = ivDian3;
    this.ivDian4 = ivDian4;
    this.ivPic = ivPic;
    this.tvCode = tvCode;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShebeiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShebeiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_shebei, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShebeiBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups follow field order, so with several ids missing the exception names the earliest,
      // e.g. btn_one ahead of tv_msg.
      id = R.id.btn_left;
      Button btnLeft = rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_one;
      Button btnOne = rootView.findViewById(id);
      if (btnOne == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_dian1;
      // findViewById's generic result is cast to CheckBox here. A view of another class under this
      // id throws ClassCastException instead of reaching the missing-id path.
      CheckBox ivDian1 = rootView.findViewById(id);
      if (ivDian1 == null) {
        break missingId;
      }

      id = R.id.iv_dian2;
      CheckBox ivDian2 = rootView.findViewById(id);
      if (ivDian2 == null) {
        break missingId;
      }

      id = R.id.iv_dian3;
      CheckBox ivDian3 = rootView.findViewById(id);
      if (ivDian3 == null) {
        break missingId;
      }

      id = R.id.iv_dian4;
      CheckBox ivDian4 = rootView.findViewById(id);
      if (ivDian4 == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      // Unlike the other ids, tv_code is taken from the feature_course module's R class, so it
      // resolves against that module's resources.
      id = com.melveren.feature_course.R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // v1 to v3 are checked only for presence; any view class satisfies these lookups.
      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = rootView.findViewById(id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = rootView.findViewById(id);
      if (v3 == null) {
        break missingId;
      }

      // The cast makes a root that is not a RelativeLayout fail with ClassCastException, after all
      // children were already found.
      return new DialogShebeiBinding((RelativeLayout) rootView, btnLeft, btnOne, btnRight, ivClose,
          ivDian1, ivDian2, ivDian3, ivDian4, ivPic, tvCode, tvMsg, tvTitle, v1, v2, v3);
    }
    // id still holds the value set just before the failing findViewById, e.g. R.id.v2 if v2 is the
    // only view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
