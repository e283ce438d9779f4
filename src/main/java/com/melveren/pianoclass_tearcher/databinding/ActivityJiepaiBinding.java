/*
 * Binds the activity_jiepai layout, a RelativeLayout tree holding a button, three LinearLayouts,
 * two WheelViews, two nested RelativeLayouts and three text views. bind resolves the views in a
 * fixed order and hands them to the private constructor only after all eleven lookups succeed;
 * otherwise it throws, naming the first id not found. Two of those ids come from the
 * com.example.commonlib R class rather than this app's, so the layout must contain views carrying
 * those ids.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.melveren.pianoclass_tearcher.R;

public final class ActivityJiepaiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final LinearLayout llOver;

  @NonNull
  public final LinearLayout llPaizi;

  @NonNull
  public final LinearLayout llSet;

  /**
   * WheelView comes from the com.contrarywind library. It is only bound here; no adapter or
   * listener is set.
   */
  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rlBtn;

  @NonNull
  public final TextView tvHand;

  @NonNull
  public final TextView tvSudu;

  @NonNull
  public final TextView tvYvlian;

  private ActivityJiepaiBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSure,
      @NonNull LinearLayout llOver, @NonNull LinearLayout llPaizi, @NonNull LinearLayout llSet,
      @NonNull WheelView options1, @NonNull WheelView options2, @NonNull RelativeLayout rl1,
      @NonNull RelativeLayout rlBtn, @NonNull TextView tvHand, @NonNull TextView tvSudu,
      @NonNull TextView tvYvlian) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.llOver = llOver;
    this.llPaizi = llPaizi;
    this.llSet = llSet;
    this.options1 = options1;
    this.options2 = options2;
    this.rl1 = rl1;
    this.rlBtn = rlBtn;
    this.tvHand = tvHand;
    this.tvSudu = tvSudu;
    this.tvYvlian = tvYvlian;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJiepaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJiepaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root itself. The optional addView below attaches it
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_jiepai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJiepaiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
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

      id = R.id.ll_set;
      LinearLayout llSet = rootView.findViewById(id);
      if (llSet == null) {
        break missingId;
      }

      // This id comes from the com.example.commonlib R class, not this app's R, so the matching
      // view in the layout must carry that library id.
      id = com.example.commonlib.R.id.options1;
      WheelView options1 = rootView.findViewById(id);
      if (options1 == null) {
        break missingId;
      }

      // Same library R class as options1; a miss here breaks out with id holding this library id.
      id = com.example.commonlib.R.id.options2;
      WheelView options2 = rootView.findViewById(id);
      if (options2 == null) {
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

      id = R.id.tv_hand;
      TextView tvHand = rootView.findViewById(id);
      if (tvHand == null) {
        break missingId;
      }

      id = R.id.tv_sudu;
      TextView tvSudu = rootView.findViewById(id);
      if (tvSudu == null) {
        break missingId;
      }

      id = R.id.tv_yvlian;
      TextView tvYvlian = rootView.findViewById(id);
      if (tvYvlian == null) {
        break missingId;
      }

      // The eleven views reach the constructor in field order. The root cast throws
      // ClassCastException if the view passed to bind is not a RelativeLayout.
      return new ActivityJiepaiBinding((RelativeLayout) rootView, btnSure, llOver, llPaizi, llSet,
          options1, options2, rl1, rlBtn, tvHand, tvSudu, tvYvlian);
    }
    // Reached only through a break, with id holding the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
