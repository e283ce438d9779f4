/*
 * Binds the activity_main_course_qupu layout to typed fields: the inflate overloads inflate the
 * layout and pass its root to bind, which looks up each view by id and builds the binding through
 * the private constructor. Most views are required and make bind throw when absent. Eight more are
 * looked up without a check and kept as @Nullable fields, so code using them must test for null.
 * rlMian is not looked up at all; it is the root itself, stored a second time beside rootView.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.view.MyViewPager;

/**
 * Holds the references for one view tree; every field is final and set only by the constructor, so
 * a binding cannot be pointed at another tree.
 */
public final class ActivityMainCourseQupuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aijumpto;

  @NonNull
  public final CheckBox cbBanzou;

  @NonNull
  public final CheckBox cbChengguo;

  @NonNull
  public final CheckBox cbDianp;

  /**
   * Nullable because bind stores whatever findViewById returns for cb_dianp_bottom without a
   * check, so this is null whenever the inflated tree lacks that id.
   */
  @Nullable
  public final CheckBox cbDianpBottom;

  @NonNull
  public final CheckBox cbJiepai1;

  @NonNull
  public final CheckBox cbMidi;

  @NonNull
  public final CheckBox cbShifan;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight2;

  /**
   * Typed as plain View, so a widget of any class with the ll_biaoqian id satisfies bind; callers
   * needing layout methods must cast it themselves.
   */
  @NonNull
  public final View llBiaoqian;

  /**
   * Like llLeft and scrollLeft, this may be null; unlike llBiaoqian it is looked up without being
   * required.
   */
  @Nullable
  public final LinearLayout llBiaoqian1;

  @Nullable
  public final LinearLayout llLeft;

  @NonNull
  public final TextView pageshow;

  @NonNull
  public final RelativeLayout rlBanzou;

  @NonNull
  public final RelativeLayout rlChengguo;

  @NonNull
  public final RelativeLayout rlDianp;

  @Nullable
  public final RelativeLayout rlDianpBottom;

  @NonNull
  public final RelativeLayout rlJiangjie;

  @NonNull
  public final RelativeLayout rlJiaoan;

  @NonNull
  public final RelativeLayout rlJiepai;

  @Nullable
  public final RelativeLayout rlJiepaiBottom;

  @NonNull
  public final RelativeLayout rlKejian;

  /**
   * Not a child view: bind sets this to rootView cast to RelativeLayout, so rlMian and getRoot
   * return the same object.
   */
  @NonNull
  public final RelativeLayout rlMian;

  @NonNull
  public final RelativeLayout rlMidi;

  @NonNull
  public final RelativeLayout rlShifan;

  @NonNull
  public final RelativeLayout rlWhite;

  @NonNull
  public final RelativeLayout rlZuoye;

  @Nullable
  public final ScrollView scrollLeft;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCode1;

  /**
   * tvEraser and tvText are RadioButtons; bind requires both ids to resolve to that class.
   */
  @NonNull
  public final RadioButton tvEraser;

  /**
   * A CheckBox found without a check; it is null when tv_jiepai_bottom is absent, and a view of
   * another class with that id throws ClassCastException in bind.
   */
  @Nullable
  public final CheckBox tvJiepaiBottom;

  @NonNull
  public final TextView tvJieping;

  @NonNull
  public final TextView tvJiezou;

  @NonNull
  public final TextView tvLianguan;

  /**
   * Declared as RelativeLayout and optional; the lookup of tv_lianqin therefore casts to
   * RelativeLayout, so a non-null value is always that class.
   */
  @Nullable
  public final RelativeLayout tvLianqin;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvPiant;

  @NonNull
  public final TextView tvQiangruo;

  @NonNull
  public final TextView tvShiyin;

  @NonNull
  public final RadioButton tvText;

  @NonNull
  public final TextView tvUp;

  @NonNull
  public final TextView tvYanzoufa;

  @NonNull
  public final TextView tvYinyuexing;

  @NonNull
  public final TextView tvZhifa;

  /**
   * Held as MyViewPager, so the view with id vp_main must be a MyViewPager or a subclass of it for
   * bind to succeed.
   */
  @NonNull
  public final MyViewPager vpMain;

  @NonNull
  public final LinearLayout whitecontrl;

  @NonNull
  public final ImageView xlqhimg;

  private ActivityMainCourseQupuBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView aijumpto, @NonNull CheckBox cbBanzou, @NonNull CheckBox cbChengguo,
      @NonNull CheckBox cbDianp, @Nullable CheckBox cbDianpBottom, @NonNull CheckBox cbJiepai1,
      @NonNull CheckBox cbMidi, @NonNull CheckBox cbShifan, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight2, @NonNull View llBiaoqian, @Nullable LinearLayout llBiaoqian1,
      @Nullable LinearLayout llLeft, @NonNull TextView pageshow, @NonNull RelativeLayout rlBanzou,
      @NonNull RelativeLayout rlChengguo, @NonNull RelativeLayout rlDianp,
      @Nullable RelativeLayout rlDianpBottom, @NonNull RelativeLayout rlJiangjie,
      @NonNull RelativeLayout rlJiaoan, @NonNull RelativeLayout rlJiepai,
      @Nullable RelativeLayout rlJiepaiBottom, @NonNull RelativeLayout rlKejian,
      @NonNull RelativeLayout rlMian, @NonNull RelativeLayout rlMidi,
      @NonNull RelativeLayout rlShifan, @NonNull RelativeLayout rlWhite,
      @NonNull RelativeLayout rlZuoye, @Nullable ScrollView scrollLeft, @NonNull TextView tvClean,
      @NonNull TextView tvCode, @NonNull TextView tvCode1, @NonNull RadioButton tvEraser,
      @Nullable CheckBox tvJiepaiBottom, @NonNull TextView tvJieping, @NonNull TextView tvJiezou,
      @NonNull TextView tvLianguan, @Nullable RelativeLayout tvLianqin, @NonNull TextView tvMore,
      @NonNull TextView tvPiant, @NonNull TextView tvQiangruo, @NonNull TextView tvShiyin,
      @NonNull RadioButton tvText, @NonNull TextView tvUp, @NonNull TextView tvYanzoufa,
      @NonNull TextView tvYinyuexing, @NonNull TextView tvZhifa, @NonNull MyViewPager vpMain,
      @NonNull LinearLayout whitecontrl, @NonNull ImageView xlqhimg) {
    // Plain assignments only; no view is touched, so construction cannot fail once bind has found
    // everything.
    this.rootView = rootView;
    this.aijumpto = aijumpto;
    this.cbBanzou = cbBanzou;
    this.cbChengguo = cbChengguo;
    this.cbDianp = cbDianp;
    this.cbDianpBottom = cbDianpBottom;
    this.cbJiepai1 = cbJiepai1;
    this.cbMidi = cbMidi;
    this.cbShifan = cbShifan;
    this.ivLeft = ivLeft;
    this.ivRight2 = ivRight2;
    this.llBiaoqian = llBiaoqian;
    this.llBiaoqian1 = llBiaoqian1;
    this.llLeft = llLeft;
    this.pageshow = pageshow;
    this.rlBanzou = rlBanzou;
    this.rlChengguo = rlChengguo;
    this.rlDianp = rlDianp;
    this.rlDianpBottom = rlDianpBottom;
    this.rlJiangjie = rlJiangjie;
    this.rlJiaoan = rlJiaoan;
    this.rlJiepai = rlJiepai;
    this.rlJiepaiBottom = rlJiepaiBottom;
    this.rlKejian = rlKejian;
    this.rlMian = rlMian;
    this.rlMidi = rlMidi;
    this.rlShifan = rlShifan;
    this.rlWhite = rlWhite;
    this.rlZuoye = rlZuoye;
    this.scrollLeft = scrollLeft;
    this.tvClean = tvClean;
    this.tvCode = tvCode;
    this.tvCode1 = tvCode1;
    this.tvEraser = tvEraser;
    this.tvJiepaiBottom = tvJiepaiBottom;
    this.tvJieping = tvJieping;
    this.tvJiezou = tvJiezou;
    this.tvLianguan = tvLianguan;
    this.tvLianqin = tvLianqin;
    this.tvMore = tvMore;
    this.tvPiant = tvPiant;
    this.tvQiangruo = tvQiangruo;
    this.tvShiyin = tvShiyin;
    this.tvText = tvText;
    this.tvUp = tvUp;
    this.tvYanzoufa = tvYanzoufa;
    this.tvYinyuexing = tvYinyuexing;
    this.tvZhifa = tvZhifa;
    this.vpMain = vpMain;
    this.whitecontrl = whitecontrl;
    this.xlqhimg = xlqhimg;
  }

  /**
   * Returns the root stored by the constructor, which is the same object as the rlMian field.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to build LayoutParams
   * from and the result is detached.
   */
  @NonNull
  public static ActivityMainCourseQupuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainCourseQupuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root for bind; a given parent still
    // supplies LayoutParams, and any attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_main_course_qupu, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree from any source, as long as findViewById on rootView reaches each required id
   * and rootView is a RelativeLayout.
   */
  @NonNull
  public static ActivityMainCourseQupuBinding bind(@NonNull View rootView) {
    // Required views are checked in turn and the first missing one is reported by its id;
    // views that exist only in some layout variants may be null.
    int id;
    // Each failed required check breaks out with id naming that view; optional lookups pass their
    // id straight to findViewById and leave id unchanged, so they never affect which view is
    // reported.
    missingId: {
      id = R.id.aijumpto;
      ImageView aijumpto = rootView.findViewById(id);
      if (aijumpto == null) {
        break missingId;
      }

      id = R.id.cb_banzou;
      CheckBox cbBanzou = rootView.findViewById(id);
      if (cbBanzou == null) {
        break missingId;
      }

      id = R.id.cb_chengguo;
      CheckBox cbChengguo = rootView.findViewById(id);
      if (cbChengguo == null) {
        break missingId;
      }

      id = R.id.cb_dianp;
      CheckBox cbDianp = rootView.findViewById(id);
      if (cbDianp == null) {
        break missingId;
      }

      // Optional lookup, so id keeps the cb_dianp value; that has no effect, because the next
      // required lookup overwrites id before any break can happen.
      CheckBox cbDianpBottom = rootView.findViewById(R.id.cb_dianp_bottom);

      id = R.id.cb_jiepai1;
      CheckBox cbJiepai1 = rootView.findViewById(id);
      if (cbJiepai1 == null) {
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

      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right2;
      ImageView ivRight2 = rootView.findViewById(id);
      if (ivRight2 == null) {
        break missingId;
      }

      id = R.id.ll_biaoqian;
      // Assigned to View, so there is no narrowing cast here; only a completely absent ll_biaoqian
      // stops the bind.
      View llBiaoqian = rootView.findViewById(id);
      if (llBiaoqian == null) {
        break missingId;
      }

      LinearLayout llBiaoqian1 = rootView.findViewById(R.id.ll_biaoqian1);

      LinearLayout llLeft = rootView.findViewById(R.id.ll_left);

      id = R.id.pageshow;
      TextView pageshow = rootView.findViewById(id);
      if (pageshow == null) {
        break missingId;
      }

      id = R.id.rl_banzou;
      RelativeLayout rlBanzou = rootView.findViewById(id);
      if (rlBanzou == null) {
        break missingId;
      }

      id = R.id.rl_chengguo;
      RelativeLayout rlChengguo = rootView.findViewById(id);
      if (rlChengguo == null) {
        break missingId;
      }

      id = R.id.rl_dianp;
      RelativeLayout rlDianp = rootView.findViewById(id);
      if (rlDianp == null) {
        break missingId;
      }

      RelativeLayout rlDianpBottom = rootView.findViewById(R.id.rl_dianp_bottom);

      id = R.id.rl_jiangjie;
      RelativeLayout rlJiangjie = rootView.findViewById(id);
      if (rlJiangjie == null) {
        break missingId;
      }

      id = R.id.rl_jiaoan;
      RelativeLayout rlJiaoan = rootView.findViewById(id);
      if (rlJiaoan == null) {
        break missingId;
      }

      id = R.id.rl_jiepai;
      RelativeLayout rlJiepai = rootView.findViewById(id);
      if (rlJiepai == null) {
        break missingId;
      }

      RelativeLayout rlJiepaiBottom = rootView.findViewById(R.id.rl_jiepai_bottom);

      id = R.id.rl_kejian;
      RelativeLayout rlKejian = rootView.findViewById(id);
      if (rlKejian == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the lookups: a root that is not a RelativeLayout
      // throws ClassCastException at this point, before any required view after it can be reported
      // missing. No lookup is needed because the field is the root itself.
      RelativeLayout rlMian = (RelativeLayout) rootView;

      id = R.id.rl_midi;
      RelativeLayout rlMidi = rootView.findViewById(id);
      if (rlMidi == null) {
        break missingId;
      }

      id = R.id.rl_shifan;
      RelativeLayout rlShifan = rootView.findViewById(id);
      if (rlShifan == null) {
        break missingId;
      }

      id = R.id.rl_white;
      RelativeLayout rlWhite = rootView.findViewById(id);
      if (rlWhite == null) {
        break missingId;
      }

      id = R.id.rl_zuoye;
      RelativeLayout rlZuoye = rootView.findViewById(id);
      if (rlZuoye == null) {
        break missingId;
      }

      // Optional like the others, but if present it must be a ScrollView or the assignment cast
      // throws.
      ScrollView scrollLeft = rootView.findViewById(R.id.scroll_left);

      id = R.id.tv_clean;
      TextView tvClean = rootView.findViewById(id);
      if (tvClean == null) {
        break missingId;
      }

      // These two ids come from the com.melveren.feature_course R class rather than this app's R. The
      // null check and the error report treat them the same as the others.
      id = com.melveren.feature_course.R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = com.melveren.feature_course.R.id.tv_code1;
      TextView tvCode1 = rootView.findViewById(id);
      if (tvCode1 == null) {
        break missingId;
      }

      // Required lookups also enforce the class: a tv_eraser view that is not a RadioButton fails
      // with ClassCastException rather than the missing-view message.
      id = R.id.tv_eraser;
      RadioButton tvEraser = rootView.findViewById(id);
      if (tvEraser == null) {
        break missingId;
      }

      CheckBox tvJiepaiBottom = rootView.findViewById(R.id.tv_jiepai_bottom);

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

      RelativeLayout tvLianqin = rootView.findViewById(R.id.tv_lianqin);

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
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

      id = R.id.tv_shiyin;
      TextView tvShiyin = rootView.findViewById(id);
      if (tvShiyin == null) {
        break missingId;
      }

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

      id = R.id.tv_yanzoufa;
      TextView tvYanzoufa = rootView.findViewById(id);
      if (tvYanzoufa == null) {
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

      id = R.id.vp_main;
      MyViewPager vpMain = rootView.findViewById(id);
      if (vpMain == null) {
        break missingId;
      }

      id = R.id.whitecontrl;
      LinearLayout whitecontrl = rootView.findViewById(id);
      if (whitecontrl == null) {
        break missingId;
      }

      id = R.id.xlqhimg;
      ImageView xlqhimg = rootView.findViewById(id);
      if (xlqhimg == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly; many neighbours share
      // a type, such as the run of RelativeLayouts, so a swap would still compile and bind the
      // wrong view.
      return new ActivityMainCourseQupuBinding((RelativeLayout) rootView, aijumpto, cbBanzou,
          cbChengguo, cbDianp, cbDianpBottom, cbJiepai1, cbMidi, cbShifan, ivLeft, ivRight2,
          llBiaoqian, llBiaoqian1, llLeft, pageshow, rlBanzou, rlChengguo, rlDianp, rlDianpBottom,
          rlJiangjie, rlJiaoan, rlJiepai, rlJiepaiBottom, rlKejian, rlMian, rlMidi, rlShifan,
          rlWhite, rlZuoye, scrollLeft, tvClean, tvCode, tvCode1, tvEraser, tvJiepaiBottom,
          tvJieping, tvJiezou, tvLianguan, tvLianqin, tvMore, tvPiant, tvQiangruo, tvShiyin, tvText,
          tvUp, tvYanzoufa, tvYinyuexing, tvZhifa, vpMain, whitecontrl, xlqhimg);
    }
    // Reached only through a break; id holds the first required view that was missing, turned into
    // a package:id/name string, for example one ending in id/tv_clean if that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Views after the missing one are never checked, so adding one missing id can reveal the next
    // one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
