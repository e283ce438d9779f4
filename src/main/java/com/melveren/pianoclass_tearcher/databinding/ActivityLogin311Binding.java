/*
 * Inflates or wraps the activity_login_311 layout and exposes its views as typed final fields.
 * Both inflate overloads hand the layout root to bind, which resolves every view by id under that
 * root and passes them all to the private constructor. A binding exists only once all eighteen
 * lookups succeed and the root casts to RelativeLayout. getRoot returns that same root view.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.view.PhoneEditText;

public final class ActivityLogin311Binding implements ViewBinding {
  /**
   * The inflated layout root; kept private and exposed through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etLoginPassword;

  @NonNull
  public final PhoneEditText etLoginPhone;

  @NonNull
  public final CheckBox isagree;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDeleteWord;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final RelativeLayout rlLoginChangeService;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlWord;

  @NonNull
  public final TextView tvCodeLogin;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvFaceLogin;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvShenqin;

  @NonNull
  public final TextView tvXieyi;

  @NonNull
  public final TextView txtQitadlfs;

  /**
   * Private so that bind is the only way to build a binding, which means every field has been
   * found in the tree before it is stored.
   */
  private ActivityLogin311Binding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
      @NonNull EditText etLoginPassword, @NonNull PhoneEditText etLoginPhone,
      @NonNull CheckBox isagree, @NonNull ImageView ivDelete, @NonNull ImageView ivDeleteWord,
      @NonNull LinearLayout llAgreement, @NonNull RelativeLayout rlLoginChangeService,
      @NonNull RelativeLayout rlPhone, @NonNull RelativeLayout rlWord, @NonNull TextView tvCodeLogin,
      @NonNull TextView tvCompany, @NonNull TextView tvFaceLogin, @NonNull TextView tvSend,
      @NonNull TextView tvServiceName, @NonNull TextView tvShenqin, @NonNull TextView tvXieyi,
      @NonNull TextView txtQitadlfs) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etLoginPassword = etLoginPassword;
    this.etLoginPhone = etLoginPhone;
    this.isagree = isagree;
    this.ivDelete = ivDelete;
    this.ivDeleteWord = ivDeleteWord;
    this.llAgreement = llAgreement;
    this.rlLoginChangeService = rlLoginChangeService;
    this.rlPhone = rlPhone;
    this.rlWord = rlWord;
    this.tvCodeLogin = tvCodeLogin;
    this.tvCompany = tvCompany;
    this.tvFaceLogin = tvFaceLogin;
    this.tvSend = tvSend;
    this.tvServiceName = tvServiceName;
    this.tvShenqin = tvShenqin;
    this.tvXieyi = tvXieyi;
    this.txtQitadlfs = txtQitadlfs;
  }

  /**
   * Returns the stored root itself, so detaching or re-parenting it moves every view this binding
   * holds along with it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes get no parent to build LayoutParams from
   * and the view is left detached for the caller to add.
   */
  @NonNull
  public static ActivityLogin311Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogin311Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent still builds the root's
    // LayoutParams, and inflate returns the layout root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.activity_login_311, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated tree; findViewById searches rootView and its descendants, so the
   * views may sit at any depth, but every id must be reachable from here.
   */
  @NonNull
  public static ActivityLogin311Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block acts as a goto: each break leaves id set to the lookup that failed, and
    // the code after the block turns it into the error, so only a full pass reaches the return.
    missingId: {
      id = R.id.btn_login;
      // The generic findViewById result is cast to the declared type on assignment, so a view with
      // this id but another class throws ClassCastException here instead of being reported
      // missing.
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_login_password;
      EditText etLoginPassword = rootView.findViewById(id);
      if (etLoginPassword == null) {
        break missingId;
      }

      id = R.id.et_login_phone;
      PhoneEditText etLoginPhone = rootView.findViewById(id);
      if (etLoginPhone == null) {
        break missingId;
      }

      id = R.id.isagree;
      CheckBox isagree = rootView.findViewById(id);
      if (isagree == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_delete_word;
      ImageView ivDeleteWord = rootView.findViewById(id);
      if (ivDeleteWord == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = rootView.findViewById(id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.rl_login_change_service;
      RelativeLayout rlLoginChangeService = rootView.findViewById(id);
      if (rlLoginChangeService == null) {
        break missingId;
      }

      id = R.id.rl_phone;
      RelativeLayout rlPhone = rootView.findViewById(id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rl_word;
      RelativeLayout rlWord = rootView.findViewById(id);
      if (rlWord == null) {
        break missingId;
      }

      id = R.id.tv_code_login;
      TextView tvCodeLogin = rootView.findViewById(id);
      if (tvCodeLogin == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_face_login;
      TextView tvFaceLogin = rootView.findViewById(id);
      if (tvFaceLogin == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = rootView.findViewById(id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tv_shenqin;
      TextView tvShenqin = rootView.findViewById(id);
      if (tvShenqin == null) {
        break missingId;
      }

      id = R.id.tv_xieyi;
      TextView tvXieyi = rootView.findViewById(id);
      if (tvXieyi == null) {
        break missingId;
      }

      id = R.id.txt_qitadlfs;
      TextView txtQitadlfs = rootView.findViewById(id);
      if (txtQitadlfs == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every lookup; a root of another type passes
      // all the checks and then fails here with ClassCastException.
      return new ActivityLogin311Binding((RelativeLayout) rootView, btnLogin, etLoginPassword,
          etLoginPhone, isagree, ivDelete, ivDeleteWord, llAgreement, rlLoginChangeService, rlPhone,
          rlWord, tvCodeLogin, tvCompany, tvFaceLogin, tvSend, tvServiceName, tvShenqin, tvXieyi,
          txtQitadlfs);
    }
    // getResourceName gives the package:type/entry form, so a missing password field produces a
    // message ending in id/et_login_password.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because lookups stop at the first break; once that
    // id is present, the next missing one will show up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
