/*
 * Declares the binding for provider_teacher_comment_play. It exposes an ImageView and a TextView
 * from that layout and two bindable strings: the teacher's comment and an audio path. The setters
 * are abstract so the subclass can set a separate dirty bit for each string and schedule a rebind,
 * while the getters return the stored values. The inflate and bind factories create the binding
 * for this layout or attach it to an existing view.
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

import com.melveren.feature_course.R;

/**
 * Data binding class for provider_teacher_comment_play: a teacher comment shown read-only.
 */
public abstract class ProviderTeacherCommentPlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvJianyi;

  @Bindable
  protected String mTeacherComment;

  @Bindable
  protected String mAudioPath;

  /**
   * Stores the two views that the subclass looked up by id, in the order of its casts.
   */
  protected ProviderTeacherCommentPlayBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPlay, TextView tvJianyi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlay = ivPlay;
    this.tvJianyi = tvJianyi;
  }

  /**
   * The subclass implements this to flag the comment as dirty so that only the text is refreshed.
   */
  public abstract void setTeacherComment(@Nullable String TeacherComment);

  @Nullable
  public String getTeacherComment() {
    return mTeacherComment;
  }

  /**
   * The subclass implements this to flag the path as dirty so that only the play icon's visibility
   * is refreshed.
   */
  public abstract void setAudioPath(@Nullable String AudioPath);

  @Nullable
  public String getAudioPath() {
    return mAudioPath;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters.
   */
  @NonNull
  public static ProviderTeacherCommentPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProviderTeacherCommentPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProviderTeacherCommentPlayBinding>inflateInternal(inflater, R.layout.provider_teacher_comment_play, root, attachToRoot, component);
  }

  @NonNull
  public static ProviderTeacherCommentPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProviderTeacherCommentPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ProviderTeacherCommentPlayBinding>inflateInternal(inflater, R.layout.provider_teacher_comment_play, null, false, component);
  }

  /**
   * Binds an already inflated view. The result is cast, so the view must come from
   * provider_teacher_comment_play.
   */
  public static ProviderTeacherCommentPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProviderTeacherCommentPlayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProviderTeacherCommentPlayBinding)bind(component, view, R.layout.provider_teacher_comment_play);
  }
}
