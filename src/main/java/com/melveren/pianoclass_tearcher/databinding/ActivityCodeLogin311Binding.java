/*
 * Binds the views of the code login layout, whose root is a RelativeLayout, to typed final fields,
 * including a PhoneEditText for the phone number and a CheckBox for agreement. The inflate
 * overloads create the tree and delegate to bind. bind checks each required id in a fixed order
 * and throws a NullPointerException naming the first one that is absent. Only when every view is
 * present does it build the binding, so no field is ever null.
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

public final class ActivityCodeLogin311Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText etLoginPassword;

  /**
   * Typed as PhoneEditText, so a view of another class found under et_login_phone makes bind fail
   * on assignment with ClassCastException.
   */
  @NonNull
  public final PhoneEditText etLoginPhone;

  @NonNull
  public final CheckBox isagree;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlWord;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvFaceLogin;

  @NonNull
  public final TextView tvPasswordLogin;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvShenqin;

  @NonNull
  public final TextView tvXieyi;

  @NonNull
  public final TextView txtQitadlfs;

  /**
   * Private; bind is the only caller, and it supplies every view after checking it for null.
   */
  private ActivityCodeLogin311Binding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
      @NonNull EditText etLoginPassword, @NonNull PhoneEditText etLoginPhone,
      @NonNull CheckBox isagree, @NonNull ImageView ivDelete, @NonNull LinearLayout llAgreement,
      @NonNull RelativeLayout rlPhone, @NonNull RelativeLayout rlWord, @NonNull TextView tvCompany,
      @NonNull TextView tvFaceLogin, @NonNull TextView tvPasswordLogin, @NonNull TextView tvSend,
      @NonNull TextView tvShenqin, @NonNull TextView tvXieyi, @NonNull TextView txtQitadlfs) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etLoginPassword = etLoginPassword;
    this.etLoginPhone = etLoginPhone;
    this.isagree = isagree;
    this.ivDelete = ivDelete;
    this.llAgreement = llAgreement;
    this.rlPhone = rlPhone;
    this.rlWord = rlWord;
    this.tvCompany = tvCompany;
    this.tvFaceLogin = tvFaceLogin;
    this.tvPasswordLogin = tvPasswordLogin;
    this.tvSend = tvSend;
    this.tvShenqin = tvShenqin;
    this.tvXieyi = tvXieyi;
    this.txtQitadlfs = txtQitadlfs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodeLogin311Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving it to the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeLogin311Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so layout params can be made from it while the root stays unattached;
    // attachToParent set to true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_code_login_311, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeLogin311Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup sets id before it runs, so a break leaves id at the failing id; for example, if
    // btn_login and et_login_password are found but et_login_phone is not, the exception names
    // et_login_phone and the remaining ids are skipped.
    missingId: {
      id = R.id.btn_login;
      // findViewById checks the root first and then its children; when an id appears more than
      // once, the first view reached is the one bound.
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

      id = R.id.ll_agreement;
      LinearLayout llAgreement = rootView.findViewById(id);
      if (llAgreement == null) {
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

      id = R.id.tv_password_login;
      TextView tvPasswordLogin = rootView.findViewById(id);
      if (tvPasswordLogin == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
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

      // Reached only when all lookups succeed; the cast requires the layout root to be a
      // RelativeLayout.
      return new ActivityCodeLogin311Binding((RelativeLayout) rootView, btnLogin, etLoginPassword,
          etLoginPhone, isagree, ivDelete, llAgreement, rlPhone, rlWord, tvCompany, tvFaceLogin,
          tvPasswordLogin, tvSend, tvShenqin, tvXieyi, txtQitadlfs);
    }
    // Converts the failing integer id into its resource name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
