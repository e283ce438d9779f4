/*
 * Binds the dialog_change_service layout: a LinearLayout root with a CheckBox, a Button, an
 * EditText, a RecyclerView and a confirm TextView. inflate creates the layout, attaches it only
 * when asked, and hands it to bind. bind finds the five children in a fixed order and throws a
 * NullPointerException naming the first one that is absent. The binding only finds views;
 * adapters, listeners and text are left for the caller to set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

public final class DialogChangeServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCustomh5url;

  @NonNull
  public final Button cleanText;

  @NonNull
  public final EditText etCustomh5url;

  @NonNull
  public final RecyclerView rvChangeService;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found.
   */
  private DialogChangeServiceBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbCustomh5url, @NonNull Button cleanText, @NonNull EditText etCustomh5url,
      @NonNull RecyclerView rvChangeService, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.cbCustomh5url = cbCustomh5url;
    this.cleanText = cleanText;
    this.etCustomh5url = etCustomh5url;
    this.rvChangeService = rvChangeService;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params; with attachToParent true it must be
    // non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_change_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks cb_customh5url, clean_text, et_customh5url, rv_change_service and tv_confirm in that
    // order. The first null breaks out with id still naming that view, and the remaining lookups
    // are skipped.
    missingId: {
      id = R.id.cb_customh5url;
      CheckBox cbCustomh5url = rootView.findViewById(id);
      if (cbCustomh5url == null) {
        break missingId;
      }

      id = R.id.clean_text;
      Button cleanText = rootView.findViewById(id);
      if (cleanText == null) {
        break missingId;
      }

      id = R.id.et_customh5url;
      EditText etCustomh5url = rootView.findViewById(id);
      if (etCustomh5url == null) {
        break missingId;
      }

      id = R.id.rv_change_service;
      // findViewById returns a generic type that is cast on assignment, so a view under
      // rv_change_service that is not a RecyclerView throws a ClassCastException here rather than
      // reaching the null check.
      RecyclerView rvChangeService = rootView.findViewById(id);
      if (rvChangeService == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      return new DialogChangeServiceBinding((LinearLayout) rootView, cbCustomh5url, cleanText,
          etCustomh5url, rvChangeService, tvConfirm);
    }
    // Builds the message from the full resource name of the failing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
