/*
 * Declares the typed handle for fragmentbinding_teacher_comment_record, whose only named part is
 * comment, the binding of an included layout, plus one bindable RecordVM view model.
 * FragmentbindingTeacherCommentRecordBindingImpl fills comment from the inflated tree and
 * implements setViewModel, which forwards the model to comment on the next pass. The static
 * inflate and bind methods resolve the layout id and default component for callers.
 */
package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melveren.feature_course.R;
import com.melveren.feature_course.databinding.ProviderTeacherCommentRecordBinding;
import com.melveren.feature_course.viewmodel.RecordVM;

/**
 * Data binding class for fragmentbinding_teacher_comment_record: a page holding the teacher comment recorder.
 */
public abstract class FragmentbindingTeacherCommentRecordBinding extends ViewDataBinding {
  /**
   * Exposed as a binding, so its views and variables are reached through this object rather than
   * by looking views up by id.
   */
  @NonNull
  public final ProviderTeacherCommentRecordBinding comment;

  @Bindable
  protected RecordVM mViewModel;

  protected FragmentbindingTeacherCommentRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, ProviderTeacherCommentRecordBinding comment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comment = comment;
  }

  /**
   * Abstract; the subclass stores the model and schedules a rebind that hands it to comment.
   */
  public abstract void setViewModel(@Nullable RecordVM ViewModel);

  @Nullable
  public RecordVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentbindingTeacherCommentRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentbindingTeacherCommentRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentbindingTeacherCommentRecordBinding>inflateInternal(inflater, R.layout.fragmentbinding_teacher_comment_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentbindingTeacherCommentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentbindingTeacherCommentRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout parameters from the file are not applied and the
    // caller must attach the root itself.
    return ViewDataBinding.<FragmentbindingTeacherCommentRecordBinding>inflateInternal(inflater, R.layout.fragmentbinding_teacher_comment_record, null, false, component);
  }

  public static FragmentbindingTeacherCommentRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentbindingTeacherCommentRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragmentbinding_teacher_comment_record layout, since
    // the binding class is chosen by this layout id.
    return (FragmentbindingTeacherCommentRecordBinding)bind(component, view, R.layout.fragmentbinding_teacher_comment_record);
  }
}
