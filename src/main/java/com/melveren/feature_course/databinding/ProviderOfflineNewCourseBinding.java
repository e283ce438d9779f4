/*
 * Declares the binding for the provider_offline_new_course layout. It holds two TextView buttons
 * and two RecyclerViews from that layout, plus two bindable variables: the new course and a
 * CourseClickEvent handler. The setters are abstract, so the concrete subclass can flag each
 * change and schedule a rebind, while the getters just return the stored fields. Instances come
 * from the static inflate or bind factories, which resolve R.layout.provider_offline_new_course
 * through ViewDataBinding and fall back to DataBindingUtil's default component when none is given.
 */
package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.adapter.bean.IOfflineMainNewCourse;
import com.melveren.feature_course.R;
import com.melveren.feature_course.databinding.clicks.CourseClickEvent;

/**
 * Data binding class for provider_offline_new_course: this lesson's sheet music and marks, with the buttons that add them.
 */
public abstract class ProviderOfflineNewCourseBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBiaoji;

  @NonNull
  public final TextView btnQupu;

  @NonNull
  public final RecyclerView listMark;

  @NonNull
  public final RecyclerView rvQupu;

  @Bindable
  protected IOfflineMainNewCourse mNewCourse;

  @Bindable
  protected CourseClickEvent mClickEvent;

  /**
   * Only stores view references that the subclass has already looked up by id. The parameter order
   * must match the casts in the subclass constructor, and the fields are final, so they stay fixed
   * for the binding's life.
   */
  protected ProviderOfflineNewCourseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnBiaoji, TextView btnQupu, RecyclerView listMark, RecyclerView rvQupu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBiaoji = btnBiaoji;
    this.btnQupu = btnQupu;
    this.listMark = listMark;
    this.rvQupu = rvQupu;
  }

  /**
   * The subclass implements this so that it also sets the dirty bit and requests a rebind; writing
   * mNewCourse directly would skip both.
   */
  public abstract void setNewCourse(@Nullable IOfflineMainNewCourse NewCourse);

  @Nullable
  public IOfflineMainNewCourse getNewCourse() {
    return mNewCourse;
  }

  public abstract void setClickEvent(@Nullable CourseClickEvent ClickEvent);

  @Nullable
  public CourseClickEvent getClickEvent() {
    return mClickEvent;
  }

  /**
   * With attachToRoot false, the root parent only supplies layout parameters, as with
   * LayoutInflater, and the caller adds the inflated view itself.
   */
  @NonNull
  public static ProviderOfflineNewCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProviderOfflineNewCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProviderOfflineNewCourseBinding>inflateInternal(inflater, R.layout.provider_offline_new_course, root, attachToRoot, component);
  }

  @NonNull
  public static ProviderOfflineNewCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProviderOfflineNewCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ProviderOfflineNewCourseBinding>inflateInternal(inflater, R.layout.provider_offline_new_course, null, false, component);
  }

  /**
   * Wraps a view that was already inflated instead of inflating a new one. The view must come from
   * provider_offline_new_course, because the result is cast to this binding type.
   */
  public static ProviderOfflineNewCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProviderOfflineNewCourseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProviderOfflineNewCourseBinding)bind(component, view, R.layout.provider_offline_new_course);
  }
}
