/*
 * Declares the binding for provider_offline_previous_course. It exposes seven views from that
 * layout, among them two RecyclerViews, an ImageView and several TextViews, plus one bindable
 * variable holding the previous course. The setter is abstract so the subclass can flag the change
 * and schedule a rebind, while the getter just returns the stored field. The static inflate and
 * bind factories create the binding for this layout or attach it to an existing view, using
 * DataBindingUtil's default component when none is passed.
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

import com.melveren.adapter.bean.IOfflineMainPrevCourse;
import com.melveren.feature_course.R;

/**
 * Data binding class for provider_offline_previous_course: the previous lesson's sheet music and marks.
 */
public abstract class ProviderOfflinePreviousCourseBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBiaoji;

  @NonNull
  public final ImageView ivBiaoji;

  @NonNull
  public final RecyclerView listMark;

  @NonNull
  public final RecyclerView rvQupu;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvMarkTitle;

  @NonNull
  public final TextView tvRemark;

  @Bindable
  protected IOfflineMainPrevCourse mPreCourse;

  /**
   * Stores the views that the subclass looked up by id. The parameter order must match the
   * subclass casts for bindings[1] to bindings[7].
   */
  protected ProviderOfflinePreviousCourseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnBiaoji, ImageView ivBiaoji, RecyclerView listMark, RecyclerView rvQupu, TextView tvEmpty, TextView tvMarkTitle, TextView tvRemark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBiaoji = btnBiaoji;
    this.ivBiaoji = ivBiaoji;
    this.listMark = listMark;
    this.rvQupu = rvQupu;
    this.tvEmpty = tvEmpty;
    this.tvMarkTitle = tvMarkTitle;
    this.tvRemark = tvRemark;
  }

  /**
   * The subclass implements this so that the change sets a dirty bit and triggers a rebind, which
   * recomputes whether tvEmpty is shown.
   */
  public abstract void setPreCourse(@Nullable IOfflineMainPrevCourse PreCourse);

  @Nullable
  public IOfflineMainPrevCourse getPreCourse() {
    return mPreCourse;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters and the caller must add
   * the returned root view itself.
   */
  @NonNull
  public static ProviderOfflinePreviousCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProviderOfflinePreviousCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProviderOfflinePreviousCourseBinding>inflateInternal(inflater, R.layout.provider_offline_previous_course, root, attachToRoot, component);
  }

  @NonNull
  public static ProviderOfflinePreviousCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProviderOfflinePreviousCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ProviderOfflinePreviousCourseBinding>inflateInternal(inflater, R.layout.provider_offline_previous_course, null, false, component);
  }

  /**
   * Binds an already inflated view. The result is cast to this type, so the view must come from
   * provider_offline_previous_course.
   */
  public static ProviderOfflinePreviousCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProviderOfflinePreviousCourseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProviderOfflinePreviousCourseBinding)bind(component, view, R.layout.provider_offline_previous_course);
  }
}
