/*
 * Declares the typed handle for activity_online_one_main: twelve final view references, two of
 * them bindings for included layouts (prepare and rlTime), plus three bindable variables for a
 * prepare-result bean, a click-event handler and a view model. The constructor only stores the
 * views a subclass resolved from the inflated tree. The variable setters are abstract, so a
 * concrete subclass decides how a new value reaches the views, while the getters just return the
 * protected fields. The static inflate and bind methods route through the default binding
 * component and this layout's id.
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

import com.example.commonlib.view.ForbidEmojiEditText;
import com.melveren.feature_course.R;
import com.melveren.feature_course.databinding.IncludeBeforeClassPrepareBinding;
import com.melveren.feature_course.databinding.LayoutPeilianTopBinding;
import com.melveren.feature_course.databinding.clicks.CourseClickEvent;
import com.melveren.feature_course.http.bean.GsonOnlineOneMainPrepareBean;
import com.melveren.feature_course.viewmodel.prepare.OnlineOneMainPreVM;

/**
 * Data binding class for activity_online_one_main: an online 1V1 main lesson before it starts, with the leave message the teacher can edit.
 */
public abstract class ActivityOnlineOneMainBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfim;

  @NonNull
  public final Button btnLiuyan;

  @NonNull
  public final ForbidEmojiEditText etLiuyan;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout llBack;

  /**
   * An included layout is exposed as its own binding rather than a view; its root view is reached
   * through prepare.getRoot().
   */
  @NonNull
  public final IncludeBeforeClassPrepareBinding prepare;

  @NonNull
  public final LinearLayout rlLiuyan;

  @NonNull
  public final LayoutPeilianTopBinding rlTime;

  @NonNull
  public final ScrollView slMain;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvRight;

  @Bindable
  protected GsonOnlineOneMainPrepareBean mResult;

  @Bindable
  protected CourseClickEvent mClickEvent;

  @Bindable
  protected OnlineOneMainPreVM mViewModel;

  /**
   * Arguments are matched by position, so adding, removing or reordering a named view in the
   * layout changes this signature and every subclass call must follow.
   */
  protected ActivityOnlineOneMainBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnConfim, Button btnLiuyan, ForbidEmojiEditText etLiuyan, ImageView ivBack, RelativeLayout llBack, IncludeBeforeClassPrepareBinding prepare, LinearLayout rlLiuyan, LayoutPeilianTopBinding rlTime, ScrollView slMain, TextView toolbarTitle, TextView tvCount, TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfim = btnConfim;
    this.btnLiuyan = btnLiuyan;
    this.etLiuyan = etLiuyan;
    this.ivBack = ivBack;
    this.llBack = llBack;
    this.prepare = prepare;
    this.rlLiuyan = rlLiuyan;
    this.rlTime = rlTime;
    this.slMain = slMain;
    this.toolbarTitle = toolbarTitle;
    this.tvCount = tvCount;
    this.tvRight = tvRight;
  }

  public abstract void setResult(@Nullable GsonOnlineOneMainPrepareBean Result);

  @Nullable
  public GsonOnlineOneMainPrepareBean getResult() {
    // Returns the last stored value, or null before any setter has run.
    return mResult;
  }

  public abstract void setClickEvent(@Nullable CourseClickEvent ClickEvent);

  @Nullable
  public CourseClickEvent getClickEvent() {
    return mClickEvent;
  }

  /**
   * Abstract like the other setters; getViewModel only reflects what the subclass stored in
   * mViewModel.
   */
  public abstract void setViewModel(@Nullable OnlineOneMainPreVM ViewModel);

  @Nullable
  public OnlineOneMainPreVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityOnlineOneMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnlineOneMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters for the
    // new hierarchy; with true, the hierarchy is added to root.
    return ViewDataBinding.<ActivityOnlineOneMainBinding>inflateInternal(inflater, R.layout.activity_online_one_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnlineOneMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnlineOneMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityOnlineOneMainBinding>inflateInternal(inflater, R.layout.activity_online_one_main, null, false, component);
  }

  public static ActivityOnlineOneMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnlineOneMainBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_online_one_main layout, since the binding
    // class is chosen by this layout id before the cast.
    return (ActivityOnlineOneMainBinding)bind(component, view, R.layout.activity_online_one_main);
  }
}
