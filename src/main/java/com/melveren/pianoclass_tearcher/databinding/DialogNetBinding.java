/*
 * Binds the dialog_net layout, whose root is a RelativeLayout, to twenty-one typed child views: a
 * GifImageView from the android-gif-drawable library, five RelativeLayouts and fifteen TextViews.
 * inflate builds the tree and passes its root to bind. bind resolves every id in turn and either
 * returns a fully populated binding or throws, naming the first id it could not find. Instances
 * come only from bind, since the constructor is private.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

import pl.droidsonroids.gif.GifImageView;

public final class DialogNetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as GifImageView, so the iv_net view in the layout must be that class or a subclass. A
   * plain ImageView there would fail the typed lookup in bind with a ClassCastException.
   */
  @NonNull
  public final GifImageView ivNet;

  @NonNull
  public final RelativeLayout rlBad;

  @NonNull
  public final RelativeLayout rlButton;

  @NonNull
  public final RelativeLayout rlGood;

  @NonNull
  public final RelativeLayout rlJianceing;

  @NonNull
  public final RelativeLayout rlOk;

  /**
   * The tvJieguo fields come from eight distinct ids. tv_jieguo1 and tv_jieguo10, for example, are
   * separate views, and bind checks each on its own.
   */
  @NonNull
  public final TextView tvJieguo;

  @NonNull
  public final TextView tvJieguo0;

  @NonNull
  public final TextView tvJieguo1;

  @NonNull
  public final TextView tvJieguo10;

  @NonNull
  public final TextView tvJieguo11;

  @NonNull
  public final TextView tvJieguo2;

  @NonNull
  public final TextView tvJieguo20;

  @NonNull
  public final TextView tvJieguo21;

  @NonNull
  public final TextView tvLuyou;

  @NonNull
  public final TextView tvMoni;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvXianlu;

  /**
   * Called only from bind after every lookup has succeeded, so no argument reaches it as null.
   */
  private DialogNetBinding(@NonNull RelativeLayout rootView, @NonNull GifImageView ivNet,
      @NonNull RelativeLayout rlBad, @NonNull RelativeLayout rlButton,
      @NonNull RelativeLayout rlGood, @NonNull RelativeLayout rlJianceing,
      @NonNull RelativeLayout rlOk, @NonNull TextView tvJieguo, @NonNull TextView tvJieguo0,
      @NonNull TextView tvJieguo1, @NonNull TextView tvJieguo10, @NonNull TextView tvJieguo11,
      @NonNull TextView tvJieguo2, @NonNull TextView tvJieguo20, @NonNull TextView tvJieguo21,
      @NonNull TextView tvLuyou, @NonNull TextView tvMoni, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle2, @NonNull TextView tvTitle3, @NonNull TextView tvTitle4,
      @NonNull TextView tvXianlu) {
    this.rootView = rootView;
    this.ivNet = ivNet;
    this.rlBad = rlBad;
    this.rlButton = rlButton;
    this.rlGood = rlGood;
    this.rlJianceing = rlJianceing;
    this.rlOk = rlOk;
    this.tvJieguo = tvJieguo;
    this.tvJieguo0 = tvJieguo0;
    this.tvJieguo1 = tvJieguo1;
    this.tvJieguo10 = tvJieguo10;
    this.tvJieguo11 = tvJieguo11;
    this.tvJieguo2 = tvJieguo2;
    this.tvJieguo20 = tvJieguo20;
    this.tvJieguo21 = tvJieguo21;
    this.tvLuyou = tvLuyou;
    this.tvMoni = tvMoni;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvXianlu = tvXianlu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNetBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut with no parent and no attachment. The caller is left to place getRoot() into a
    // view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is passed. With true, inflate would return the
    // parent instead of the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_net, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNetBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Twenty-one lookups run in field order and stop at the first failure. With tv_moni and
    // tv_xianlu both absent, the message names tv_moni and the remaining ids are not searched.
    missingId: {
      id = R.id.iv_net;
      GifImageView ivNet = rootView.findViewById(id);
      if (ivNet == null) {
        break missingId;
      }

      id = R.id.rl_bad;
      RelativeLayout rlBad = rootView.findViewById(id);
      if (rlBad == null) {
        break missingId;
      }

      id = R.id.rl_button;
      RelativeLayout rlButton = rootView.findViewById(id);
      if (rlButton == null) {
        break missingId;
      }

      id = R.id.rl_good;
      RelativeLayout rlGood = rootView.findViewById(id);
      if (rlGood == null) {
        break missingId;
      }

      id = R.id.rl_jianceing;
      RelativeLayout rlJianceing = rootView.findViewById(id);
      if (rlJianceing == null) {
        break missingId;
      }

      id = R.id.rl_ok;
      RelativeLayout rlOk = rootView.findViewById(id);
      if (rlOk == null) {
        break missingId;
      }

      id = R.id.tv_jieguo;
      TextView tvJieguo = rootView.findViewById(id);
      if (tvJieguo == null) {
        break missingId;
      }

      id = R.id.tv_jieguo0;
      TextView tvJieguo0 = rootView.findViewById(id);
      if (tvJieguo0 == null) {
        break missingId;
      }

      id = R.id.tv_jieguo1;
      TextView tvJieguo1 = rootView.findViewById(id);
      if (tvJieguo1 == null) {
        break missingId;
      }

      id = R.id.tv_jieguo10;
      TextView tvJieguo10 = rootView.findViewById(id);
      if (tvJieguo10 == null) {
        break missingId;
      }

      id = R.id.tv_jieguo11;
      TextView tvJieguo11 = rootView.findViewById(id);
      if (tvJieguo11 == null) {
        break missingId;
      }

      id = R.id.tv_jieguo2;
      TextView tvJieguo2 = rootView.findViewById(id);
      if (tvJieguo2 == null) {
        break missingId;
      }

      id = R.id.tv_jieguo20;
      TextView tvJieguo20 = rootView.findViewById(id);
      if (tvJieguo20 == null) {
        break missingId;
      }

      id = R.id.tv_jieguo21;
      TextView tvJieguo21 = rootView.findViewById(id);
      if (tvJieguo21 == null) {
        break missingId;
      }

      id = R.id.tv_luyou;
      TextView tvLuyou = rootView.findViewById(id);
      if (tvLuyou == null) {
        break missingId;
      }

      id = R.id.tv_moni;
      TextView tvMoni = rootView.findViewById(id);
      if (tvMoni == null) {
        break missingId;
      }

      // tv_title through tv_title4 are four separate required ids. Removing any one of them from
      // the layout makes bind throw, even if the others exist.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = rootView.findViewById(id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tv_title4;
      TextView tvTitle4 = rootView.findViewById(id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.tv_xianlu;
      TextView tvXianlu = rootView.findViewById(id);
      if (tvXianlu == null) {
        break missingId;
      }

      // The RelativeLayout cast is the only check on the root's type. Argument order must match
      // the constructor's parameter list, because many adjacent parameters are TextViews and a
      // swap would still compile.
      return new DialogNetBinding((RelativeLayout) rootView, ivNet, rlBad, rlButton, rlGood,
          rlJianceing, rlOk, tvJieguo, tvJieguo0, tvJieguo1, tvJieguo10, tvJieguo11, tvJieguo2,
          tvJieguo20, tvJieguo21, tvLuyou, tvMoni, tvTitle, tvTitle2, tvTitle3, tvTitle4, tvXianlu);
    }
    // getResourceName yields package:type/name, so a missing tv_luyou gives a message ending in
    // id/tv_luyou. The exception type is NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
