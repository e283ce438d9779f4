/*
 * Holds typed references to the views of the activity_find_password_set layout: a CheckBox, an
 * EditText, an included title bound through its own binding class, a RelativeLayout and a
 * TextView, all under a LinearLayout root. The inflate overloads inflate the layout and pass the
 * resulting root to bind. bind checks each id in turn and either returns a fully populated
 * instance or throws for the first id that is absent, so no instance ever holds a null field.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.commonlib.databinding.TopViewBlackBinding;
import com.melveren.pianoclass_tearcher.R;

public final class ActivityFindPasswordSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbHintPwd;

  @NonNull
  public final EditText etNewPassword;

  /**
   * A nested binding, not a view; its own fields expose the views inside the included title
   * layout.
   */
  @NonNull
  public final TopViewBlackBinding includeTitle;

  @NonNull
  public final RelativeLayout rlWord;

  @NonNull
  public final TextView tvNext;

  private ActivityFindPasswordSetBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbHintPwd, @NonNull EditText etNewPassword,
      @NonNull TopViewBlackBinding includeTitle, @NonNull RelativeLayout rlWord,
      @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.cbHintPwd = cbHintPwd;
    this.etNewPassword = etNewPassword;
    this.includeTitle = includeTitle;
    this.rlWord = rlWord;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindPasswordSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindPasswordSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is added by hand afterwards,
    // which means a null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_find_password_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindPasswordSetBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The lookups run in a fixed order starting with cb_hint_pwd, so when several ids are missing
    // the one checked first is reported; if both et_new_password and tv_next are absent, only
    // et_new_password appears in the message.
    missingId: {
      id = R.id.cb_hint_pwd;
      CheckBox cbHintPwd = (CheckBox) rootView.findViewById(id);
      if (cbHintPwd == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      EditText etNewPassword = (EditText) rootView.findViewById(id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The included view is bound only after the null check above, so its binding's bind never
      // receives null from this method.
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

      // The root must itself be a LinearLayout for this cast to succeed, regardless of which child
      // views were found.
      return new ActivityFindPasswordSetBinding((LinearLayout) rootView, cbHintPwd, etNewPassword,
          binding_includeTitle, rlWord, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
