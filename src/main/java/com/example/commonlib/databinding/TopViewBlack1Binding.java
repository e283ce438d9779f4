/*
 * Declares the three views and the two bindable variables of the top_view_black1 bar, while a
 * subclass does the binding work. Every inflate and bind overload goes through ViewDataBinding
 * with R.layout.top_view_black1 and casts the result to this type. The overloads without a
 * component pass DataBindingUtil's default component.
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
import com.example.commonlib.databinding.bean.IActionBar;
import com.example.commonlib.databinding.bean.IClickEvent;

/**
 * Abstract binding for top_view_black1: back button and title of the black top bar.
 */
public abstract class TopViewBlack1Binding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llBack;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final TextView tvRight;
    /**
     * Read through the getters below; the subclass setters write these fields and request a
     * rebind.
     */
    @Bindable
    protected IActionBar mActionbar;
    @Bindable
    protected IClickEvent mClickEvent;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks. The views arrive in
     * the order the subclass maps them from its bindings array.
     */
    protected TopViewBlack1Binding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout llBack
            , TextView toolbarTitle
            , TextView tvRight
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llBack = llBack;
        this.toolbarTitle = toolbarTitle;
        this.tvRight = tvRight;
    }

    /**
     * Implemented in the subclass, which also marks the variable dirty so the next binding pass
     * applies it.
     */
    public abstract void setClickEvent(@Nullable IClickEvent ClickEvent);

    @Nullable
    public IClickEvent getClickEvent() {
        return this.mClickEvent;
    }

    public abstract void setActionbar(@Nullable IActionBar Actionbar);

    @Nullable
    public IActionBar getActionbar() {
        return this.mActionbar;
    }

    @NonNull
    public static TopViewBlack1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return TopViewBlack1Binding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TopViewBlack1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot is handed on unchanged, and the cast relies on the layout producing a
        // subclass of this type.
        return ((TopViewBlack1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.top_view_black1, root, attachToRoot, component));
    }

    @NonNull
    public static TopViewBlack1Binding inflate(@NonNull LayoutInflater inflater) {
        return TopViewBlack1Binding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TopViewBlack1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Built without a parent and left detached.
        return ((TopViewBlack1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.top_view_black1, null, false, component));
    }

    @NonNull
    public static TopViewBlack1Binding bind(@NonNull View view) {
        return TopViewBlack1Binding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TopViewBlack1Binding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from top_view_black1, since the layout id is what selects the binding
        // class that is created.
        return (TopViewBlack1Binding) ViewDataBinding.bind(component, view, R.layout.top_view_black1);
    }
}
