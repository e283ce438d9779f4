/*
 * Declares the binding for the activity_offline_more_sparring layout. It holds final references to
 * the confirm button, the back area, the student list, and the title and time texts. It also holds
 * the bindings of two included layouts: the main-course review and the before-class prepare block.
 * There are three bindable variables, the lesson result, the main-course review and the click
 * handler, and the implementing class supplies their setters. The static inflate and bind methods
 * create or attach a binding for this layout with the default component.
 */
package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.feature_course.R;
import com.melveren.feature_course.databinding.IncludeBeforeClassPrepareBinding;
import com.melveren.feature_course.databinding.IncludeMainCourseReviewBinding;
import com.melveren.feature_course.databinding.clicks.CourseClickEvent;
import com.melveren.feature_course.http.bean.GsonMainCourseReviewBean;
import com.melveren.feature_course.http.bean.GsonOfflineMoreSparringBean;

/**
 * Data binding class for activity_offline_more_sparring: an offline 1V多 sparring lesson, its students, the selected student's sheet music and the main course it follows.
 */
public abstract class ActivityOfflineMoreSparringBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfim;

  @NonNull
  public final RelativeLayout llBack;

  /**
   * mainCourseView and prepare are bindings of included layouts, so their views and variables are
   * reached through them.
   */
  @NonNull
  public final IncludeMainCourseReviewBinding mainCourseView;

  @NonNull
  public final IncludeBeforeClassPrepareBinding prepare;

  @NonNull
  public final RecyclerView rvStudents;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvTime;

  /**
   * mResult drives the title and practice time, mMainCourseResult is handed to the review include,
   * and mClickEvent wires the back area and the prepare include.
   */
  @Bindable
  protected GsonOfflineMoreSparringBean mResult;

  @Bindable
  protected GsonMainCourseReviewBean mMainCourseResult;

  @Bindable
  protected CourseClickEvent mClickEvent;

  /**
   * The seven views arrive already looked up, in the order of the fields. _localFieldCount counts
   * the observed includes.
   */
  protected ActivityOfflineMoreSparringBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnConfim, RelativeLayout llBack, IncludeMainCourseReviewBinding mainCourseView, IncludeBeforeClassPrepareBinding prepare, RecyclerView rvStudents, TextView toolbarTitle, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfim = btnConfim;
    this.llBack = llBack;
    this.mainCourseView = mainCourseView;
    this.prepare = prepare;
    this.rvStudents = rvStudents;
    this.toolbarTitle = toolbarTitle;
    this.tvTime = tvTime;
  }

  /**
   * Each setter is abstract here so that the subclass can mark its dirty bit and request a rebind
   * as well as store the value.
   */
  public abstract void setResult(@Nullable GsonOfflineMoreSparringBean Result);

  @Nullable
  public GsonOfflineMoreSparringBean getResult() {
    return mResult;
  }

  public abstract void setMainCourseResult(@Nullable GsonMainCourseReviewBean MainCourseResult);

  @Nullable
  public GsonMainCourseReviewBean getMainCourseResult() {
    return mMainCourseResult;
  }

  public abstract void setClickEvent(@Nullable CourseClickEvent ClickEvent);

  @Nullable
  public CourseClickEvent getClickEvent() {
    return mClickEvent;
  }

  @NonNull
  public static ActivityOfflineMoreSparringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot true, the inflated root is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfflineMoreSparringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOfflineMoreSparringBinding>inflateInternal(inflater, R.layout.activity_offline_more_sparring, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOfflineMoreSparringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfflineMoreSparringBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root is not attached and gets no layout params from a parent.
    return ViewDataBinding.<ActivityOfflineMoreSparringBinding>inflateInternal(inflater, R.layout.activity_offline_more_sparring, null, false, component);
  }

  public static ActivityOfflineMoreSparringBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOfflineMoreSparringBinding bind(@NonNull View view, @Nullable Object component) {
    // bind expects a view inflated from this layout and casts the result to this type.
    return (ActivityOfflineMoreSparringBinding)bind(component, view, R.layout.activity_offline_more_sparring);
  }
}
