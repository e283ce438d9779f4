/*
 * Declares the typed handle for activity_online_one_sparring_pre: a confirm button and four
 * bindings for included layouts, plus two bindable variables, a sparring-prepare result bean and a
 * click-event handler. The constructor stores what ActivityOnlineOneSparringPreBindingImpl pulls
 * out of the inflated tree, and the setters implemented there push each variable into the included
 * bindings on the next binding pass. Static inflate and bind methods resolve the layout id and
 * default component for callers.
 */
package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.commonlib.databinding.TopViewBlack1Binding;
import com.melveren.feature_course.R;
import com.melveren.feature_course.databinding.IncludeBeforeClassPrepareBinding;
import com.melveren.feature_course.databinding.IncludeMainCourseReviewBinding;
import com.melveren.feature_course.databinding.LayoutPeilianTopBinding;
import com.melveren.feature_course.databinding.clicks.CourseClickEvent;
import com.melveren.feature_course.http.bean.GsonSparringPrepareBean;

/**
 * Data binding class for activity_online_one_sparring_pre: an online 1V1 sparring lesson before it starts, its sheet music and the main course it follows.
 */
public abstract class ActivityOnlineOneSparringPreBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfim;

  @NonNull
  public final IncludeMainCourseReviewBinding mainCourseView;

  @NonNull
  public final IncludeBeforeClassPrepareBinding prepare;

  /**
   * This include comes from commonlib, so its binding class lives in that library's databinding
   * package.
   */
  @NonNull
  public final TopViewBlack1Binding topBar;

  @NonNull
  public final LayoutPeilianTopBinding userInfo;

  /**
   * Read by the subclass at bind time and handed to topBar and userInfo, so changing its type
   * means changing those include bindings' setters too.
   */
  @Bindable
  protected GsonSparringPrepareBean mResult;

  /**
   * Passed unchanged by the subclass to both topBar and prepare, so one handler serves both
   * included layouts.
   */
  @Bindable
  protected CourseClickEvent mClickEvent;

  /**
   * Arguments are matched by position with the subclass's binding array slots, so the order here
   * must stay in step with it.
   */
  protected ActivityOnlineOneSparringPreBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnConfim, IncludeMainCourseReviewBinding mainCourseView, IncludeBeforeClassPrepareBinding prepare, TopViewBlack1Binding topBar, LayoutPeilianTopBinding userInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfim = btnConfim;
    this.mainCourseView = mainCourseView;
    this.prepare = prepare;
    this.topBar = topBar;
    this.userInfo = userInfo;
  }

  /**
   * Implemented by the subclass, which marks the result bit and schedules a rebind.
   */
  public abstract void setResult(@Nullable GsonSparringPrepareBean Result);

  @Nullable
  public GsonSparringPrepareBean getResult() {
    return mResult;
  }

  public abstract void setClickEvent(@Nullable CourseClickEvent ClickEvent);

  @Nullable
  public CourseClickEvent getClickEvent() {
    return mClickEvent;
  }

  @NonNull
  public static ActivityOnlineOneSparringPreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnlineOneSparringPreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters; with
    // true, the new hierarchy is added to root.
    return ViewDataBinding.<ActivityOnlineOneSparringPreBinding>inflateInternal(inflater, R.layout.activity_online_one_sparring_pre, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnlineOneSparringPreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnlineOneSparringPreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnlineOneSparringPreBinding>inflateInternal(inflater, R.layout.activity_online_one_sparring_pre, null, false, component);
  }

  public static ActivityOnlineOneSparringPreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnlineOneSparringPreBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_online_one_sparring_pre layout, since the
    // binding class is chosen by this layout id.
    return (ActivityOnlineOneSparringPreBinding)bind(component, view, R.layout.activity_online_one_sparring_pre);
  }
}
