/*
 * Binds the fragment_mine layout to typed fields. inflate builds the tree from that resource, and
 * bind looks up eighteen child views by id in a fixed order before handing them, with the root, to
 * the private constructor. The first id with no matching view ends the lookups and is reported by
 * name in a NullPointerException. The root view appears twice: in the private rootView_ returned
 * by getRoot and in the public rootView field, both the same object.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;

import ysgq.yuehyf.com.customview.CircleImageView;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Returned by getRoot. The public rootView field is set from the same bound view, so both refer
   * to one LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final FrameLayout flConnect;

  /**
   * Typed as plain View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View guide;

  /**
   * bind assigns the found view to this type, so the layout's view with this id must be a
   * CircleImageView or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivNew;

  /**
   * Declared as a TextView; the layout's view under iv_piano_connection must be a TextView or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final TextView ivPianoConnection;

  @NonNull
  public final RelativeLayout rlAi;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final RelativeLayout rlFruit;

  @NonNull
  public final RelativeLayout rlKeshi;

  @NonNull
  public final RelativeLayout rlMySet;

  @NonNull
  public final RelativeLayout rlMyStudent;

  @NonNull
  public final RelativeLayout rlMyWeb;

  @NonNull
  public final RelativeLayout rlMypiano;

  @NonNull
  public final RelativeLayout rlNet;

  @NonNull
  public final RelativeLayout rlVideoSetting;

  @NonNull
  public final RelativeLayout rlXitong;

  /**
   * Not looked up by id: bind fills it with the root view itself, cast to LinearLayout, so it is
   * the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView sucailuzhi;

  @NonNull
  public final TextView tvName;

  /**
   * Takes the root twice, first as rootView_ and later as rootView; bind passes the same object
   * for both.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView_, @NonNull FrameLayout flConnect,
      @NonNull View guide, @NonNull CircleImageView ivHead, @NonNull ImageView ivNew,
      @NonNull TextView ivPianoConnection, @NonNull RelativeLayout rlAi,
      @NonNull RelativeLayout rlBg, @NonNull RelativeLayout rlFruit,
      @NonNull RelativeLayout rlKeshi, @NonNull RelativeLayout rlMySet,
      @NonNull RelativeLayout rlMyStudent, @NonNull RelativeLayout rlMyWeb,
      @NonNull RelativeLayout rlMypiano, @NonNull RelativeLayout rlNet,
      @NonNull RelativeLayout rlVideoSetting, @NonNull RelativeLayout rlXitong,
      @NonNull LinearLayout rootView, @NonNull TextView sucailuzhi, @NonNull TextView tvName) {
    this.rootView_ = rootView_;
    this.flConnect = flConnect;
    this.guide = guide;
    this.ivHead = ivHead;
    this.ivNew = ivNew;
    this.ivPianoConnection = ivPianoConnection;
    this.rlAi = rlAi;
    this.rlBg = rlBg;
    this.rlFruit = rlFruit;
    this.rlKeshi = rlKeshi;
    this.rlMySet = rlMySet;
    this.rlMyStudent = rlMyStudent;
    this.rlMyWeb = rlMyWeb;
    this.rlMypiano = rlMypiano;
    this.rlNet = rlNet;
    this.rlVideoSetting = rlVideoSetting;
    this.rlXitong = rlXitong;
    this.rootView = rootView;
    this.sucailuzhi = sucailuzhi;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater; attaching happens through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // id records the id being searched, so the failure path after the block can name it.
    int id;
    // A null from any lookup breaks out here. Lookups run in this order, so a layout missing both
    // rl_net and tv_name is reported as missing rl_net.
    missingId: {
      id = R.id.fl_connect;
      FrameLayout flConnect = rootView.findViewById(id);
      if (flConnect == null) {
        break missingId;
      }

      id = R.id.guide;
      View guide = rootView.findViewById(id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CircleImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_new;
      ImageView ivNew = rootView.findViewById(id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.iv_piano_connection;
      TextView ivPianoConnection = rootView.findViewById(id);
      if (ivPianoConnection == null) {
        break missingId;
      }

      id = R.id.rl_ai;
      RelativeLayout rlAi = rootView.findViewById(id);
      if (rlAi == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = rootView.findViewById(id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rl_fruit;
      RelativeLayout rlFruit = rootView.findViewById(id);
      if (rlFruit == null) {
        break missingId;
      }

      id = R.id.rl_keshi;
      RelativeLayout rlKeshi = rootView.findViewById(id);
      if (rlKeshi == null) {
        break missingId;
      }

      id = R.id.rl_my_set;
      RelativeLayout rlMySet = rootView.findViewById(id);
      if (rlMySet == null) {
        break missingId;
      }

      id = R.id.rl_my_student;
      RelativeLayout rlMyStudent = rootView.findViewById(id);
      if (rlMyStudent == null) {
        break missingId;
      }

      id = R.id.rl_my_web;
      RelativeLayout rlMyWeb = rootView.findViewById(id);
      if (rlMyWeb == null) {
        break missingId;
      }

      id = R.id.rl_mypiano;
      RelativeLayout rlMypiano = rootView.findViewById(id);
      if (rlMypiano == null) {
        break missingId;
      }

      id = R.id.rl_net;
      RelativeLayout rlNet = rootView.findViewById(id);
      if (rlNet == null) {
        break missingId;
      }

      id = R.id.rl_video_setting;
      RelativeLayout rlVideoSetting = rootView.findViewById(id);
      if (rlVideoSetting == null) {
        break missingId;
      }

      id = R.id.rl_xitong;
      RelativeLayout rlXitong = rootView.findViewById(id);
      if (rlXitong == null) {
        break missingId;
      }

      // The cast sits in the middle of the lookups and has no id. A root that is not a
      // LinearLayout fails here with ClassCastException, after the earlier lookups succeed and
      // before sucailuzhi is checked.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.sucailuzhi;
      TextView sucailuzhi = rootView.findViewById(id);
      if (sucailuzhi == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new FragmentMineBinding((LinearLayout) rootView, flConnect, guide, ivHead, ivNew,
          ivPianoConnection, rlAi, rlBg, rlFruit, rlKeshi, rlMySet, rlMyStudent, rlMyWeb, rlMypiano,
          rlNet, rlVideoSetting, rlXitong, rootView1, sucailuzhi, tvName);
    }
    // Reached only through a break; id still holds the id that found no view, and getResourceName
    // turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
