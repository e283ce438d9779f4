/*
 * Declares the back button, the title view and the click-event variable of the top_view_black bar,
 * leaving the binding work to a subclass. Every inflate and bind overload goes through
 * ViewDataBinding with R.layout.top_view_black and casts the result to this type. The overloads
 * without a component pass DataBindingUtil's default component.
 */
package com.example.commonlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.commonlib.R;
import com.example.commonlib.databinding.bean.IClickEvent;

/**
 * Abstract binding for top_view_black: back button and title of the black top bar.
 */
public abstract class TopViewBlackBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llBack;
    @NonNull
    public final TextView toolbarTitle;
    /**
     * Read through getClickEvent and written by the subclass's setClickEvent.
     */
    @Bindable
    protected IClickEvent mClickEvent;

    /**
     * _localFieldCount is passed straight to ViewDataBinding; the views are supplied by the
     * subclass.
     */
    protected TopViewBlackBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout llBack
            , TextView toolbarTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llBack = llBack;
        this.toolbarTitle = toolbarTitle;
    }

    public abstract void setClickEvent(@Nullable IClickEvent ClickEvent);

    @Nullable
    public IClickEvent getClickEvent() {
        return this.mClickEvent;
    }

    @NonNull
    public static TopViewBlackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return TopViewBlackBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TopViewBlackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is handed to the inflation unchanged, and the result is cast to this type.
        return ((TopViewBlackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.top_view_black, root, attachToRoot, component));
    }

    @NonNull
    public static TopViewBlackBinding inflate(@NonNull LayoutInflater inflater) {
        return TopViewBlackBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TopViewBlackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Built without a parent and left detached.
        return ((TopViewBlackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.top_view_black, null, false, component));
    }

    @NonNull
    public static TopViewBlackBinding bind(@NonNull View view) {
        return TopViewBlackBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TopViewBlackBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from top_view_black, since that layout id is what selects the binding
        // class that is created.
        return (TopViewBlackBinding) ViewDataBinding.bind(component, view, R.layout.top_view_black);
    }
}
