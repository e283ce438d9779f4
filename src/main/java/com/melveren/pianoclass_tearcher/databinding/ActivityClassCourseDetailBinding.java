/*
 * Binds the views of the class course detail layout to typed final fields, so callers reach them
 * without doing their own lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind looks up every required id under that root in a fixed order, and only after all of
 * them succeed does it call the private constructor, so a returned binding has every field set.
 * The first id that finds no view ends the lookups, and its resource name goes into a
 * NullPointerException instead of a binding being returned. The rl_tou section is kept as its own
 * nested binding rather than as a bare view.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melveren.feature_course.databinding.LayoutPeilianTopBinding;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.view.MyRatingBar;

public final class ActivityClassCourseDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and returned by getRoot; it is the same view that bind
   * received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hideshow;

  @NonNull
  public final MyRatingBar huaBar;

  @NonNull
  public final MyRatingBar jiezouBar;

  @NonNull
  public final RecyclerView listNew;

  @NonNull
  public final RecyclerView listNewJietu;

  @NonNull
  public final LinearLayout llShangke;

  @NonNull
  public final LinearLayout llXuesbx;

  @NonNull
  public final MyRatingBar ratingBar;

  @NonNull
  public final RelativeLayout rlCoursename;

  @NonNull
  public final RelativeLayout rlNewPic;

  @NonNull
  public final RelativeLayout rlShangke;

  /**
   * Kept as the nested binding built from the view found under rl_tou, so that section's children
   * are reached through it rather than through fields here.
   */
  @NonNull
  public final LayoutPeilianTopBinding rlTou;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final MyRatingBar shouxBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvJiezou;

  @NonNull
  public final TextView tvShiyin;

  @NonNull
  public final TextView tvShouxing;

  @NonNull
  public final TextView tvYanzou;

  @NonNull
  public final TextView tvZhifa;

  @NonNull
  public final LinearLayout xiangxipingjia;

  @NonNull
  public final MyRatingBar yanzouBar;

  @NonNull
  public final MyRatingBar zhifaBar;

  /**
   * Private, so instances come only from bind, which passes a view for every parameter after
   * checking each lookup for null.
   */
  private ActivityClassCourseDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hideshow, @NonNull MyRatingBar huaBar, @NonNull MyRatingBar jiezouBar,
      @NonNull RecyclerView listNew, @NonNull RecyclerView listNewJietu,
      @NonNull LinearLayout llShangke, @NonNull LinearLayout llXuesbx,
      @NonNull MyRatingBar ratingBar, @NonNull RelativeLayout rlCoursename,
      @NonNull RelativeLayout rlNewPic, @NonNull RelativeLayout rlShangke,
      @NonNull LayoutPeilianTopBinding rlTou, @NonNull RelativeLayout rlVideo,
      @NonNull RecyclerView rvVideo, @NonNull MyRatingBar shouxBar, @NonNull TextView tv1,
      @NonNull TextView tvCourseName, @NonNull TextView tvJiezou, @NonNull TextView tvShiyin,
      @NonNull TextView tvShouxing, @NonNull TextView tvYanzou, @NonNull TextView tvZhifa,
      @NonNull LinearLayout xiangxipingjia, @NonNull MyRatingBar yanzouBar,
      @NonNull MyRatingBar zhifaBar) {
    this.rootView = rootView;
    this.hideshow = hideshow;
    this.huaBar = huaBar;
    this.jiezouBar = jiezouBar;
    this.listNew = listNew;
    this.listNewJietu = listNewJietu;
    this.llShangke = llShangke;
    this.llXuesbx = llXuesbx;
    this.ratingBar = ratingBar;
    this.rlCoursename = rlCoursename;
    this.rlNewPic = rlNewPic;
    this.rlShangke = rlShangke;
    this.rlTou = rlTou;
    this.rlVideo = rlVideo;
    this.rvVideo = rvVideo;
    this.shouxBar = shouxBar;
    this.tv1 = tv1;
    this.tvCourseName = tvCourseName;
    this.tvJiezou = tvJiezou;
    this.tvShiyin = tvShiyin;
    this.tvShouxing = tvShouxing;
    this.tvYanzou = tvYanzou;
    this.tvZhifa = tvZhifa;
    this.xiangxipingjia = xiangxipingjia;
    this.yanzouBar = yanzouBar;
    this.zhifaBar = zhifaBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the inflater has no container from which to
   * build layout params for the root.
   */
  @NonNull
  public static ActivityClassCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater make layout params from parent
    // without adding the root; the add is done by hand below and only when asked, in which case
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_class_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view still throws even when the root has already
    // been attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityClassCourseDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup jump to the error path below with id still
    // holding the id that failed, so only the first missing view is reported; for example, if
    // hideshow is found but huaBar is not, the break happens with id equal to R.id.huaBar and the
    // message names that resource.
    missingId: {
      id = R.id.hideshow;
      // findViewById checks rootView itself and then its descendants; if two views share an id,
      // the first one reached is the one bound.
      TextView hideshow = rootView.findViewById(id);
      if (hideshow == null) {
        break missingId;
      }

      id = R.id.huaBar;
      MyRatingBar huaBar = rootView.findViewById(id);
      if (huaBar == null) {
        break missingId;
      }

      id = R.id.jiezouBar;
      MyRatingBar jiezouBar = rootView.findViewById(id);
      if (jiezouBar == null) {
        break missingId;
      }

      id = R.id.list_new;
      RecyclerView listNew = rootView.findViewById(id);
      if (listNew == null) {
        break missingId;
      }

      id = R.id.list_new_jietu;
      RecyclerView listNewJietu = rootView.findViewById(id);
      if (listNewJietu == null) {
        break missingId;
      }

      id = R.id.ll_shangke;
      LinearLayout llShangke = rootView.findViewById(id);
      if (llShangke == null) {
        break missingId;
      }

      id = R.id.ll_xuesbx;
      LinearLayout llXuesbx = rootView.findViewById(id);
      if (llXuesbx == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      MyRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rl_coursename;
      RelativeLayout rlCoursename = rootView.findViewById(id);
      if (rlCoursename == null) {
        break missingId;
      }

      id = R.id.rl_new_pic;
      RelativeLayout rlNewPic = rootView.findViewById(id);
      if (rlNewPic == null) {
        break missingId;
      }

      id = R.id.rl_shangke;
      RelativeLayout rlShangke = rootView.findViewById(id);
      if (rlShangke == null) {
        break missingId;
      }

      id = R.id.rl_tou;
      // Looked up as a plain View, because only its presence is checked here before it is wrapped
      // in the nested binding type that this class keeps.
      View rlTou = rootView.findViewById(id);
      if (rlTou == null) {
        break missingId;
      }
      // The nested binding is built at once from the rl_tou view, before the lookups that follow
      // it run.
      LayoutPeilianTopBinding binding_rlTou = LayoutPeilianTopBinding.bind(rlTou);

      id = R.id.rl_video;
      RelativeLayout rlVideo = rootView.findViewById(id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.rv_video;
      RecyclerView rvVideo = rootView.findViewById(id);
      if (rvVideo == null) {
        break missingId;
      }

      id = R.id.shouxBar;
      MyRatingBar shouxBar = rootView.findViewById(id);
      if (shouxBar == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_jiezou;
      TextView tvJiezou = rootView.findViewById(id);
      if (tvJiezou == null) {
        break missingId;
      }

      id = R.id.tv_shiyin;
      TextView tvShiyin = rootView.findViewById(id);
      if (tvShiyin == null) {
        break missingId;
      }

      id = R.id.tv_shouxing;
      TextView tvShouxing = rootView.findViewById(id);
      if (tvShouxing == null) {
        break missingId;
      }

      id = R.id.tv_yanzou;
      TextView tvYanzou = rootView.findViewById(id);
      if (tvYanzou == null) {
        break missingId;
      }

      id = R.id.tv_zhifa;
      TextView tvZhifa = rootView.findViewById(id);
      if (tvZhifa == null) {
        break missingId;
      }

      id = R.id.xiangxipingjia;
      LinearLayout xiangxipingjia = rootView.findViewById(id);
      if (xiangxipingjia == null) {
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

      // Reached only when every lookup found a view; the cast requires this layout's root to be a
      // LinearLayout, and any other root type fails here with ClassCastException even though all
      // ids were found.
      return new ActivityClassCourseDetailBinding((LinearLayout) rootView, hideshow, huaBar,
          jiezouBar, listNew, listNewJietu, llShangke, llXuesbx, ratingBar, rlCoursename, rlNewPic,
          rlShangke, binding_rlTou, rlVideo, rvVideo, shouxBar, tv1, tvCourseName, tvJiezou,
          tvShiyin, tvShouxing, tvYanzou, tvZhifa, xiangxipingjia, yanzouBar, zhifaBar);
    }
    // Every break comes after id is assigned, so id holds the failed lookup's integer id, which is
    // turned back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so a caller never gets a binding with only some of its
    // fields filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
