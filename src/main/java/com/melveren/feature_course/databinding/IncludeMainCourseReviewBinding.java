/*
 * Abstract binding for include_main_course_review, holding the play image, two RecyclerViews and
 * two text views, plus two bindable variables: a GsonMainCourseReviewBean and a Boolean iszsk.
 * Callers set the variables through the abstract setters, which the subclass implements to mark
 * them dirty and rebind; the getters just return the stored values. The static inflate and bind
 * overloads create or attach the binding for R.layout.include_main_course_review through
 * ViewDataBinding.
 */
package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.feature_course.R;
import com.melveren.feature_course.http.bean.GsonMainCourseReviewBean;

/**
 * Data binding class for include_main_course_review: the main course a sparring lesson follows, its comment, marks and sheet music.
 */
public abstract class IncludeMainCourseReviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RecyclerView listCourse;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvText;

  /**
   * Source of the name, teacher comment and audio path shown by the views. It is null until set,
   * and binding treats null as no data.
   */
  @Bindable
  protected GsonMainCourseReviewBean mMainCourseReview;

  /**
   * Boxed so it can be null. The subclass shows listCourse unless this equals Boolean.FALSE, so
   * null counts the same as true.
   */
  @Bindable
  protected Boolean mIszsk;

  /**
   * Only stores the views the subclass found. The parameter order must match the subclass's casts
   * of the bindings array.
   */
  protected IncludeMainCourseReviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPlay, RecyclerView listCourse, RecyclerView recyclerView, TextView tvName, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlay = ivPlay;
    this.listCourse = listCourse;
    this.recyclerView = recyclerView;
    this.tvName = tvName;
    this.tvText = tvText;
  }

  public abstract void setMainCourseReview(@Nullable GsonMainCourseReviewBean MainCourseReview);

  @Nullable
  public GsonMainCourseReviewBean getMainCourseReview() {
    return mMainCourseReview;
  }

  public abstract void setIszsk(@Nullable Boolean Iszsk);

  @Nullable
  public Boolean getIszsk() {
    return mIszsk;
  }

  @NonNull
  public static IncludeMainCourseReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default DataBindingComponent. The four-argument overload is deprecated,
    // so callers use this one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeMainCourseReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root.
    return ViewDataBinding.<IncludeMainCourseReviewBinding>inflateInternal(inflater, R.layout.include_main_course_review, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeMainCourseReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeMainCourseReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the layout's root params are not resolved against any container
    // until the caller adds the view.
    return ViewDataBinding.<IncludeMainCourseReviewBinding>inflateInternal(inflater, R.layout.include_main_course_review, null, false, component);
  }

  public static IncludeMainCourseReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeMainCourseReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for this layout id on the given root view and casts it to this type.
    return (IncludeMainCourseReviewBinding)bind(component, view, R.layout.include_main_course_review);
  }
}
