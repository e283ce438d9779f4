/*
 * Provides the typed handle for the activity_offline_one_aimain_submit layout, exposing each view
 * with an id and each included layout's binding as public final fields. Three bindable variables
 * are held in protected fields: a GsonOfflineOneMainBean item, an ILessonEvaluate evaluate and a
 * CourseClickEvent handler. Their setters are abstract, so a concrete subclass decides how each
 * value reaches the views. Instances come from the inflate or bind factories, which pass this
 * layout's resource id to ViewDataBinding along with an optional DataBindingComponent.
 */
package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.commonlib.view.ForbidEmojiEditText;
import com.melveren.feature_course.R;
import com.melveren.feature_course.adapter.bean.ILessonEvaluate;
import com.melveren.feature_course.databinding.clicks.CourseClickEvent;
import com.melveren.feature_course.http.bean.GsonOfflineOneMainBean;
import com.melveren.view.LessonsEvaluateView;

/**
 * Holds references but no binding logic; each getter returns whatever the subclass setter last
 * stored, or null before any set.
 */
public abstract class ActivityOfflineOneAimainSubmitBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfim;

  @NonNull
  public final Button btnNew;

  /**
   * Include fields like this one are complete bindings with their own variables, unlike the plain
   * view fields around them.
   */
  @NonNull
  public final ProviderClassVideoBinding classVideo;

  @NonNull
  public final ProviderTeacherCommentRecordBinding comment;

  /**
   * Typed as ForbidEmojiEditText rather than a plain EditText, so callers reach that class's own
   * methods without casting.
   */
  @NonNull
  public final ForbidEmojiEditText etClassName;

  @NonNull
  public final LayoutPeilianTopBinding headTop;

  @NonNull
  public final ImageView ivBack;

  /**
   * A LessonsEvaluateView, held directly so callers can use its own API.
   */
  @NonNull
  public final LessonsEvaluateView lessonsEvaluate;

  @NonNull
  public final RecyclerView listCourse;

  @NonNull
  public final RecyclerView listTask;

  @NonNull
  public final RecyclerView listTaskTime;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final LinearLayout llNextCouse;

  @NonNull
  public final LinearLayout llTask;

  @NonNull
  public final ProviderOfflineNewCourseBinding newCourse;

  @NonNull
  public final ProviderOfflinePreviousCourseBinding previousCourse;

  @NonNull
  public final RelativeLayout rlTask;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ScrollView slMain;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tstep2value;

  @NonNull
  public final TextView tvEndLianqin;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvStartLianqin;

  /**
   * Read by the subclass during its binding pass; protected so only subclasses write it directly.
   */
  @Bindable
  protected GsonOfflineOneMainBean mItem;

  /**
   * Stays null until setEvaluate stores a value; getEvaluate returns it unchanged.
   */
  @Bindable
  protected ILessonEvaluate mEvaluate;

  @Bindable
  protected CourseClickEvent mClickEvent;

  /**
   * Parameters follow the fields in alphabetical order. Several share a type, such as the five
   * TextViews and three RecyclerViews, so a misplaced argument still compiles but attaches the
   * wrong view.
   */
  protected ActivityOfflineOneAimainSubmitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfim, Button btnNew, ProviderClassVideoBinding classVideo,
      ProviderTeacherCommentRecordBinding comment, ForbidEmojiEditText etClassName,
      LayoutPeilianTopBinding headTop, ImageView ivBack, LessonsEvaluateView lessonsEvaluate,
      RecyclerView listCourse, RecyclerView listTask, RecyclerView listTaskTime, LinearLayout ll1,
      LinearLayout ll2, RelativeLayout llBack, LinearLayout llNextCouse, LinearLayout llTask,
      ProviderOfflineNewCourseBinding newCourse, ProviderOfflinePreviousCourseBinding previousCourse,
      RelativeLayout rlTask, RelativeLayout rlTop, ScrollView slMain, TextView toolbarTitle,
      TextView tstep2value, TextView tvEndLianqin, TextView tvRight, TextView tvStartLianqin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfim = btnConfim;
    this.btnNew = btnNew;
    this.classVideo = classVideo;
    this.comment = comment;
    this.etClassName = etClassName;
    this.headTop = headTop;
    this.ivBack = ivBack;
    this.lessonsEvaluate = lessonsEvaluate;
    this.listCourse = listCourse;
    this.listTask = listTask;
    this.listTaskTime = listTaskTime;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.llBack = llBack;
    this.llNextCouse = llNextCouse;
    this.llTask = llTask;
    this.newCourse = newCourse;
    this.previousCourse = previousCourse;
    this.rlTask = rlTask;
    this.rlTop = rlTop;
    this.slMain = slMain;
    this.toolbarTitle = toolbarTitle;
    this.tstep2value = tstep2value;
    this.tvEndLianqin = tvEndLianqin;
    this.tvRight = tvRight;
    this.tvStartLianqin = tvStartLianqin;
  }

  /**
   * Null is accepted by the annotation; getItem returns the stored value unchanged.
   */
  public abstract void setItem(@Nullable GsonOfflineOneMainBean item);

  @Nullable
  public GsonOfflineOneMainBean getItem() {
    return mItem;
  }

  public abstract void setEvaluate(@Nullable ILessonEvaluate evaluate);

  @Nullable
  public ILessonEvaluate getEvaluate() {
    return mEvaluate;
  }

  /**
   * Like the other setters, storing the value and scheduling the view update are left to the
   * subclass.
   */
  public abstract void setClickEvent(@Nullable CourseClickEvent clickEvent);

  @Nullable
  public CourseClickEvent getClickEvent() {
    return mClickEvent;
  }

  @NonNull
  public static ActivityOfflineOneAimainSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which is null unless one has been
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfflineOneAimainSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // returned root view itself.
    return ViewDataBinding.<ActivityOfflineOneAimainSubmitBinding>inflateInternal(inflater, R.layout.activity_offline_one_aimain_submit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOfflineOneAimainSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfflineOneAimainSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view has no parent layout parameters until the caller
    // attaches it.
    return ViewDataBinding.<ActivityOfflineOneAimainSubmitBinding>inflateInternal(inflater, R.layout.activity_offline_one_aimain_submit, null, false, component);
  }

  public static ActivityOfflineOneAimainSubmitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOfflineOneAimainSubmitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_offline_one_aimain_submit.
    return (ActivityOfflineOneAimainSubmitBinding)bind(component, view, R.layout.activity_offline_one_aimain_submit);
  }
}
