/*
 * Gives typed, final references to the views of the activity_pianoclasslearning layout, so callers
 * can use each widget without looking it up by ID themselves. An instance comes from inflate,
 * which inflates that layout and hands the result to bind, or from bind directly when the view
 * tree already exists. bind looks up each child by resource ID and stops at the first required one
 * that is absent, throwing a NullPointerException that names it. Seven lookups may yield null and
 * are stored as they are. The private constructor only copies what bind found, and getRoot returns
 * the outer RelativeLayout.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.herewhite.sdk.WhiteboardView;
import com.qiniu.droid.rtc.QNSurfaceView;
import com.serenegiant.widget.UVCCameraTextureView;
import com.melveren.pianoclass_tearcher.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Every field is final and set once by the constructor, so a binding reflects the view tree as it
 * was when bind ran; views added or removed later are not tracked by it.
 */
public final class ActivityPianoclasslearningBinding implements ViewBinding {
  /**
   * The view bind was given, kept as a RelativeLayout; getRoot returns it, and rlMian holds the
   * same reference.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Required: bind throws if R.id.back is missing, so this is never null on a built instance.
   */
  @NonNull
  public final RelativeLayout back;

  /**
   * The three bt_yunyin buttons are bound separately under their own IDs, bt_yunyin, bt_yunyin1
   * and bt_yunyin2, and all three are required.
   */
  @NonNull
  public final Button btYunyin;

  @NonNull
  public final Button btYunyin1;

  @NonNull
  public final Button btYunyin2;

  @NonNull
  public final Button callstu;

  /**
   * A UVCCameraTextureView from the com.serenegiant.widget package, so the element under
   * R.id.camera_view must be that class or a subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final UVCCameraTextureView cameraView;

  /**
   * One of six required check boxes whose cb_ IDs share a suffix with an rl_ container (banzou,
   * jiepai, jingyong, jinyin, midi, shifan); bind fetches each of the two separately and does not
   * relate them.
   */
  @NonNull
  public final CheckBox cbBanzou;

  @NonNull
  public final CheckBox cbJiepai;

  @NonNull
  public final CheckBox cbJingyong;

  @NonNull
  public final CheckBox cbJinyin;

  @NonNull
  public final CheckBox cbMidi;

  @NonNull
  public final CheckBox cbShifan;

  /**
   * A Chronometer keeps its own running count once something starts it; the binding only holds the
   * reference.
   */
  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final LinearLayout classbefor;

  @NonNull
  public final LinearLayout classing;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivQiehuang;

  @NonNull
  public final ImageView ivQiehuangHalf;

  @NonNull
  public final ImageView ivQiehuangHalfExpand;

  @NonNull
  public final ImageView ivQiehuangHalfShrink;

  @NonNull
  public final ImageView ivRight;

  /**
   * May be null: bind stores the raw findViewById result for R.id.larg_stage_show without a check,
   * so callers must test it before use.
   */
  @Nullable
  public final RelativeLayout largStageShow;

  /**
   * Nullable for the same reason: R.id.liandong is looked up without a check, as is the
   * rl_liandong container below.
   */
  @Nullable
  public final CheckBox liandong;

  /**
   * Typed only as View, so it accepts whatever class the layout uses under R.id.ll_biaoqian, and
   * callers must cast it to reach anything beyond View methods.
   */
  @NonNull
  public final View llBiaoqian;

  /**
   * Nullable, unlike llBiaoqian: R.id.ll_biaoqian1 is an optional lookup and is a LinearLayout
   * when present.
   */
  @Nullable
  public final LinearLayout llBiaoqian1;

  /**
   * Local video surfaces come in a pair, local_surface_view and local_surface_view2, both
   * QNSurfaceView from the com.qiniu.droid.rtc package and both required.
   */
  @NonNull
  public final QNSurfaceView localSurfaceView;

  @NonNull
  public final QNSurfaceView localSurfaceView2;

  @NonNull
  public final TextView networktip;

  @NonNull
  public final TextView otherNetworktip;

  @NonNull
  public final TextView pageshow;

  @NonNull
  public final TextView pianoConnect;

  /**
   * Three remote QNSurfaceView targets are required: remote_surface_view, remote_surface_view2 and
   * remote_surface_view_half.
   */
  @NonNull
  public final QNSurfaceView remoteSurfaceView;

  @NonNull
  public final QNSurfaceView remoteSurfaceView2;

  @NonNull
  public final QNSurfaceView remoteSurfaceViewHalf;

  @NonNull
  public final RelativeLayout rl1;

  /**
   * Nullable. Its ID is R.id.rl_5, with an underscore before the digit, while rl1 above uses
   * R.id.rl1 without one.
   */
  @Nullable
  public final RelativeLayout rl5;

  @NonNull
  public final RelativeLayout rlBanzou;

  @NonNull
  public final RelativeLayout rlChangeMode;

  @NonNull
  public final RelativeLayout rlHalf;

  @NonNull
  public final RelativeLayout rlHand;

  @NonNull
  public final RelativeLayout rlJiepai;

  @NonNull
  public final RelativeLayout rlJingyong;

  @NonNull
  public final RelativeLayout rlJinyin;

  @NonNull
  public final RelativeLayout rlLeft;

  /**
   * Nullable, from R.id.rl_left_center, whereas the sibling rlLeft is required.
   */
  @Nullable
  public final RelativeLayout rlLeftCenter;

  @Nullable
  public final RelativeLayout rlLiandong;

  @NonNull
  public final RelativeLayout rlLuyin;

  /**
   * Not looked up by ID: bind casts the root itself into this field, so it is always the same
   * object as rootView and getRoot().
   */
  @NonNull
  public final RelativeLayout rlMian;

  @NonNull
  public final RelativeLayout rlMidi;

  @NonNull
  public final RelativeLayout rlResetClass;

  @NonNull
  public final RelativeLayout rlShexiangtou;

  @NonNull
  public final RelativeLayout rlShifan;

  @NonNull
  public final RelativeLayout rlSwitchxianlu;

  @NonNull
  public final RelativeLayout rlWhite;

  @NonNull
  public final RelativeLayout rlXiangling;

  /**
   * Nullable, from R.id.rl_yaoqiu, the last of the optional lookups in bind.
   */
  @Nullable
  public final RelativeLayout rlYaoqiu;

  @NonNull
  public final FrameLayout rtcviewlayout;

  /**
   * A GifImageView from pl.droidsonroids.gif, which can play animated GIF drawables; required
   * under R.id.showzan.
   */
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
  public final TextView tvHandCount;

  @NonNull
  public final TextView tvJieping;

  @NonNull
  public final TextView tvJiezou;

  @NonNull
  public final TextView tvLianguan;

  /**
   * Declared as a CheckBox despite the tv prefix, so it exposes checked state. The element under
   * R.id.tv_luyin must be a CheckBox, or bind throws a ClassCastException.
   */
  @NonNull
  public final CheckBox tvLuyin;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvPeilianTime;

  @NonNull
  public final TextView tvPeilianTime2;

  @NonNull
  public final TextView tvPeilianTimepre;

  @NonNull
  public final TextView tvPiant;

  @NonNull
  public final TextView tvQiangruo;

  @NonNull
  public final TextView tvShexiangtou;

  @NonNull
  public final TextView tvShiyin;

  /**
   * A RadioButton rather than a plain TextView, bound from R.id.tv_text.
   */
  @NonNull
  public final RadioButton tvText;

  @NonNull
  public final TextView tvUp;

  @NonNull
  public final TextView tvUpchange;

  @NonNull
  public final TextView tvWhite;

  @NonNull
  public final TextView tvYanzoufa;

  @NonNull
  public final TextView tvYinliang;

  @NonNull
  public final TextView tvYinyuexing;

  @NonNull
  public final TextView tvZhifa;

  /**
   * A WhiteboardView from com.herewhite.sdk under R.id.white; required.
   */
  @NonNull
  public final WhiteboardView white;

  @NonNull
  public final LinearLayout whitecontrl;

  /**
   * Last field in declaration order, and the last required lookup in bind.
   */
  @NonNull
  public final ImageView xlqhimg;

  /**
   * Private, so bind is the only way to build an instance, and each argument is copied into its
   * field unchanged. Long runs of parameters share a type, such as tvPeilianTime, tvPeilianTime2
   * and tvPeilianTimepre. Reordering parameters without reordering the call in bind would still
   * compile but would put views into the wrong fields.
   */
  private ActivityPianoclasslearningBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout back, @NonNull Button btYunyin, @NonNull Button btYunyin1,
      @NonNull Button btYunyin2, @NonNull Button callstu, @NonNull UVCCameraTextureView cameraView,
      @NonNull CheckBox cbBanzou, @NonNull CheckBox cbJiepai, @NonNull CheckBox cbJingyong,
      @NonNull CheckBox cbJinyin, @NonNull CheckBox cbMidi, @NonNull CheckBox cbShifan,
      @NonNull Chronometer chronometer, @NonNull LinearLayout classbefor,
      @NonNull LinearLayout classing, @NonNull TextView emptyText, @NonNull RelativeLayout emptyView,
      @NonNull ImageView ivBack, @NonNull ImageView ivEmpty, @NonNull ImageView ivLeft,
      @NonNull ImageView ivQiehuang, @NonNull ImageView ivQiehuangHalf,
      @NonNull ImageView ivQiehuangHalfExpand, @NonNull ImageView ivQiehuangHalfShrink,
      @NonNull ImageView ivRight, @Nullable RelativeLayout largStageShow, @Nullable CheckBox liandong,
      @NonNull View llBiaoqian, @Nullable LinearLayout llBiaoqian1,
      @NonNull QNSurfaceView localSurfaceView, @NonNull QNSurfaceView localSurfaceView2,
      @NonNull TextView networktip, @NonNull TextView otherNetworktip, @NonNull TextView pageshow,
      @NonNull TextView pianoConnect, @NonNull QNSurfaceView remoteSurfaceView,
      @NonNull QNSurfaceView remoteSurfaceView2, @NonNull QNSurfaceView remoteSurfaceViewHalf,
      @NonNull RelativeLayout rl1, @Nullable RelativeLayout rl5, @NonNull RelativeLayout rlBanzou,
      @NonNull RelativeLayout rlChangeMode, @NonNull RelativeLayout rlHalf,
      @NonNull RelativeLayout rlHand, @NonNull RelativeLayout rlJiepai,
      @NonNull RelativeLayout rlJingyong, @NonNull RelativeLayout rlJinyin,
      @NonNull RelativeLayout rlLeft, @Nullable RelativeLayout rlLeftCenter,
      @Nullable RelativeLayout rlLiandong, @NonNull RelativeLayout rlLuyin,
      @NonNull RelativeLayout rlMian, @NonNull RelativeLayout rlMidi,
      @NonNull RelativeLayout rlResetClass, @NonNull RelativeLayout rlShexiangtou,
      @NonNull RelativeLayout rlShifan, @NonNull RelativeLayout rlSwitchxianlu,
      @NonNull RelativeLayout rlWhite, @NonNull RelativeLayout rlXiangling,
      @Nullable RelativeLayout rlYaoqiu, @NonNull FrameLayout rtcviewlayout,
      @NonNull GifImageView showzan, @NonNull TextView tvBack, @NonNull TextView tvClean,
      @NonNull TextView tvDianzan, @NonNull TextView tvEraser, @NonNull TextView tvHandCount,
      @NonNull TextView tvJieping, @NonNull TextView tvJiezou, @NonNull TextView tvLianguan,
      @NonNull CheckBox tvLuyin, @NonNull TextView tvMore, @NonNull TextView tvPeilianTime,
      @NonNull TextView tvPeilianTime2, @NonNull TextView tvPeilianTimepre,
      @NonNull TextView tvPiant, @NonNull TextView tvQiangruo, @NonNull TextView tvShexiangtou,
      @NonNull TextView tvShiyin, @NonNull RadioButton tvText, @NonNull TextView tvUp,
      @NonNull TextView tvUpchange, @NonNull TextView tvWhite, @NonNull TextView tvYanzoufa,
      @NonNull TextView tvYinliang, @NonNull TextView tvYinyuexing, @NonNull TextView tvZhifa,
      @NonNull WhiteboardView white, @NonNull LinearLayout whitecontrl,
      @NonNull ImageView xlqhimg) {
    this.rootView = rootView;
    this.back = back;
    this.btYunyin = btYunyin;
    this.btYunyin1 = btYunyin1;
    this.btYunyin2 = btYunyin2;
    this.callstu = callstu;
    this.cameraView = cameraView;
    this.cbBanzou = cbBanzou;
    this.cbJiepai = cbJiepai;
    this.cbJingyong = cbJingyong;
    this.cbJinyin = cbJinyin;
    this.cbMidi = cbMidi;
    this.cbShifan = cbShifan;
    this.chronometer = chronometer;
    this.classbefor = classbefor;
    this.classing = classing;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.ivLeft = ivLeft;
    this.ivQiehuang = ivQiehuang;
    this.ivQiehuangHalf = ivQiehuangHalf;
    this.ivQiehuangHalfExpand = ivQiehuangHalfExpand;
    this.ivQiehuangHalfShrink = ivQiehuangHalfShrink;
    this.ivRight = ivRight;
    // largStageShow and liandong may arrive null and are stored as null. The same holds for
    // llBiaoqian1, rl5, rlLeftCenter, rlLiandong and rlYaoqiu below.
    this.largStageShow = largStageShow;
    this.liandong = liandong;
    this.llBiaoqian = llBiaoqian;
    this.llBiaoqian1 = llBiaoqian1;
    this.localSurfaceView = localSurfaceView;
    this.localSurfaceView2 = localSurfaceView2;
    this.networktip = networktip;
    this.otherNetworktip = otherNetworktip;
    this.pageshow = pageshow;
    this.pianoConnect = pianoConnect;
    this.remoteSurfaceView = remoteSurfaceView;
    this.remoteSurfaceView2 = remoteSurfaceView2;
    this.remoteSurfaceViewHalf = remoteSurfaceViewHalf;
    this.rl1 = rl1;
    this.rl5 = rl5;
    this.rlBanzou = rlBanzou;
    this.rlChangeMode = rlChangeMode;
    this.rlHalf = rlHalf;
    this.rlHand = rlHand;
    this.rlJiepai = rlJiepai;
    this.rlJingyong = rlJingyong;
    this.rlJinyin = rlJinyin;
    this.rlLeft = rlLeft;
    this.rlLeftCenter = rlLeftCenter;
    this.rlLiandong = rlLiandong;
    this.rlLuyin = rlLuyin;
    // rlMian receives the same reference as rootView, which was assigned first.
    this.rlMian = rlMian;
    this.rlMidi = rlMidi;
    this.rlResetClass = rlResetClass;
    this.rlShexiangtou = rlShexiangtou;
    this.rlShifan = rlShifan;
    this.rlSwitchxianlu = rlSwitchxianlu;
    this.rlWhite = rlWhite;
    this.rlXiangling = rlXiangling;
    this.rlYaoqiu = rlYaoqiu;
    this.rtcviewlayout = rtcviewlayout;
    this.showzan = showzan;
    this.tvBack = tvBack;
    this.tvClean = tvClean;
    this.tvDianzan = tvDianzan;
    this.tvEraser = tvEraser;
    this.tvHandCount = tvHandCount;
    this.tvJieping = tvJieping;
    this.tvJiezou = tvJiezou;
    this.tvLianguan = tvLianguan;
    this.tvLuyin = tvLuyin;
    this.tvMore = tvMore;
    this.tvPeilianTime = tvPeilianTime;
    this.tvPeilianTime2 = tvPeilianTime2;
    this.tvPeilianTimepre = tvPeilianTimepre;
    this.tvPiant = tvPiant;
    this.tvQiangruo = tvQiangruo;
    this.tvShexiangtou = tvShexiangtou;
    this.tvShiyin = tvShiyin;
    this.tvText = tvText;
    this.tvUp = tvUp;
    this.tvUpchange = tvUpchange;
    this.tvWhite = tvWhite;
    this.tvYanzoufa = tvYanzoufa;
    this.tvYinliang = tvYinliang;
    this.tvYinyuexing = tvYinyuexing;
    this.tvZhifa = tvZhifa;
    this.white = white;
    this.whitecontrl = whitecontrl;
    this.xlqhimg = xlqhimg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view bind received, narrowed to RelativeLayout. It is the top of the layout's
    // own tree, never a container that holds it.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root gets no LayoutParams from its layout_
   * attributes until the caller adds it to a container.
   */
  @NonNull
  public static ActivityPianoclasslearningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches by hand afterwards, because
   * LayoutInflater returns the parent rather than the new root when it attaches, and bind needs
   * the layout's own root. Passing parent still lets the inflater build LayoutParams for the root.
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static ActivityPianoclasslearningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pianoclasslearning, parent, false);
    // Lookups search only the root's subtree, so attaching first does not let the parent's other
    // children be matched.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether attached or not, the binding describes the inflated root, never parent.
    return bind(root);
  }

  /**
   * rootView must be a tree whose top is a RelativeLayout, or the casts for rlMian and the result
   * throw a ClassCastException. Each findViewById searches rootView and its descendants, and if an
   * ID occurs more than once, the first match found is the one kept.
   */
  @NonNull
  public static ActivityPianoclasslearningBinding bind(@NonNull View rootView) {
    // Required views break out to the error below; optional ones may stay null.
    int id;
    // A labelled block handles failure: each required check breaks out of it, skipping the
    // constructor call. Control then lands at the error code with id still holding the ID that
    // failed. The label shares its name with the String below, which Java allows because labels
    // and variables are separate namespaces.
    missingId: {
      // id is set before every required lookup so that a break always reports the current one. For
      // example, if every view up to bt_yunyin2 is found but R.id.callstu is not, id equals
      // R.id.callstu when the break runs, and the exception names callstu.
      id = R.id.back;
      // findViewById takes its return type from the variable, so a view of another class under
      // this ID throws ClassCastException here instead of taking the null path.
      RelativeLayout back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bt_yunyin;
      Button btYunyin = rootView.findViewById(id);
      if (btYunyin == null) {
        break missingId;
      }

      id = R.id.bt_yunyin1;
      Button btYunyin1 = rootView.findViewById(id);
      if (btYunyin1 == null) {
        break missingId;
      }

      id = R.id.bt_yunyin2;
      Button btYunyin2 = rootView.findViewById(id);
      if (btYunyin2 == null) {
        break missingId;
      }

      id = R.id.callstu;
      Button callstu = rootView.findViewById(id);
      if (callstu == null) {
        break missingId;
      }

      id = R.id.camera_view;
      UVCCameraTextureView cameraView = rootView.findViewById(id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.cb_banzou;
      CheckBox cbBanzou = rootView.findViewById(id);
      if (cbBanzou == null) {
        break missingId;
      }

      id = R.id.cb_jiepai;
      CheckBox cbJiepai = rootView.findViewById(id);
      if (cbJiepai == null) {
        break missingId;
      }

      id = R.id.cb_jingyong;
      CheckBox cbJingyong = rootView.findViewById(id);
      if (cbJingyong == null) {
        break missingId;
      }

      id = R.id.cb_jinyin;
      CheckBox cbJinyin = rootView.findViewById(id);
      if (cbJinyin == null) {
        break missingId;
      }

      id = R.id.cb_midi;
      CheckBox cbMidi = rootView.findViewById(id);
      if (cbMidi == null) {
        break missingId;
      }

      id = R.id.cb_shifan;
      CheckBox cbShifan = rootView.findViewById(id);
      if (cbShifan == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = rootView.findViewById(id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.classbefor;
      LinearLayout classbefor = rootView.findViewById(id);
      if (classbefor == null) {
        break missingId;
      }

      id = R.id.classing;
      LinearLayout classing = rootView.findViewById(id);
      if (classing == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.empty_view;
      RelativeLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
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

      id = R.id.iv_qiehuang_half;
      ImageView ivQiehuangHalf = rootView.findViewById(id);
      if (ivQiehuangHalf == null) {
        break missingId;
      }

      id = R.id.iv_qiehuang_half_expand;
      ImageView ivQiehuangHalfExpand = rootView.findViewById(id);
      if (ivQiehuangHalfExpand == null) {
        break missingId;
      }

      id = R.id.iv_qiehuang_half_shrink;
      ImageView ivQiehuangHalfShrink = rootView.findViewById(id);
      if (ivQiehuangHalfShrink == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      // Optional lookups neither set id nor break, and a null result goes straight to the
      // constructor. id keeps the last required ID, and the next required lookup overwrites it
      // before any break can use it.
      RelativeLayout largStageShow = rootView.findViewById(R.id.larg_stage_show);

      CheckBox liandong = rootView.findViewById(R.id.liandong);

      id = R.id.ll_biaoqian;
      // Fetched as plain View, so this check fails only when the element is absent, never because
      // of its class.
      View llBiaoqian = rootView.findViewById(id);
      if (llBiaoqian == null) {
        break missingId;
      }

      LinearLayout llBiaoqian1 = rootView.findViewById(R.id.ll_biaoqian1);

      id = R.id.local_surface_view;
      QNSurfaceView localSurfaceView = rootView.findViewById(id);
      if (localSurfaceView == null) {
        break missingId;
      }

      id = R.id.local_surface_view2;
      QNSurfaceView localSurfaceView2 = rootView.findViewById(id);
      if (localSurfaceView2 == null) {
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
      TextView pianoConnect = rootView.findViewById(id);
      if (pianoConnect == null) {
        break missingId;
      }

      id = R.id.remote_surface_view;
      QNSurfaceView remoteSurfaceView = rootView.findViewById(id);
      if (remoteSurfaceView == null) {
        break missingId;
      }

      id = R.id.remote_surface_view2;
      QNSurfaceView remoteSurfaceView2 = rootView.findViewById(id);
      if (remoteSurfaceView2 == null) {
        break missingId;
      }

      id = R.id.remote_surface_view_half;
      QNSurfaceView remoteSurfaceViewHalf = rootView.findViewById(id);
      if (remoteSurfaceViewHalf == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      // Optional; the ID is R.id.rl_5, while the field is named rl5.
      RelativeLayout rl5 = rootView.findViewById(R.id.rl_5);

      id = R.id.rl_banzou;
      RelativeLayout rlBanzou = rootView.findViewById(id);
      if (rlBanzou == null) {
        break missingId;
      }

      id = R.id.rl_change_mode;
      RelativeLayout rlChangeMode = rootView.findViewById(id);
      if (rlChangeMode == null) {
        break missingId;
      }

      id = R.id.rl_half;
      RelativeLayout rlHalf = rootView.findViewById(id);
      if (rlHalf == null) {
        break missingId;
      }

      id = R.id.rl_hand;
      RelativeLayout rlHand = rootView.findViewById(id);
      if (rlHand == null) {
        break missingId;
      }

      id = R.id.rl_jiepai;
      RelativeLayout rlJiepai = rootView.findViewById(id);
      if (rlJiepai == null) {
        break missingId;
      }

      id = R.id.rl_jingyong;
      RelativeLayout rlJingyong = rootView.findViewById(id);
      if (rlJingyong == null) {
        break missingId;
      }

      id = R.id.rl_jinyin;
      RelativeLayout rlJinyin = rootView.findViewById(id);
      if (rlJinyin == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RelativeLayout rlLeft = rootView.findViewById(id);
      if (rlLeft == null) {
        break missingId;
      }

      RelativeLayout rlLeftCenter = rootView.findViewById(R.id.rl_left_center);

      RelativeLayout rlLiandong = rootView.findViewById(R.id.rl_liandong);

      id = R.id.rl_luyin;
      RelativeLayout rlLuyin = rootView.findViewById(id);
      if (rlLuyin == null) {
        break missingId;
      }

      // No lookup and no null check: the root is the only candidate and is non-null by contract,
      // so the only failure here is a ClassCastException when it is not a RelativeLayout.
      RelativeLayout rlMian = (RelativeLayout) rootView;

      id = R.id.rl_midi;
      RelativeLayout rlMidi = rootView.findViewById(id);
      if (rlMidi == null) {
        break missingId;
      }

      id = R.id.rl_reset_class;
      RelativeLayout rlResetClass = rootView.findViewById(id);
      if (rlResetClass == null) {
        break missingId;
      }

      id = R.id.rl_shexiangtou;
      RelativeLayout rlShexiangtou = rootView.findViewById(id);
      if (rlShexiangtou == null) {
        break missingId;
      }

      id = R.id.rl_shifan;
      RelativeLayout rlShifan = rootView.findViewById(id);
      if (rlShifan == null) {
        break missingId;
      }

      id = R.id.rl_switchxianlu;
      RelativeLayout rlSwitchxianlu = rootView.findViewById(id);
      if (rlSwitchxianlu == null) {
        break missingId;
      }

      id = R.id.rl_white;
      RelativeLayout rlWhite = rootView.findViewById(id);
      if (rlWhite == null) {
        break missingId;
      }

      id = R.id.rl_xiangling;
      RelativeLayout rlXiangling = rootView.findViewById(id);
      if (rlXiangling == null) {
        break missingId;
      }

      RelativeLayout rlYaoqiu = rootView.findViewById(R.id.rl_yaoqiu);

      id = R.id.rtcviewlayout;
      FrameLayout rtcviewlayout = rootView.findViewById(id);
      if (rtcviewlayout == null) {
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

      id = R.id.tv_hand_count;
      TextView tvHandCount = rootView.findViewById(id);
      if (tvHandCount == null) {
        break missingId;
      }

      id = R.id.tv_jieping;
      TextView tvJieping = rootView.findViewById(id);
      if (tvJieping == null) {
        break missingId;
      }

      id = R.id.tv_jiezou;
      TextView tvJiezou = rootView.findViewById(id);
      if (tvJiezou == null) {
        break missingId;
      }

      id = R.id.tv_lianguan;
      TextView tvLianguan = rootView.findViewById(id);
      if (tvLianguan == null) {
        break missingId;
      }

      // Retrieved as a CheckBox, so a plain TextView under this ID would make this assignment
      // throw rather than break out.
      id = R.id.tv_luyin;
      CheckBox tvLuyin = rootView.findViewById(id);
      if (tvLuyin == null) {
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

      id = R.id.tv_peilian_time2;
      TextView tvPeilianTime2 = rootView.findViewById(id);
      if (tvPeilianTime2 == null) {
        break missingId;
      }

      id = R.id.tv_peilian_timepre;
      TextView tvPeilianTimepre = rootView.findViewById(id);
      if (tvPeilianTimepre == null) {
        break missingId;
      }

      id = R.id.tv_piant;
      TextView tvPiant = rootView.findViewById(id);
      if (tvPiant == null) {
        break missingId;
      }

      id = R.id.tv_qiangruo;
      TextView tvQiangruo = rootView.findViewById(id);
      if (tvQiangruo == null) {
        break missingId;
      }

      id = R.id.tv_shexiangtou;
      TextView tvShexiangtou = rootView.findViewById(id);
      if (tvShexiangtou == null) {
        break missingId;
      }

      id = R.id.tv_shiyin;
      TextView tvShiyin = rootView.findViewById(id);
      if (tvShiyin == null) {
        break missingId;
      }

      // Same pattern with RadioButton for R.id.tv_text.
      id = R.id.tv_text;
      RadioButton tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_up;
      TextView tvUp = rootView.findViewById(id);
      if (tvUp == null) {
        break missingId;
      }

      id = R.id.tv_upchange;
      TextView tvUpchange = rootView.findViewById(id);
      if (tvUpchange == null) {
        break missingId;
      }

      id = R.id.tv_white;
      TextView tvWhite = rootView.findViewById(id);
      if (tvWhite == null) {
        break missingId;
      }

      id = R.id.tv_yanzoufa;
      TextView tvYanzoufa = rootView.findViewById(id);
      if (tvYanzoufa == null) {
        break missingId;
      }

      id = R.id.tv_yinliang;
      TextView tvYinliang = rootView.findViewById(id);
      if (tvYinliang == null) {
        break missingId;
      }

      id = R.id.tv_yinyuexing;
      TextView tvYinyuexing = rootView.findViewById(id);
      if (tvYinyuexing == null) {
        break missingId;
      }

      id = R.id.tv_zhifa;
      TextView tvZhifa = rootView.findViewById(id);
      if (tvZhifa == null) {
        break missingId;
      }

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

      // Last required check. Getting past it means every required view was found, so the
      // constructor runs and no exception is thrown.
      id = R.id.xlqhimg;
      ImageView xlqhimg = rootView.findViewById(id);
      if (xlqhimg == null) {
        break missingId;
      }

      // rootView is cast again for the root field. The arguments follow the constructor's order
      // one for one, nullable ones included.
      return new ActivityPianoclasslearningBinding((RelativeLayout) rootView, back, btYunyin,
          btYunyin1, btYunyin2, callstu, cameraView, cbBanzou, cbJiepai, cbJingyong, cbJinyin,
          cbMidi, cbShifan, chronometer, classbefor, classing, emptyText, emptyView, ivBack,
          ivEmpty, ivLeft, ivQiehuang, ivQiehuangHalf, ivQiehuangHalfExpand, ivQiehuangHalfShrink,
          ivRight, largStageShow, liandong, llBiaoqian, llBiaoqian1, localSurfaceView,
          localSurfaceView2, networktip, otherNetworktip, pageshow, pianoConnect, remoteSurfaceView,
          remoteSurfaceView2, remoteSurfaceViewHalf, rl1, rl5, rlBanzou, rlChangeMode, rlHalf,
          rlHand, rlJiepai, rlJingyong, rlJinyin, rlLeft, rlLeftCenter, rlLiandong, rlLuyin, rlMian,
          rlMidi, rlResetClass, rlShexiangtou, rlShifan, rlSwitchxianlu, rlWhite, rlXiangling,
          rlYaoqiu, rtcviewlayout, showzan, tvBack, tvClean, tvDianzan, tvEraser, tvHandCount,
          tvJieping, tvJiezou, tvLianguan, tvLuyin, tvMore, tvPeilianTime, tvPeilianTime2,
          tvPeilianTimepre, tvPiant, tvQiangruo, tvShexiangtou, tvShiyin, tvText, tvUp, tvUpchange,
          tvWhite, tvYanzoufa, tvYinliang, tvYinyuexing, tvZhifa, white, whitecontrl, xlqhimg);
    }
    // Reached only through a break from the labelled block. getResourceName turns the numeric ID
    // into its full name in package:type/entry form, for example one ending in :id/callstu, so the
    // message is readable without looking up the integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying that name after the fixed prefix, and no partial
    // binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
