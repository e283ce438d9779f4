/*
 * Declares the typed view references and three bindable variables for one layout built with the
 * data binding library, leaving the variable setters abstract. The static inflate and bind methods
 * all pass this layout's id to ViewDataBinding's inflateInternal or bind, and cast the result to
 * this type. When the caller gives no component, they supply DataBindingUtil's default component.
 * Callers set the item, evaluate and click-event variables through the setters, and the getters
 * read back the protected fields.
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

public abstract class ActivityOfflineOneMainSubmitBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfim;

  @NonNull
  public final Button btnNew;

  /**
   * Held as a binding of its own rather than a plain view, so its children are reached through
   * this nested object. The same holds for comment, headTop, newCourse and previousCourse.
   */
  @NonNull
  public final ProviderClassVideoBinding classVideo;

  @NonNull
  public final TextView classtitle;

  @NonNull
  public final ProviderTeacherCommentRecordBinding comment;

  @NonNull
  public final ForbidEmojiEditText etClassName;

  @NonNull
  public final LayoutPeilianTopBinding headTop;

  @NonNull
  public final ImageView ivBack;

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
   * Backing fields for the three bindable variables. They are protected so that setter
   * implementations can store into them, and the getters below return them unchanged. The
   * constructor here does not assign them, so they start as null.
   */
  @Bindable
  protected GsonOfflineOneMainBean mItem;

  @Bindable
  protected ILessonEvaluate mEvaluate;

  @Bindable
  protected CourseClickEvent mClickEvent;

  /**
   * Takes the already-found views and nested bindings as arguments and only stores them.
   * _bindingComponent, _root and _localFieldCount go unchanged to ViewDataBinding.
   */
  protected ActivityOfflineOneMainSubmitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfim, Button btnNew, ProviderClassVideoBinding classVideo,
      TextView classtitle, ProviderTeacherCommentRecordBinding comment,
      ForbidEmojiEditText etClassName, LayoutPeilianTopBinding headTop, ImageView ivBack,
      LessonsEvaluateView lessonsEvaluate, RecyclerView listCourse, RecyclerView listTask,
      RecyclerView listTaskTime, LinearLayout ll1, LinearLayout ll2, RelativeLayout llBack,
      LinearLayout llNextCouse, LinearLayout llTask, ProviderOfflineNewCourseBinding newCourse,
      ProviderOfflinePreviousCourseBinding previousCourse, RelativeLayout rlTask,
      RelativeLayout rlTop, ScrollView slMain, TextView toolbarTitle, TextView tstep2value,
      TextView tvEndLianqin, TextView tvRight, TextView tvStartLianqin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfim = btnConfim;
    this.btnNew = btnNew;
    this.classVideo = classVideo;
    this.classtitle = classtitle;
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
   * Abstract, so the behaviour of setting the item lies in a concrete subclass; the same applies
   * to setEvaluate and setClickEvent.
   */
  public abstract void setItem(@Nullable GsonOfflineOneMainBean Item);

  @Nullable
  public GsonOfflineOneMainBean getItem() {
    return mItem;
  }

  public abstract void setEvaluate(@Nullable ILessonEvaluate Evaluate);

  @Nullable
  public ILessonEvaluate getEvaluate() {
    return mEvaluate;
  }

  public abstract void setClickEvent(@Nullable CourseClickEvent ClickEvent);

  @Nullable
  public CourseClickEvent getClickEvent() {
    return mClickEvent;
  }

  /**
   * Uses DataBindingUtil's default component, so a component set there applies without being
   * passed in.
   */
  @NonNull
  public static ActivityOfflineOneMainSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfflineOneMainSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with this id under root, attaching it when attachToRoot
    // is true, and returns the binding for the new view, cast to this type.
    return ViewDataBinding.<ActivityOfflineOneMainSubmitBinding>inflateInternal(inflater, R.layout.activity_offline_one_main_submit, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and unattached, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityOfflineOneMainSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfflineOneMainSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null root and attachToRoot false.
    return ViewDataBinding.<ActivityOfflineOneMainSubmitBinding>inflateInternal(inflater, R.layout.activity_offline_one_main_submit, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static ActivityOfflineOneMainSubmitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOfflineOneMainSubmitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id so ViewDataBinding builds the binding for this layout from the given
    // view, then casts the returned ViewDataBinding to this type.
    return (ActivityOfflineOneMainSubmitBinding)bind(component, view, R.layout.activity_offline_one_main_submit);
  }
}
