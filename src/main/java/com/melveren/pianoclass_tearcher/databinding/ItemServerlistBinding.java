/*
 * Abstract data binding for one item_serverlist row, which has a CheckBox named ischecked and a
 * View named linefgf, bound to a GsonServerListBean.Data. ItemServerlistBindingImpl implements
 * setData and draws the bound item. This class exposes the views, the getter and the static
 * factories. Each factory goes through ViewDataBinding with a binding component and uses
 * DataBindingUtil's default when none is given.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melveren.pianoclass_tearcher.R;

import ysgq.yuehyf.com.communication.bean.GsonServerListBean;

public abstract class ItemServerlistBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox ischecked;

    @NonNull
    public final View linefgf;

    /**
     * This is set only through setData in the subclass, and getData returns whatever was set last,
     * including null.
     */
    @Bindable
    protected GsonServerListBean.Data mData;

    protected ItemServerlistBinding(Object bindingComponent, View root, int localFieldCount
        , CheckBox ischecked
        , View linefgf
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ischecked = ischecked;
        this.linefgf = linefgf;
    }

    public abstract void setData(@Nullable GsonServerListBean.Data data);

    @Nullable
    public GsonServerListBean.Data getData() {
        return mData;
    }

    public static ItemServerlistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemServerlistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal looks up the binding registered for item_serverlist, so the object
        // returned is the concrete subclass, not this abstract type.
        return ViewDataBinding.<ItemServerlistBinding>inflateInternal(inflater, R.layout.item_serverlist, root, attachToRoot, bindingComponent);
    }

    public static ItemServerlistBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemServerlistBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<ItemServerlistBinding>inflateInternal(inflater, R.layout.item_serverlist, null, false, bindingComponent);
    }

    public static ItemServerlistBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemServerlistBinding bind(View view, Object bindingComponent) {
        // The cast holds because the lookup is keyed by R.layout.item_serverlist, the layout this
        // class belongs to.
        return (ItemServerlistBinding)bind(bindingComponent, view, R.layout.item_serverlist);
    }
}
