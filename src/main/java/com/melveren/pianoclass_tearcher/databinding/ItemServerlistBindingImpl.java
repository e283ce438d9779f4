/*
 * Concrete binding for item_serverlist that shows the bound item's service URL as the text of the
 * ischecked CheckBox. Changes are tracked as bit flags in mDirtyFlags. setData and invalidateAll
 * set bits and request a rebind. executeBindings later takes and clears the flags under the
 * object's lock, then pushes the text only when a relevant bit was set.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melveren.pianoclass_tearcher.BR;
import com.melveren.pianoclass_tearcher.R;

import ysgq.yuehyf.com.communication.bean.GsonServerListBean;

public class ItemServerlistBindingImpl extends ItemServerlistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only linefgf is found by id, and it goes into slot 2. Slots 0 and 1, the root and
        // ischecked, are the views that carry binding tags.
        sViewsWithIds.put(R.id.linefgf, 2);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemServerlistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array, one slot for each view this binding tracks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemServerlistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.view.View) bindings[2]
            );
        // The tags used to find the views are cleared once the views are captured.
        this.ischecked.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags instead of ORing them. Bit 0x2 alone is enough to make
                // every expression recompute, since executeBindings tests 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than BR.data is rejected with false and leaves the binding
        // unchanged.
        if (BR.data == variableId) {
            setData((GsonServerListBean.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable GsonServerListBean.Data Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GsonServerListBean.Data data = mData;
        java.lang.String dataServiceUrl = null;

        // Example: after setData(item) the flags are 0x1, and 0x1 & 0x3 is non-zero, so the URL is
        // read. With a null item, dataServiceUrl stays null and the CheckBox is given null text.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    dataServiceUrl = data.getServiceUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.ischecked, dataServiceUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
