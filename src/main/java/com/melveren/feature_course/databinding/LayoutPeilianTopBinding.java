/*
 * Abstract binding for layout_peilian_top with a button, an image and two text views, all fed by
 * one bindable ICourseHeadTop item. setItem is left to the subclass, which turns the item into the
 * avatar, name, time and button visibility; getItem returns the stored item. The inflate and bind
 * overloads route through ViewDataBinding with R.layout.layout_peilian_top.
 */
package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melveren.feature_course.R;
import com.melveren.feature_course.databinding.bean.ICourseHeadTop;

/**
 * Data binding class for layout_peilian_top: the student (or teacher) header of a course page.
 */
public abstract class LayoutPeilianTopBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOnlingCourse;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as the ICourseHeadTop interface, so any implementing type can fill the header. It is
   * null until setItem is called.
   */
  @Bindable
  protected ICourseHeadTop mItem;

  /**
   * Stores the views found by the subclass. The parameter order must match the subclass's casts of
   * the bindings array.
   */
  protected LayoutPeilianTopBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnOnlingCourse, ImageView ivHead, TextView tvName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOnlingCourse = btnOnlingCourse;
    this.ivHead = ivHead;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  public abstract void setItem(@Nullable ICourseHeadTop Item);

  @Nullable
  public ICourseHeadTop getItem() {
    return mItem;
  }

  @NonNull
  public static LayoutPeilianTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. Prefer this overload to the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPeilianTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPeilianTopBinding>inflateInternal(inflater, R.layout.layout_peilian_top, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPeilianTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPeilianTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Creates the layout unattached, so add getRoot() to a parent before it is shown.
    return ViewDataBinding.<LayoutPeilianTopBinding>inflateInternal(inflater, R.layout.layout_peilian_top, null, false, component);
  }

  public static LayoutPeilianTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPeilianTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a layout_peilian_top layout.
    return (LayoutPeilianTopBinding)bind(component, view, R.layout.layout_peilian_top);
  }
}
