/*
 * Binds the activity_inputwifipassword layout: a send button, a checkbox, a password field and two
 * text views under a LinearLayout root. A caller either inflates it, which funnels into bind, or
 * passes an existing view to bind directly. On both paths all five views must be present, since
 * bind returns only after finding them all and otherwise throws.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class ActivityInputwifipasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final CheckBox cbHintPwd;

  @NonNull
  public final EditText etInputPwd;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOtherWifi;

  private ActivityInputwifipasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnSend,
      @NonNull CheckBox cbHintPwd, @NonNull EditText etInputPwd, @NonNull TextView tvName,
      @NonNull TextView tvOtherWifi) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.cbHintPwd = cbHintPwd;
    this.etInputPwd = etInputPwd;
    this.tvName = tvName;
    this.tvOtherWifi = tvOtherWifi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputwifipasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputwifipasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call so that the returned view is the layout root
    // bind expects. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_inputwifipassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputwifipasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so only one missing id is reported
    // even if several are absent. The labelled break carries id to the lines after the block.
    missingId: {
      id = R.id.btn_send;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.cb_hint_pwd;
      CheckBox cbHintPwd = rootView.findViewById(id);
      if (cbHintPwd == null) {
        break missingId;
      }

      id = R.id.et_input_pwd;
      EditText etInputPwd = rootView.findViewById(id);
      if (etInputPwd == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_other_wifi;
      TextView tvOtherWifi = rootView.findViewById(id);
      if (tvOtherWifi == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The cast requires the root to be a
      // LinearLayout.
      return new ActivityInputwifipasswordBinding((LinearLayout) rootView, btnSend, cbHintPwd,
          etInputPwd, tvName, tvOtherWifi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
