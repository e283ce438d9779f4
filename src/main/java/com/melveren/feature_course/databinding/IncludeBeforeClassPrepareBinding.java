/*
 * Abstract data binding for the include_before_class_prepare layout. It holds three views with ids
 * (btnQupu, listQupu, tvKeqian) and one bindable CourseClickEvent variable, mClickEvent. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.include_before_class_prepare, and bind casts the binding that ViewDataBinding builds
 * for an existing view. The concrete subclass supplies setClickEvent and pushes the variable into
 * the views.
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
 * Data binding class for include_before_class_prepare: the sheet music prepared for the lesson and the button that adds more.
 */
public abstract class IncludeBeforeClassPrepareBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnQupu;

  @NonNull
  public final RecyclerView listQupu;

  @NonNull
  public final TextView tvKeqian;

  /**
   * Read by the subclass when bindings run. It stays null until setClickEvent is called, and
   * getClickEvent returns it as is.
   */
  @Bindable
  protected CourseClickEvent mClickEvent;

  /**
   * Only stores views the subclass has already found. They are final, so this binding never points
   * at another view after construction.
   */
  protected IncludeBeforeClassPrepareBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnQupu, RecyclerView listQupu, TextView tvKeqian) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnQupu = btnQupu;
    this.listQupu = listQupu;
    this.tvKeqian = tvKeqian;
  }

  public abstract void setClickEvent(@Nullable CourseClickEvent ClickEvent);

  @Nullable
  public CourseClickEvent getClickEvent() {
    return mClickEvent;
  }

  @NonNull
  public static IncludeBeforeClassPrepareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent, so any component-specific binding adapters are the
    // ones set globally through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeBeforeClassPrepareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeBeforeClassPrepareBinding>inflateInternal(inflater, R.layout.include_before_class_prepare, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeBeforeClassPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeBeforeClassPrepareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<IncludeBeforeClassPrepareBinding>inflateInternal(inflater, R.layout.include_before_class_prepare, null, false, component);
  }

  public static IncludeBeforeClassPrepareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeBeforeClassPrepareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an include_before_class_prepare layout, since the
    // lookup goes by that layout id.
    return (IncludeBeforeClassPrepareBinding)bind(component, view, R.layout.include_before_class_prepare);
  }
}
