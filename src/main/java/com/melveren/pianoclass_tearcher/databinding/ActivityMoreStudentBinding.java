/*
 * Inflates or wraps the activity_more_student layout and keeps direct references to its views, so
 * callers reach each widget as a field instead of calling findViewById again. Both inflate
 * overloads end in bind. bind walks the view tree once, checks every required id and hands the
 * views it finds to the private constructor. A missing required view stops binding with a
 * NullPointerException that names that id. A few views are looked up without a check and may be
 * null, which their @Nullable fields mark; every field is final, so none changes after bind
 * returns.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.herewhite.sdk.WhiteboardView;
import com.qiniu.droid.rtc.QNSurfaceView;
import com.melveren.pianoclass_tearcher.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityMoreStudentBinding implements ViewBinding {
  /**
   * The layout's top view; every other field refers to a view that bind found by searching this
   * view and everything below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout back;

  @NonNull
  public final Button btYunyin;

  @NonNull
  public final Button btYunyin2;

  @NonNull
  public final Button btnShangtai;

  /**
   * May be null: bind stores whatever findViewById returns for iv_back without checking it, so
   * callers must test it before use.
   */
  @Nullable
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivJingyin;

  /**
   * Declared as a CheckBox, so the view with id iv_jiti must be a CheckBox or bind fails with
   * ClassCastException when it assigns it.
   */
  @NonNull
  public final CheckBox ivJiti;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivQiehuang;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView liandong;

  @NonNull
  public final RecyclerView listStudent;

  @NonNull
  public final QNSurfaceView localSurfaceView2;

  @NonNull
  public final Button networdBad;

  @NonNull
  public final TextView networktip;

  @NonNull
  public final TextView otherNetworktip;

  @NonNull
  public final TextView pageshow;

  @NonNull
  public final ImageButton pianoConnect;

  @NonNull
  public final QNSurfaceView remoteSurfaceView2;

  /**
   * May be null, like ivBack; rl1 is fetched without a presence check.
   */
  @Nullable
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rlJinyin;

  @NonNull
  public final RelativeLayout rlJiti;

  /**
   * May be null; rl_left_top is fetched without a presence check.
   */
  @Nullable
  public final RelativeLayout rlLeftTop;

  @NonNull
  public final RelativeLayout rlLiandong;

  @NonNull
  public final RelativeLayout rlResetClass;

  /**
   * May be null; rl_switchxianlu is fetched without a presence check.
   */
  @Nullable
  public final RelativeLayout rlSwitchxianlu;

  @NonNull
  public final RelativeLayout rlWhite;

  @NonNull
  public final GifImageView showzan;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvDianzan;

  @NonNull
  public final TextView tvEraser;

  @NonNull
  public final TextView tvJingyin;

  @NonNull
  public final CheckBox tvJiti;

  @NonNull
  public final TextView tvLiandong;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvPeilianTime;

  @NonNull
  public final TextView tvPianoConnection;

  @NonNull
  public final TextView tvPiant;

  @NonNull
  public final CheckBox tvText;

  @NonNull
  public final TextView tvUp;

  @NonNull
  public final TextView tvWhite;

  /**
   * Typed as plain View, so any kind of view with id vl1 is accepted; it is null when the layout
   * has no such view.
   */
  @Nullable
  public final View vl1;

  @NonNull
  public final WhiteboardView white;

  @NonNull
  public final LinearLayout whitecontrl;

  private ActivityMoreStudentBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout back,
      @NonNull Button btYunyin, @NonNull Button btYunyin2, @NonNull Button btnShangtai,
      @Nullable ImageView ivBack, @NonNull ImageView ivDelete, @NonNull ImageView ivJingyin,
      @NonNull CheckBox ivJiti, @NonNull ImageView ivLeft, @NonNull ImageView ivQiehuang,
      @NonNull ImageView ivRight, @NonNull ImageView liandong, @NonNull RecyclerView listStudent,
      @NonNull QNSurfaceView localSurfaceView2, @NonNull Button networdBad,
      @NonNull TextView networktip, @NonNull TextView otherNetworktip, @NonNull TextView pageshow,
      @NonNull ImageButton pianoConnect, @NonNull QNSurfaceView remoteSurfaceView2,
      @Nullable RelativeLayout rl1, @NonNull RelativeLayout rlJinyin, @NonNull RelativeLayout rlJiti,
      @Nullable RelativeLayout rlLeftTop, @NonNull RelativeLayout rlLiandong,
      @NonNull RelativeLayout rlResetClass, @Nullable RelativeLayout rlSwitchxianlu,
      @NonNull RelativeLayout rlWhite, @NonNull GifImageView showzan, @NonNull TextView tvBack,
      @NonNull TextView tvClean, @NonNull TextView tvDianzan, @NonNull TextView tvEraser,
      @NonNull TextView tvJingyin, @NonNull CheckBox tvJiti, @NonNull TextView tvLiandong,
      @NonNull TextView tvMore, @NonNull TextView tvPeilianTime,
      @NonNull TextView tvPianoConnection, @NonNull TextView tvPiant, @NonNull CheckBox tvText,
      @NonNull TextView tvUp, @NonNull TextView tvWhite, @Nullable View vl1,
      @NonNull WhiteboardView white, @NonNull LinearLayout whitecontrl) {
    this.rootView = rootView;
    this.back = back;
    this.btYunyin = btYunyin;
    this.btYunyin2 = btYunyin2;
    this.btnShangtai = btnShangtai;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivJingyin = ivJingyin;
    this.ivJiti = ivJiti;
    this.ivLeft = ivLeft;
    this.ivQiehuang = ivQiehuang;
    this.ivRight = ivRight;
    this.liandong = liandong;
    this.listStudent = listStudent;
    this.localSurfaceView2 = localSurfaceView2;
    this.networdBad = networdBad;
    this.networktip = networktip;
    this.otherNetworktip = otherNetworktip;
    this.pageshow = pageshow;
    this.pianoConnect = pianoConnect;
    this.remoteSurfaceView2 = remoteSurfaceView2;
    this.rl1 = rl1;
    this.rlJinyin = rlJinyin;
    this.rlJiti = rlJiti;
    this.rlLeftTop = rlLeftTop;
    this.rlLiandong = rlLiandong;
    this.rlResetClass = rlResetClass;
    this.rlSwitchxianlu = rlSwitchxianlu;
    this.rlWhite = rlWhite;
    this.showzan = showzan;
    this.tvBack = tvBack;
    this.tvClean = tvClean;
    this.tvDianzan = tvDianzan;
    this.tvEraser = tvEraser;
    this.tvJingyin = tvJingyin;
    this.tvJiti = tvJiti;
    this.tvLiandong = tvLiandong;
    this.tvMore = tvMore;
    this.tvPeilianTime = tvPeilianTime;
    this.tvPianoConnection = tvPianoConnection;
    this.tvPiant = tvPiant;
    this.tvText = tvText;
    this.tvUp = tvUp;
    this.tvWhite = tvWhite;
    this.vl1 = vl1;
    this.white = white;
    this.whitecontrl = whitecontrl;
  }

  /**
   * Returns the LinearLayout bind received, which narrows the View return type of the ViewBinding
   * interface to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so no parent supplies layout parameters for the root and
   * the view is left detached for the caller to place.
   */
  @NonNull
  public static ActivityMoreStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. A given parent is still used by
    // LayoutInflater to build the root's layout parameters, and attaching by hand below lets this
    // return the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_more_student, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // The root is attached before bind checks it, so if a required view is missing the exception
    // is thrown with the root already added to the parent.
    return bind(root);
  }

  /**
   * Fails fast instead of binding partially. Before each required lookup the id variable is set,
   * so after the break it still holds the id of the lookup that failed.
   */
  @NonNull
  public static ActivityMoreStudentBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The order of these checks decides which id is reported. With back present but bt_yunyin
      // missing, id holds R.id.bt_yunyin at the break, so that name is reported even if later
      // views are missing too.
      id = R.id.back;
      RelativeLayout back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bt_yunyin;
      Button btYunyin = rootView.findViewById(id);
      if (btYunyin == null) {
        break missingId;
      }

      id = R.id.bt_yunyin2;
      Button btYunyin2 = rootView.findViewById(id);
      if (btYunyin2 == null) {
        break missingId;
      }

      id = R.id.btn_shangtai;
      Button btnShangtai = rootView.findViewById(id);
      if (btnShangtai == null) {
        break missingId;
      }

      // Has no null check and does not update id. A missing iv_back yields a null field instead of
      // an exception, and id keeps the value from the previous required lookup.
      ImageView ivBack = rootView.findViewById(R.id.iv_back);

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_jingyin;
      ImageView ivJingyin = rootView.findViewById(id);
      if (ivJingyin == null) {
        break missingId;
      }

      id = R.id.iv_jiti;
      // findViewById takes its result type from the variable. A view with id iv_jiti that is not a
      // CheckBox therefore throws ClassCastException here and never reaches the missing-view path.
      CheckBox ivJiti = rootView.findViewById(id);
      if (ivJiti == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_qiehuang;
      ImageView ivQiehuang = rootView.findViewById(id);
      if (ivQiehuang == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.liandong;
      ImageView liandong = rootView.findViewById(id);
      if (liandong == null) {
        break missingId;
      }

      id = R.id.list_student;
      RecyclerView listStudent = rootView.findViewById(id);
      if (listStudent == null) {
        break missingId;
      }

      id = R.id.local_surface_view2;
      QNSurfaceView localSurfaceView2 = rootView.findViewById(id);
      if (localSurfaceView2 == null) {
        break missingId;
      }

      id = R.id.netword_bad;
      Button networdBad = rootView.findViewById(id);
      if (networdBad == null) {
        break missingId;
      }

      id = R.id.networktip;
      TextView networktip = rootView.findViewById(id);
      if (networktip == null) {
        break missingId;
      }

      id = R.id.other_networktip;
      TextView otherNetworktip = rootView.findViewById(id);
      if (otherNetworktip == null) {
        break missingId;
      }

      id = R.id.pageshow;
      TextView pageshow = rootView.findViewById(id);
      if (pageshow == null) {
        break missingId;
      }

      id = R.id.piano_connect;
      ImageButton pianoConnect = rootView.findViewById(id);
      if (pianoConnect == null) {
        break missingId;
      }

      id = R.id.remote_surface_view2;
      QNSurfaceView remoteSurfaceView2 = rootView.findViewById(id);
      if (remoteSurfaceView2 == null) {
        break missingId;
      }

      RelativeLayout rl1 = rootView.findViewById(R.id.rl1);

      id = R.id.rl_jinyin;
      RelativeLayout rlJinyin = rootView.findViewById(id);
      if (rlJinyin == null) {
        break missingId;
      }

      id = R.id.rl_jiti;
      RelativeLayout rlJiti = rootView.findViewById(id);
      if (rlJiti == null) {
        break missingId;
      }

      RelativeLayout rlLeftTop = rootView.findViewById(R.id.rl_left_top);

      id = R.id.rl_liandong;
      RelativeLayout rlLiandong = rootView.findViewById(id);
      if (rlLiandong == null) {
        break missingId;
      }

      id = R.id.rl_reset_class;
      RelativeLayout rlResetClass = rootView.findViewById(id);
      if (rlResetClass == null) {
        break missingId;
      }

      RelativeLayout rlSwitchxianlu = rootView.findViewById(R.id.rl_switchxianlu);

      id = R.id.rl_white;
      RelativeLayout rlWhite = rootView.findViewById(id);
      if (rlWhite == null) {
        break missingId;
      }

      id = R.id.showzan;
      GifImageView showzan = rootView.findViewById(id);
      if (showzan == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_clean;
      TextView tvClean = rootView.findViewById(id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tv_dianzan;
      TextView tvDianzan = rootView.findViewById(id);
      if (tvDianzan == null) {
        break missingId;
      }

      id = R.id.tv_eraser;
      TextView tvEraser = rootView.findViewById(id);
      if (tvEraser == null) {
        break missingId;
      }

      id = R.id.tv_jingyin;
      TextView tvJingyin = rootView.findViewById(id);
      if (tvJingyin == null) {
        break missingId;
      }

      id = R.id.tv_jiti;
      CheckBox tvJiti = rootView.findViewById(id);
      if (tvJiti == null) {
        break missingId;
      }

      id = R.id.tv_liandong;
      TextView tvLiandong = rootView.findViewById(id);
      if (tvLiandong == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_peilian_time;
      TextView tvPeilianTime = rootView.findViewById(id);
      if (tvPeilianTime == null) {
        break missingId;
      }

      id = R.id.tv_piano_connection;
      TextView tvPianoConnection = rootView.findViewById(id);
      if (tvPianoConnection == null) {
        break missingId;
      }

      id = R.id.tv_piant;
      TextView tvPiant = rootView.findViewById(id);
      if (tvPiant == null) {
        break missingId;
      }

      id = R.id.tv_text;
      CheckBox tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_up;
      TextView tvUp = rootView.findViewById(id);
      if (tvUp == null) {
        break missingId;
      }

      id = R.id.tv_white;
      TextView tvWhite = rootView.findViewById(id);
      if (tvWhite == null) {
        break missingId;
      }

      View vl1 = rootView.findViewById(R.id.vl1);

      id = R.id.white;
      WhiteboardView white = rootView.findViewById(id);
      if (white == null) {
        break missingId;
      }

      id = R.id.whitecontrl;
      LinearLayout whitecontrl = rootView.findViewById(id);
      if (whitecontrl == null) {
        break missingId;
      }

      // Reached only after every required lookup succeeded. The cast of rootView to LinearLayout
      // happens here, so a root of any other type throws ClassCastException even when all the
      // views exist.
      return new ActivityMoreStudentBinding((LinearLayout) rootView, back, btYunyin, btYunyin2,
          btnShangtai, ivBack, ivDelete, ivJingyin, ivJiti, ivLeft, ivQiehuang, ivRight, liandong,
          listStudent, localSurfaceView2, networdBad, networktip, otherNetworktip, pageshow,
          pianoConnect, remoteSurfaceView2, rl1, rlJinyin, rlJiti, rlLeftTop, rlLiandong,
          rlResetClass, rlSwitchxianlu, rlWhite, showzan, tvBack, tvClean, tvDianzan, tvEraser,
          tvJingyin, tvJiti, tvLiandong, tvMore, tvPeilianTime, tvPianoConnection, tvPiant, tvText,
          tvUp, tvWhite, vl1, white, whitecontrl);
    }
    // Runs only on failure and turns the numeric id into a full resource name. For bt_yunyin the
    // message is "Missing required view with ID: " followed by the app's resource package and
    // ":id/bt_yunyin".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so bind never hands back a binding with a required field
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
