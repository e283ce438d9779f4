/*
 * Binds the fragment_record_bottom_sheet layout to typed fields. inflate builds the tree from that
 * resource and hands the root to bind. bind searches for twenty-five child views by id in a fixed
 * order, treats the root itself as the coordinator field, and passes all of them to the private
 * constructor. The first id that finds no view stops the search and is thrown as a
 * NullPointerException. No state is kept beyond the final view references.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.fragment.SWheelView;

/**
 * Binding for fragment_record_bottom_sheet. Its ids come from three R classes: this app's,
 * com.example.commonlib's and com.melveren.feature_course's. A missing view is reported with its full
 * resource name, package included.
 */
public final class FragmentRecordBottomSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot and set from the same object as recordCoordinator; bind requires the
   * layout root to be a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnDelete;

  /**
   * Typed as TextView, so the view under btn_recode must be a TextView or a subclass; a Button
   * also fits, since Button extends TextView.
   */
  @NonNull
  public final TextView btnRecode;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final RelativeLayout fraBottomSheet;

  @NonNull
  public final ImageView ivPulldown;

  @NonNull
  public final LinearLayout llOver;

  @NonNull
  public final LinearLayout llPaizi;

  @NonNull
  public final LinearLayout llQudiao;

  @NonNull
  public final LinearLayout llSet;

  /**
   * The view found under commonlib's options1 id must be an SWheelView from this app's fragment
   * package, or a subclass of it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SWheelView options1;

  @NonNull
  public final SWheelView options2;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  /**
   * The root itself, not a child found by id; it is the same object as the private rootView and
   * getRoot().
   */
  @NonNull
  public final CoordinatorLayout recordCoordinator;

  /**
   * Typed as RadioGroup; bind only checks that a view with rg_speeth exists and has this type.
   */
  @NonNull
  public final RadioGroup rgSpeeth;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rlBtn;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCode1;

  /**
   * Plain View, so any view class is accepted under tv_diao_left; the same holds for tvDiaoRight.
   */
  @NonNull
  public final View tvDiaoLeft;

  @NonNull
  public final View tvDiaoRight;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvYvlian;

  /**
   * Only bind calls this. The root is passed both as rootView and as recordCoordinator, and every
   * other argument has already passed a null check.
   */
  private FragmentRecordBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnDelete, @NonNull TextView btnRecode, @NonNull Button btnSure,
      @NonNull RelativeLayout fraBottomSheet, @NonNull ImageView ivPulldown,
      @NonNull LinearLayout llOver, @NonNull LinearLayout llPaizi,
      @NonNull LinearLayout llQudiao, @NonNull LinearLayout llSet, @NonNull SWheelView options1,
      @NonNull SWheelView options2, @NonNull RadioButton radioButton,
      @NonNull RadioButton radioButton2, @NonNull RadioButton radioButton3,
      @NonNull CoordinatorLayout recordCoordinator, @NonNull RadioGroup rgSpeeth,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rlBtn, @NonNull TextView tvCenter,
      @NonNull TextView tvClose, @NonNull TextView tvCode, @NonNull TextView tvCode1,
      @NonNull View tvDiaoLeft, @NonNull View tvDiaoRight, @NonNull TextView tvTime,
      @NonNull TextView tvYvlian) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnRecode = btnRecode;
    this.btnSure = btnSure;
    this.fraBottomSheet = fraBottomSheet;
    this.ivPulldown = ivPulldown;
    this.llOver = llOver;
    this.llPaizi = llPaizi;
    this.llQudiao = llQudiao;
    this.llSet = llSet;
    this.options1 = options1;
    this.options2 = options2;
    this.radioButton = radioButton;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.recordCoordinator = recordCoordinator;
    this.rgSpeeth = rgSpeeth;
    this.rl1 = rl1;
    this.rlBtn = rlBtn;
    this.tvCenter = tvCenter;
    this.tvClose = tvClose;
    this.tvCode = tvCode;
    this.tvCode1 = tvCode1;
    this.tvDiaoLeft = tvDiaoLeft;
    this.tvDiaoRight = tvDiaoRight;
    this.tvTime = tvTime;
    this.tvYvlian = tvYvlian;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so bind always gets the layout's own root; with attachToRoot true
   * the inflater would return parent instead. attachToParent true with a null parent fails at
   * addView.
   */
  @NonNull
  public static FragmentRecordBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_record_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordBottomSheetBinding bind(@NonNull View rootView) {
    // Holds the id being searched; its last value is the one reported if the block is left by a
    // break.
    int id;
    // Every lookup breaks here on null, so the order below is also the order of checking: with
    // both ll_set and tv_time missing, only ll_set is reported.
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_recode;
      TextView btnRecode = rootView.findViewById(id);
      if (btnRecode == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.fra_bottom_sheet;
      RelativeLayout fraBottomSheet = rootView.findViewById(id);
      if (fraBottomSheet == null) {
        break missingId;
      }

      id = R.id.iv_pulldown;
      ImageView ivPulldown = rootView.findViewById(id);
      if (ivPulldown == null) {
        break missingId;
      }

      id = R.id.ll_over;
      LinearLayout llOver = rootView.findViewById(id);
      if (llOver == null) {
        break missingId;
      }

      id = R.id.ll_paizi;
      LinearLayout llPaizi = rootView.findViewById(id);
      if (llPaizi == null) {
        break missingId;
      }

      id = R.id.ll_qudiao;
      LinearLayout llQudiao = rootView.findViewById(id);
      if (llQudiao == null) {
        break missingId;
      }

      id = R.id.ll_set;
      LinearLayout llSet = rootView.findViewById(id);
      if (llSet == null) {
        break missingId;
      }

      // Views found under these ids are assigned to SWheelView, so presence and type are checked
      // separately: a null breaks out, and a wrong type throws ClassCastException.
      id = com.example.commonlib.R.id.options1;
      SWheelView options1 = rootView.findViewById(id);
      if (options1 == null) {
        break missingId;
      }

      id = com.example.commonlib.R.id.options2;
      SWheelView options2 = rootView.findViewById(id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      RadioButton radioButton2 = rootView.findViewById(id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radioButton3;
      RadioButton radioButton3 = rootView.findViewById(id);
      if (radioButton3 == null) {
        break missingId;
      }

      // Needs no null check since it is the root itself, but the cast throws ClassCastException if
      // the root is not a CoordinatorLayout, after fourteen lookups have already run.
      CoordinatorLayout recordCoordinator = (CoordinatorLayout) rootView;

      id = R.id.rg_speeth;
      RadioGroup rgSpeeth = rootView.findViewById(id);
      if (rgSpeeth == null) {
        break missingId;
      }

      id = R.id.rl_1;
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl_btn;
      RelativeLayout rlBtn = rootView.findViewById(id);
      if (rlBtn == null) {
        break missingId;
      }

      id = R.id.tv_center;
      TextView tvCenter = rootView.findViewById(id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      // The tv_code and tv_code1 ids are read from com.melveren.feature_course's R class. The layout
      // must carry views under those ids.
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

      id = R.id.tv_diao_left;
      View tvDiaoLeft = rootView.findViewById(id);
      if (tvDiaoLeft == null) {
        break missingId;
      }

      id = R.id.tv_diao_right;
      View tvDiaoRight = rootView.findViewById(id);
      if (tvDiaoRight == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_yvlian;
      TextView tvYvlian = rootView.findViewById(id);
      if (tvYvlian == null) {
        break missingId;
      }

      // Hands the root twice, cast here for rootView and earlier for recordCoordinator; both casts
      // act on the same object.
      return new FragmentRecordBottomSheetBinding((CoordinatorLayout) rootView, btnDelete, btnRecode,
          btnSure, fraBottomSheet, ivPulldown, llOver, llPaizi, llQudiao, llSet, options1, options2,
          radioButton, radioButton2, radioButton3, recordCoordinator, rgSpeeth, rl1, rlBtn,
          tvCenter, tvClose, tvCode, tvCode1, tvDiaoLeft, tvDiaoRight, tvTime, tvYvlian);
    }
    // id is the last id tried; getResourceName yields its name, or throws
    // Resources.NotFoundException if no resource has that id, in which case the
    // NullPointerException is never thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
