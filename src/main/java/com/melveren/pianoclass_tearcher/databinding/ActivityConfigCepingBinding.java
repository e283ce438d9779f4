/*
 * Gives typed access to the required views of the activity_config_ceping layout, so callers read
 * fields instead of looking views up one by one. Both inflate methods build the layout and pass
 * its root to bind. bind looks up every required id under that root in a fixed order and hands the
 * results to the private constructor. An instance therefore exists only when every listed view was
 * found, and the first absent id ends binding with a NullPointerException naming that id. One
 * field, rlKehou, holds the binding of an included layout rather than a view.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.melveren.feature_course.databinding.LayoutPeilianTopBinding;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.view.MyRatingBar;

/**
 * Every field is final and set once in the constructor, so a binding keeps the views found when it
 * was made; binding a new view tree needs a new instance.
 */
public final class ActivityConfigCepingBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; it is private and reachable only through
   * getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view whose id is the field name with underscores removed and the
   * next letter capitalised, e.g. R.id.cb_1 gives cb1 and R.id.tv_qupu_count gives tvQupuCount;
   * ids already in camel case, such as R.id.jiezouBar, keep their name.
   */
  @NonNull
  public final CheckBox cb1;

  @NonNull
  public final CheckBox cb2;

  @NonNull
  public final CheckBox cb3;

  @NonNull
  public final CheckBox cb4;

  @NonNull
  public final CheckBox cb5;

  @NonNull
  public final Button commit;

  @NonNull
  public final ImageView ivBack;

  /**
   * jiezouBar, ratingBar, shouxBar, yanzouBar and zhifaBar are typed as MyRatingBar, so the view
   * at each of those ids must be a MyRatingBar or a subclass, or the typed lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final MyRatingBar jiezouBar;

  @NonNull
  public final RecyclerView listQupu;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final LinearLayout ll5;

  @NonNull
  public final MyRatingBar ratingBar;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final RelativeLayout rl4;

  @NonNull
  public final RelativeLayout rl5;

  /**
   * Holds the binding built over the included view found at R.id.rl_kehou, not the view itself;
   * the included layout's views are reached through this object's own fields.
   */
  @NonNull
  public final LayoutPeilianTopBinding rlKehou;

  @NonNull
  public final RelativeLayout rlNote;

  @NonNull
  public final RelativeLayout rlNote2;

  /**
   * Typed as LinearLayout, unlike the RelativeLayout rl fields, so the view at R.id.rl_xuesbx must
   * be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rlXuesbx;

  @NonNull
  public final MyRatingBar shouxBar;

  @NonNull
  public final ScrollView slMain;

  @NonNull
  public final TextView tvJiezou;

  @NonNull
  public final TextView tvJiezou1;

  @NonNull
  public final TextView tvQupuCount;

  @NonNull
  public final TextView tvShiyin;

  @NonNull
  public final TextView tvShiyin1;

  @NonNull
  public final TextView tvShouxing;

  @NonNull
  public final TextView tvShouxing1;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYanzou;

  @NonNull
  public final TextView tvYanzou1;

  @NonNull
  public final TextView tvZhifa;

  @NonNull
  public final TextView tvZhifa1;

  @NonNull
  public final ViewPager vpQupu;

  @NonNull
  public final TextView xueshengbiaoxian;

  @NonNull
  public final MyRatingBar yanzouBar;

  @NonNull
  public final MyRatingBar zhifaBar;

  private ActivityConfigCepingBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cb1,
      @NonNull CheckBox cb2, @NonNull CheckBox cb3, @NonNull CheckBox cb4, @NonNull CheckBox cb5,
      @NonNull Button commit, @NonNull ImageView ivBack, @NonNull MyRatingBar jiezouBar,
      @NonNull RecyclerView listQupu, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull LinearLayout ll3, @NonNull LinearLayout ll4, @NonNull LinearLayout ll5,
      @NonNull MyRatingBar ratingBar, @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2,
      @NonNull RelativeLayout rl3, @NonNull RelativeLayout rl4, @NonNull RelativeLayout rl5,
      @NonNull LayoutPeilianTopBinding rlKehou, @NonNull RelativeLayout rlNote,
      @NonNull RelativeLayout rlNote2, @NonNull LinearLayout rlXuesbx,
      @NonNull MyRatingBar shouxBar, @NonNull ScrollView slMain, @NonNull TextView tvJiezou,
      @NonNull TextView tvJiezou1, @NonNull TextView tvQupuCount, @NonNull TextView tvShiyin,
      @NonNull TextView tvShiyin1, @NonNull TextView tvShouxing, @NonNull TextView tvShouxing1,
      @NonNull TextView tvTitle, @NonNull TextView tvYanzou, @NonNull TextView tvYanzou1,
      @NonNull TextView tvZhifa, @NonNull TextView tvZhifa1, @NonNull ViewPager vpQupu,
      @NonNull TextView xueshengbiaoxian, @NonNull MyRatingBar yanzouBar,
      @NonNull MyRatingBar zhifaBar) {
    this.rootView = rootView;
    this.cb1 = cb1;
    this.cb2 = cb2;
    this.cb3 = cb3;
    this.cb4 = cb4;
    this.cb5 = cb5;
    this.commit = commit;
    this.ivBack = ivBack;
    this.jiezouBar = jiezouBar;
    this.listQupu = listQupu;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.ll5 = ll5;
    this.ratingBar = ratingBar;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rl4 = rl4;
    this.rl5 = rl5;
    this.rlKehou = rlKehou;
    this.rlNote = rlNote;
    this.rlNote2 = rlNote2;
    this.rlXuesbx = rlXuesbx;
    this.shouxBar = shouxBar;
    this.slMain = slMain;
    this.tvJiezou = tvJiezou;
    this.tvJiezou1 = tvJiezou1;
    this.tvQupuCount = tvQupuCount;
    this.tvShiyin = tvShiyin;
    this.tvShiyin1 = tvShiyin1;
    this.tvShouxing = tvShouxing;
    this.tvShouxing1 = tvShouxing1;
    this.tvTitle = tvTitle;
    this.tvYanzou = tvYanzou;
    this.tvYanzou1 = tvYanzou1;
    this.tvZhifa = tvZhifa;
    this.tvZhifa1 = tvZhifa1;
    this.vpQupu = vpQupu;
    this.xueshengbiaoxian = xueshengbiaoxian;
    this.yanzouBar = yanzouBar;
    this.zhifaBar = zhifaBar;
  }

  /**
   * Returns the same view that was passed to bind; for the inflate methods that is the freshly
   * inflated layout root, whether or not it was added to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater creates no LayoutParams for the root from a parent, and the view
   * is returned detached for the caller to place.
   */
  @NonNull
  public static ActivityConfigCepingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigCepingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater can still build LayoutParams from parent
    // while returning the layout's own root rather than parent, which is the view bind must
    // receive.
    View root = inflater.inflate(R.layout.activity_config_ceping, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly
    // after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, not only one made by inflate, since
   * findViewById searches rootView and all its descendants.
   */
  @NonNull
  public static ActivityConfigCepingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The labelled block gives one exit for every failure: break skips the return, and id still
    // holds the id of the lookup that failed. Example: if cb_1 to cb_5 are found but R.id.commit
    // is not, id equals R.id.commit when control reaches the throw.
    missingId: {
      id = R.id.cb_1;
      // The generic findViewById casts to the local's type, so a view present at the id but of
      // another class fails here with ClassCastException, not with the missing-view exception.
      CheckBox cb1 = rootView.findViewById(id);
      if (cb1 == null) {
        break missingId;
      }

      id = R.id.cb_2;
      CheckBox cb2 = rootView.findViewById(id);
      if (cb2 == null) {
        break missingId;
      }

      id = R.id.cb_3;
      CheckBox cb3 = rootView.findViewById(id);
      if (cb3 == null) {
        break missingId;
      }

      id = R.id.cb_4;
      CheckBox cb4 = rootView.findViewById(id);
      if (cb4 == null) {
        break missingId;
      }

      id = R.id.cb_5;
      CheckBox cb5 = rootView.findViewById(id);
      if (cb5 == null) {
        break missingId;
      }

      id = R.id.commit;
      Button commit = rootView.findViewById(id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.jiezouBar;
      MyRatingBar jiezouBar = rootView.findViewById(id);
      if (jiezouBar == null) {
        break missingId;
      }

      id = R.id.list_qupu;
      RecyclerView listQupu = rootView.findViewById(id);
      if (listQupu == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_3;
      LinearLayout ll3 = rootView.findViewById(id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_4;
      LinearLayout ll4 = rootView.findViewById(id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.ll_5;
      LinearLayout ll5 = rootView.findViewById(id);
      if (ll5 == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      MyRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rl_1;
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl_2;
      RelativeLayout rl2 = rootView.findViewById(id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl_3;
      RelativeLayout rl3 = rootView.findViewById(id);
      if (rl3 == null) {
        break missingId;
      }

      id = R.id.rl_4;
      RelativeLayout rl4 = rootView.findViewById(id);
      if (rl4 == null) {
        break missingId;
      }

      id = R.id.rl_5;
      RelativeLayout rl5 = rootView.findViewById(id);
      if (rl5 == null) {
        break missingId;
      }

      id = R.id.rl_kehou;
      // Looked up as a plain View because the field stores a binding; the null check has to come
      // before LayoutPeilianTopBinding.bind, which receives this view as its root.
      View rlKehou = rootView.findViewById(id);
      if (rlKehou == null) {
        break missingId;
      }
      // The nested binding is built mid-sequence, before the ids from rl_note onward have been
      // checked.
      LayoutPeilianTopBinding binding_rlKehou = LayoutPeilianTopBinding.bind(rlKehou);

      id = R.id.rl_note;
      RelativeLayout rlNote = rootView.findViewById(id);
      if (rlNote == null) {
        break missingId;
      }

      id = R.id.rl_note2;
      RelativeLayout rlNote2 = rootView.findViewById(id);
      if (rlNote2 == null) {
        break missingId;
      }

      id = R.id.rl_xuesbx;
      LinearLayout rlXuesbx = rootView.findViewById(id);
      if (rlXuesbx == null) {
        break missingId;
      }

      id = R.id.shouxBar;
      MyRatingBar shouxBar = rootView.findViewById(id);
      if (shouxBar == null) {
        break missingId;
      }

      id = R.id.sl_main;
      ScrollView slMain = rootView.findViewById(id);
      if (slMain == null) {
        break missingId;
      }

      id = R.id.tv_jiezou;
      TextView tvJiezou = rootView.findViewById(id);
      if (tvJiezou == null) {
        break missingId;
      }

      id = R.id.tv_jiezou1;
      TextView tvJiezou1 = rootView.findViewById(id);
      if (tvJiezou1 == null) {
        break missingId;
      }

      id = R.id.tv_qupu_count;
      TextView tvQupuCount = rootView.findViewById(id);
      if (tvQupuCount == null) {
        break missingId;
      }

      id = R.id.tv_shiyin;
      TextView tvShiyin = rootView.findViewById(id);
      if (tvShiyin == null) {
        break missingId;
      }

      id = R.id.tv_shiyin1;
      TextView tvShiyin1 = rootView.findViewById(id);
      if (tvShiyin1 == null) {
        break missingId;
      }

      id = R.id.tv_shouxing;
      TextView tvShouxing = rootView.findViewById(id);
      if (tvShouxing == null) {
        break missingId;
      }

      id = R.id.tv_shouxing1;
      TextView tvShouxing1 = rootView.findViewById(id);
      if (tvShouxing1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_yanzou;
      TextView tvYanzou = rootView.findViewById(id);
      if (tvYanzou == null) {
        break missingId;
      }

      id = R.id.tv_yanzou1;
      TextView tvYanzou1 = rootView.findViewById(id);
      if (tvYanzou1 == null) {
        break missingId;
      }

      id = R.id.tv_zhifa;
      TextView tvZhifa = rootView.findViewById(id);
      if (tvZhifa == null) {
        break missingId;
      }

      id = R.id.tv_zhifa1;
      TextView tvZhifa1 = rootView.findViewById(id);
      if (tvZhifa1 == null) {
        break missingId;
      }

      id = R.id.vp_qupu;
      ViewPager vpQupu = rootView.findViewById(id);
      if (vpQupu == null) {
        break missingId;
      }

      id = R.id.xueshengbiaoxian;
      TextView xueshengbiaoxian = rootView.findViewById(id);
      if (xueshengbiaoxian == null) {
        break missingId;
      }

      id = R.id.yanzouBar;
      MyRatingBar yanzouBar = rootView.findViewById(id);
      if (yanzouBar == null) {
        break missingId;
      }

      id = R.id.zhifaBar;
      MyRatingBar zhifaBar = rootView.findViewById(id);
      if (zhifaBar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must match the constructor's
      // parameter order, because many parameters share a type and a swap would still compile. The
      // cast to LinearLayout runs only here, so a root of another type fails with
      // ClassCastException after all lookups.
      return new ActivityConfigCepingBinding((LinearLayout) rootView, cb1, cb2, cb3, cb4, cb5,
          commit, ivBack, jiezouBar, listQupu, ll1, ll2, ll3, ll4, ll5, ratingBar, rl1, rl2, rl3,
          rl4, rl5, binding_rlKehou, rlNote, rlNote2, rlXuesbx, shouxBar, slMain, tvJiezou,
          tvJiezou1, tvQupuCount, tvShiyin, tvShiyin1, tvShouxing, tvShouxing1, tvTitle, tvYanzou,
          tvYanzou1, tvZhifa, tvZhifa1, vpQupu, xueshengbiaoxian, yanzouBar, zhifaBar);
    }
    // Converts the failing numeric id into its resource name, in package:type/entry form, so the
    // message names the id from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; ids later in the order are never checked, so
    // restoring one view may expose the next missing one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
