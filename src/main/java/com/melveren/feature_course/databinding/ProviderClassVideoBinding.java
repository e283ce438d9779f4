/*
 * Abstract binding for provider_class_video with the btnVideo text view, the rvVideo list and one
 * bindable CourseClickEvent. The subclass implements setClickEvent to mark the variable dirty and
 * rebind; getClickEvent returns the last value set. The inflate and bind overloads create or
 * attach the binding for R.layout.provider_class_video through ViewDataBinding, using the default
 * component unless one is passed.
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

import com.melveren.feature_course.R;
import com.melveren.feature_course.databinding.clicks.CourseClickEvent;

/**
 * Data binding class for provider_class_video: the class videos of a lesson and the button that adds one.
 */
public abstract class ProviderClassVideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnVideo;

  @NonNull
  public final RecyclerView rvVideo;

  /**
   * Null until setClickEvent is called. The subclass installs btnVideo's listener only while this
   * is non-null.
   */
  @Bindable
  protected CourseClickEvent mClickEvent;

  /**
   * Only stores views. Their order must match the casts in the subclass constructor.
   */
  protected ProviderClassVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnVideo, RecyclerView rvVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVideo = btnVideo;
    this.rvVideo = rvVideo;
  }

  public abstract void setClickEvent(@Nullable CourseClickEvent ClickEvent);

  @Nullable
  public CourseClickEvent getClickEvent() {
    return mClickEvent;
  }

  @NonNull
  public static ProviderClassVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProviderClassVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete binding for R.layout.provider_class_video, typed as this abstract
    // class.
    return ViewDataBinding.<ProviderClassVideoBinding>inflateInternal(inflater, R.layout.provider_class_video, root, attachToRoot, component);
  }

  @NonNull
  public static ProviderClassVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProviderClassVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The result is unattached, so the caller adds getRoot() to its parent.
    return ViewDataBinding.<ProviderClassVideoBinding>inflateInternal(inflater, R.layout.provider_class_video, null, false, component);
  }

  public static ProviderClassVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProviderClassVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a provider_class_video layout for this cast to hold.
    return (ProviderClassVideoBinding)bind(component, view, R.layout.provider_class_video);
  }
}
