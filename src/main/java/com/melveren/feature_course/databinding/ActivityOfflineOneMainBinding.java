/*
 * Declares the typed view handles and the three bindable variables for the
 * activity_offline_one_main layout, and gives static ways to inflate that layout or attach to it.
 * The generated subclass fills each public final field once through the constructor, so views and
 * included bindings are never reassigned. The variables item, evaluate and clickEvent live in
 * protected fields whose setters are abstract. The implementation stores the value, marks it dirty
 * and schedules a rebind, and the getters here return whatever was last set. Every inflate and
 * bind overload ends in ViewDataBinding with this layout's id.
 */
package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.feature_course.R;
import com.melveren.feature_course.adapter.bean.ILessonEvaluate;
import com.melveren.feature_course.databinding.LayoutPeilianTopBinding;
import com.melveren.feature_course.databinding.ProviderClassVideoBinding;
import com.melveren.feature_course.databinding.ProviderOfflineNewCourseBinding;
import com.melveren.feature_course.databinding.ProviderOfflinePreviousCourseBinding;
import com.melveren.feature_course.databinding.ProviderTeacherCommentRecordBinding;
import com.melveren.feature_course.databinding.clicks.CourseClickEvent;
import com.melveren.feature_course.http.bean.GsonOfflineOneMainBean;
import com.melveren.view.LessonsEvaluateView;

/**
 * Data binding class for activity_offline_one_main: an offline 1V1 main lesson in class, with the previous lesson, this lesson's sheet music, marks and videos, the evaluation, the comment and the practice tasks.
 */
public abstract class ActivityOfflineOneMainBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfim;

  @NonNull
  public final TextView btnFankui;

  /**
   * classVideo, comment, headTop, newCourse and previousCourse hold bindings of included layouts,
   * not views. Their variables and pending work are driven by the implementation class.
   */
  @NonNull
  public final ProviderClassVideoBinding classVideo;

  @NonNull
  public final ProviderTeacherCommentRecordBinding comment;

  @NonNull
  public final LayoutPeilianTopBinding headTop;

  @NonNull
  public final TextView importqupu;

  @NonNull
  public final LessonsEvaluateView lessonsEvaluate;

  @NonNull
  public final RecyclerView listTask;

  @NonNull
  public final RecyclerView listTaskTime;

  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final ProviderOfflineNewCourseBinding newCourse;

  @NonNull
  public final WebView popwebview;

  @NonNull
  public final ProviderOfflinePreviousCourseBinding previousCourse;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tstep2;

  @NonNull
  public final TextView tstep2value;

  @NonNull
  public final TextView tstep3;

  @NonNull
  public final TextView tvEndLianqin;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvStartLianqin;

  /**
   * The three bindable fields start null, and each getter returns null until its setter has been
   * called.
   */
  @Bindable
  protected GsonOfflineOneMainBean mItem;

  @Bindable
  protected ILessonEvaluate mEvaluate;

  @Bindable
  protected CourseClickEvent mClickEvent;

  /**
   * The subclass must pass the mapped views in exactly this order. _localFieldCount sizes the base
   * class's slots for observed fields.
   */
  protected ActivityOfflineOneMainBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnConfim, TextView btnFankui, ProviderClassVideoBinding classVideo, ProviderTeacherCommentRecordBinding comment, LayoutPeilianTopBinding headTop, TextView importqupu, LessonsEvaluateView lessonsEvaluate, RecyclerView listTask, RecyclerView listTaskTime, RelativeLayout llBack, ProviderOfflineNewCourseBinding newCourse, WebView popwebview, ProviderOfflinePreviousCourseBinding previousCourse, TextView toolbarTitle, TextView tstep2, TextView tstep2value, TextView tstep3, TextView tvEndLianqin, TextView tvRight, TextView tvStartLianqin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfim = btnConfim;
    this.btnFankui = btnFankui;
    this.classVideo = classVideo;
    this.comment = comment;
    this.headTop = headTop;
    this.importqupu = importqupu;
    this.lessonsEvaluate = lessonsEvaluate;
    this.listTask = listTask;
    this.listTaskTime = listTaskTime;
    this.llBack = llBack;
    this.newCourse = newCourse;
    this.popwebview = popwebview;
    this.previousCourse = previousCourse;
    this.toolbarTitle = toolbarTitle;
    this.tstep2 = tstep2;
    this.tstep2value = tstep2value;
    this.tstep3 = tstep3;
    this.tvEndLianqin = tvEndLianqin;
    this.tvRight = tvRight;
    this.tvStartLianqin = tvStartLianqin;
  }

  /**
   * Left abstract so the generated subclass can set its dirty bit and request a rebind along with
   * storing the value. Null is accepted.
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
   * Uses the default binding component. With attachToRoot false, a non-null root only supplies
   * layout parameters, as with LayoutInflater.
   */
  @NonNull
  public static ActivityOfflineOneMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the explicit component and this layout's id to inflateInternal. The parent-taking
   * overload above ends here.
   */
  @NonNull
  @Deprecated
  public static ActivityOfflineOneMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOfflineOneMainBinding>inflateInternal(inflater, R.layout.activity_offline_one_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned view is detached and gets no parent layout
   * parameters.
   */
  @NonNull
  public static ActivityOfflineOneMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOfflineOneMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityOfflineOneMainBinding>inflateInternal(inflater, R.layout.activity_offline_one_main, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static ActivityOfflineOneMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds the existing view through the base class by this layout's id and casts the result to
   * this type.
   */
  @Deprecated
  public static ActivityOfflineOneMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOfflineOneMainBinding)bind(component, view, R.layout.activity_offline_one_main);
  }
}
