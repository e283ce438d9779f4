/*
 * Declares the views, included bindings and bound variables of the
 * activity_offline_one_sparring_submit layout, along with the static ways to obtain a binding for
 * it. Every inflate and bind factory goes through ViewDataBinding with that layout id; the
 * overloads without a component argument pass DataBindingUtil's default component. A concrete
 * subclass must implement setResult and setClickEvent, while the getters here simply return the
 * stored mResult and mClickEvent.
 */
package com.melveren.feature_course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.commonlib.databinding.TopViewBlack1Binding;
import com.melveren.feature_course.R;
import com.melveren.feature_course.databinding.clicks.CourseClickEvent;
import com.melveren.feature_course.http.bean.GsonSparringAfterBean;

public abstract class ActivityOfflineOneSparringSubmitBinding extends ViewDataBinding {
    @NonNull
    public final Button btnConfim;
    @NonNull
    public final ProviderTeacherCommentRecordBinding comment;
    @NonNull
    public final LayoutPizhuBinding pizhu;
    @NonNull
    public final IncludeBeforeClassPrepareBinding prepare;

    /**
     * The bound sparring result; getResult reads it, so a subclass's setResult must store its
     * value here.
     */
    @Bindable
    protected GsonSparringAfterBean mResult;
    public final TopViewBlack1Binding topBar;
    public final LayoutPeilianTopBinding userInfo;
    @Bindable
    protected CourseClickEvent mClickEvent;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the view and
     * included-binding references are assigned once here and are final afterwards.
     */
    protected ActivityOfflineOneSparringSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnConfim
            , com.melveren.feature_course.databinding.ProviderTeacherCommentRecordBinding comment
            , com.melveren.feature_course.databinding.LayoutPizhuBinding pizhu
            , com.melveren.feature_course.databinding.IncludeBeforeClassPrepareBinding prepare
            , com.example.commonlib.databinding.TopViewBlack1Binding topBar
            , com.melveren.feature_course.databinding.LayoutPeilianTopBinding userInfo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfim = btnConfim;
        this.comment = comment;
        this.pizhu = pizhu;
        this.prepare = prepare;
        this.topBar = topBar;
        this.userInfo = userInfo;
    }

    /**
     * The subclass must write the value into mResult, because getResult returns that field and
     * nothing else.
     */
    public abstract void setResult(@Nullable com.melveren.feature_course.http.bean.GsonSparringAfterBean Result);

    @Nullable
    public GsonSparringAfterBean getResult() {
        return this.mResult;
    }


    /**
     * Same rule as setResult: the value must end up in mClickEvent for getClickEvent to return it.
     */
    public abstract void setClickEvent(@Nullable com.melveren.feature_course.databinding.clicks.CourseClickEvent ClickEvent);

    @Nullable
    public CourseClickEvent getClickEvent() {
        return this.mClickEvent;
    }

    @NonNull
    public static ActivityOfflineOneSparringSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot decides whether the inflated layout is added to
        // root.
        return ActivityOfflineOneSparringSubmitBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOfflineOneSparringSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((ActivityOfflineOneSparringSubmitBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_offline_one_sparring_submit, root, attachToRoot, component));
    }

    @NonNull
    public static ActivityOfflineOneSparringSubmitBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityOfflineOneSparringSubmitBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOfflineOneSparringSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // view tree itself.
        return ((ActivityOfflineOneSparringSubmitBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_offline_one_sparring_submit, null, false, component));
    }

    @NonNull
    public static ActivityOfflineOneSparringSubmitBinding bind(@NonNull View view) {
        return ActivityOfflineOneSparringSubmitBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityOfflineOneSparringSubmitBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view against this layout id and casts the result to this
        // binding type.
        return (ActivityOfflineOneSparringSubmitBinding) ViewDataBinding.bind(component, view, R.layout.activity_offline_one_sparring_submit);
    }
}
