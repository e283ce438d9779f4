/*
 * Provides the typed handle for the activity_offline_more_sparring_submit layout. Its public final
 * fields give direct access to the views and to the bindings of included layouts. It also holds
 * two bindable variables: a GsonOfflineMoreSparringBean result and a CourseClickEvent handler.
 * Callers get an instance through inflate or bind, which pass this layout's resource id to
 * ViewDataBinding. They then set the variables, and ActivityOfflineMoreSparringSubmitBindingImpl
 * pushes the values into the views on its next binding pass.
 */
package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.feature_course.databinding.clicks.CourseClickEvent;
import com.melveren.feature_course.http.bean.GsonOfflineMoreSparringBean;

/**
 * Holds references, getters and factory methods but no binding logic; the variable setters are
 * abstract, so the subclass decides how a value marks state dirty and reaches the views.
 */
public abstract class ActivityOfflineMoreSparringSubmitBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfim;

  /**
   * This field and the other include fields hold full bindings with their own variables and
   * lifecycle, unlike the plain view fields such as tvTime.
   */
  @NonNull
  public final ProviderTeacherCommentRecordBinding comment;

  @NonNull
  public final ConstraintLayout oneToMoreHead;

  @NonNull
  public final LayoutPizhuBinding pizhu;

  @NonNull
  public final IncludeBeforeClassPrepareBinding prepare;

  @NonNull
  public final RecyclerView rvStudents;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vTop;

  /**
   * Stays null until setResult stores a bean; getResult returns whatever was last stored, and the
   * subclass reads it during its binding pass.
   */
  @Bindable
  protected GsonOfflineMoreSparringBean mResult;

  @Bindable
  protected CourseClickEvent mClickEvent;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to track; each view argument
   * is already found in the inflated hierarchy and is stored as passed.
   */
  protected ActivityOfflineMoreSparringSubmitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfim, ProviderTeacherCommentRecordBinding comment,
      ConstraintLayout oneToMoreHead, LayoutPizhuBinding pizhu,
      IncludeBeforeClassPrepareBinding prepare, RecyclerView rvStudents, TextView tvTime,
      View vTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfim = btnConfim;
    this.comment = comment;
    this.oneToMoreHead = oneToMoreHead;
    this.pizhu = pizhu;
    this.prepare = prepare;
    this.rvStudents = rvStudents;
    this.tvTime = tvTime;
    this.vTop = vTop;
  }

  /**
   * A null result is accepted; the subclass then clears the time text rather than failing.
   */
  public abstract void setResult(@Nullable GsonOfflineMoreSparringBean result);

  @Nullable
  public GsonOfflineMoreSparringBean getResult() {
    return mResult;
  }

  public abstract void setClickEvent(@Nullable CourseClickEvent ClickEvent);

  @Nullable
  public CourseClickEvent getClickEvent() {
    return mClickEvent;
  }

  @NonNull
  public static ActivityOfflineMoreSparringSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent registered with DataBindingUtil, which is null unless
    // one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfflineMoreSparringSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ActivityOfflineMoreSparringSubmitBinding>inflateInternal(inflater, com.melveren.feature_course.R.layout.activity_offline_more_sparring_submit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOfflineMoreSparringSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfflineMoreSparringSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a parent until the
    // caller adds it somewhere.
    return ViewDataBinding.<ActivityOfflineMoreSparringSubmitBinding>inflateInternal(inflater, com.melveren.feature_course.R.layout.activity_offline_more_sparring_submit, null, false, component);
  }

  public static ActivityOfflineMoreSparringSubmitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOfflineMoreSparringSubmitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_offline_more_sparring_submit; bind
    // returns the binding for that layout.
    return (ActivityOfflineMoreSparringSubmitBinding)bind(component, view, com.melveren.feature_course.R.layout.activity_offline_more_sparring_submit);
  }
}
