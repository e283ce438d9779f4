/*
 * Holds typed references to the views of the activity_offline_one_main_ai_course layout. inflate
 * builds the layout, and bind looks up each required child by id, throwing if any is absent. The
 * root LinearLayout is returned by getRoot and is also exposed as llContainer.
 */
package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.melveren.feature_course.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityOfflineOneMainAiCourseBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvPreviousReview;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpContent;

  private ActivityOfflineOneMainAiCourseBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull ImageView ivBack,
      @NonNull LinearLayout llContainer, @NonNull LinearLayout llContent,
      @NonNull TextView tvPreviousReview, @NonNull TextView tvRetry, @NonNull TextView tvTitle,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.llContainer = llContainer;
    this.llContent = llContent;
    this.tvPreviousReview = tvPreviousReview;
    this.tvRetry = tvRetry;
    this.tvTitle = tvTitle;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivityOfflineOneMainAiCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly. The root is added to parent manually afterwards, so bind
   * always receives the layout's own root view.
   */
  @NonNull
  public static ActivityOfflineOneMainAiCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_offline_one_main_ai_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id before searching. If a view is missing, breaking out of the labeled
   * block leaves id naming that view, and it is turned into a resource name for the exception
   * message.
   */
  @NonNull
  public static ActivityOfflineOneMainAiCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indicator;
      MagicIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // llContainer is the root itself, so it needs no lookup. The cast throws ClassCastException
      // if the root is not a LinearLayout.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_previous_review;
      TextView tvPreviousReview = rootView.findViewById(id);
      if (tvPreviousReview == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      TextView tvRetry = rootView.findViewById(id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // This is reached only when all seven looked-up views were found.
      return new ActivityOfflineOneMainAiCourseBinding((LinearLayout) rootView, indicator, ivBack,
          llContainer, llContent, tvPreviousReview, tvRetry, tvTitle, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
