/*
 * Describes the view handles and bindable variables for the online group sparring submit layout: a
 * confirm button, the included comment and preparation bindings, the pizhu sub-binding, a header,
 * a student RecyclerView, a time label and a top view. A subclass receives the views from a mapped
 * bindings array and supplies the result and clickEvent setters. The static inflate and bind
 * factories return instances tied to layout activity_online_more_sparring_submit. The overloads
 * without a component use DataBindingUtil's default component.
 */
package com.melveren.feature_course.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.feature_course.R;
import com.melveren.feature_course.databinding.clicks.CourseClickEvent;
import com.melveren.feature_course.http.bean.GsonOfflineMoreSparringBean;

public abstract class ActivityOnlineMoreSparringSubmitBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfim;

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
   * Read by getResult and written by the subclass setter, which also marks it dirty for the next
   * binding pass.
   */
  @Bindable
  protected GsonOfflineMoreSparringBean mResult;

  @Bindable
  protected CourseClickEvent mClickEvent;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observed local fields. Every
   * view argument is stored as-is in a final field.
   */
  protected ActivityOnlineMoreSparringSubmitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfim, ProviderTeacherCommentRecordBinding comment,
      ConstraintLayout oneToMoreHead, LayoutPizhuBinding pizhu,
      IncludeBeforeClassPrepareBinding prepare, RecyclerView rvStudents, TextView tvTime, View vTop) {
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

  public abstract void setResult(@Nullable GsonOfflineMoreSparringBean result);

  @Nullable
  public GsonOfflineMoreSparringBean getResult() {
    return mResult;
  }

  public abstract void setClickEvent(@Nullable CourseClickEvent clickEvent);

  @Nullable
  public CourseClickEvent getClickEvent() {
    return mClickEvent;
  }

  /**
   * Inflates with no parent and not attached, using the default binding component.
   */
  @NonNull
  public static ActivityOnlineMoreSparringSubmitBinding inflate(
      @NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOnlineMoreSparringSubmitBinding inflate(
      @NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to inflateInternal with this layout's id, which inflates the layout and returns the
   * binding cast to this type.
   */
  @NonNull
  @Deprecated
  public static ActivityOnlineMoreSparringSubmitBinding inflate(
      @NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityOnlineMoreSparringSubmitBinding>inflateInternal(inflater, R.layout.activity_online_more_sparring_submit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityOnlineMoreSparringSubmitBinding inflate(
      @NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false for attaching, so the new root is not added to any ViewGroup.
    return androidx.databinding.ViewDataBinding.<ActivityOnlineMoreSparringSubmitBinding>inflateInternal(inflater, R.layout.activity_online_more_sparring_submit, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityOnlineMoreSparringSubmitBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnlineMoreSparringSubmitBinding bind(@NonNull android.view.View view,
      @Nullable Object component) {
    // The result is cast to this type and depends on the view coming from
    // activity_online_more_sparring_submit.
    return (ActivityOnlineMoreSparringSubmitBinding)bind(component, view, R.layout.activity_online_more_sparring_submit);
  }
}
