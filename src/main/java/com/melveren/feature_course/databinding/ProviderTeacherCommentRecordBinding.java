/*
 * Declares the binding for provider_teacher_comment_record. It exposes two ImageViews, a
 * ForbidEmojiEditText and two TextViews from that layout, plus two bindable variables: an
 * ITeacherComment and a RecordVM. The setters are abstract so the subclass can flag each change,
 * rebind the affected views and watch the view model's observable fields, while the getters just
 * return the stored values. The static inflate and bind factories create the binding for this
 * layout or attach it to an existing view.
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

import com.example.commonlib.view.ForbidEmojiEditText;
import com.melveren.feature_course.R;
import com.melveren.feature_course.databinding.bean.ITeacherComment;
import com.melveren.feature_course.viewmodel.RecordVM;

/**
 * Data binding class for provider_teacher_comment_record: the teacher's written comment and the voice comment recorded, played or deleted through RecordVM.
 */
public abstract class ProviderTeacherCommentRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ForbidEmojiEditText tvJianyi;

  @NonNull
  public final TextView tvRecordAudio;

  @NonNull
  public final TextView tvTime;

  @Bindable
  protected ITeacherComment mComment;

  @Bindable
  protected RecordVM mViewModel;

  /**
   * Stores the five views that the subclass looked up by id; the parameter order must match its
   * casts for bindings[1] to bindings[5].
   */
  protected ProviderTeacherCommentRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivDelete, ImageView ivPlay, ForbidEmojiEditText tvJianyi, TextView tvRecordAudio, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.ivPlay = ivPlay;
    this.tvJianyi = tvJianyi;
    this.tvRecordAudio = tvRecordAudio;
    this.tvTime = tvTime;
  }

  /**
   * The subclass implements this to flag the comment so that only tvJianyi's text is refreshed.
   */
  public abstract void setComment(@Nullable ITeacherComment Comment);

  @Nullable
  public ITeacherComment getComment() {
    return mComment;
  }

  /**
   * The subclass implements this to flag the view model so that its listeners and observable
   * registrations are rebuilt.
   */
  public abstract void setViewModel(@Nullable RecordVM ViewModel);

  @Nullable
  public RecordVM getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters and the caller adds the
   * view.
   */
  @NonNull
  public static ProviderTeacherCommentRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProviderTeacherCommentRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProviderTeacherCommentRecordBinding>inflateInternal(inflater, R.layout.provider_teacher_comment_record, root, attachToRoot, component);
  }

  @NonNull
  public static ProviderTeacherCommentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProviderTeacherCommentRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ProviderTeacherCommentRecordBinding>inflateInternal(inflater, R.layout.provider_teacher_comment_record, null, false, component);
  }

  /**
   * Binds an already inflated view. The cast requires that the view come from
   * provider_teacher_comment_record.
   */
  public static ProviderTeacherCommentRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProviderTeacherCommentRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProviderTeacherCommentRecordBinding)bind(component, view, R.layout.provider_teacher_comment_record);
  }
}
