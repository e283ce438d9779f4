/*
 * Concrete binding that maps the header's views and copies an ICourseHeadTop item into them.
 * setItem stores the item, ORs in bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. In
 * executeBindings, either bit refreshes all four views from the item: the avatar url, the name,
 * the time, and btnOnlingCourse's visibility from getInRoom.
 */
package com.melveren.feature_course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melveren.feature_course.BR;
import com.melveren.feature_course.R;

public class LayoutPeilianTopBindingImpl extends LayoutPeilianTopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 of the bindings array. The private constructor casts each slot to the view
        // type it expects.
        sViewsWithIds.put(R.id.btn_onling_course, 1);
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * -1 marks every bit dirty, so the first pass binds even with no item set.
     */
    private long mDirtyFlags = -1L;

    public LayoutPeilianTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root LinearLayout at index 0 and the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutPeilianTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first rebind with no item clears the texts, passes a null url to setImageUrl and
        // passes false for the button's visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is covered by the 0x3 mask, so invalidating refreshes every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            // Any object that does not implement ICourseHeadTop throws ClassCastException here.
            setItem((com.melveren.feature_course.databinding.bean.ICourseHeadTop) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.melveren.feature_course.databinding.bean.ICourseHeadTop Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // View updates wait for executeBindings, so reading the views right after setItem may
        // still show the old item.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes the bits and clears them under the lock, so a setter called during the pass
            // sets fresh bits for the next pass rather than losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melveren.feature_course.databinding.bean.ICourseHeadTop item = mItem;
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String itemHeadpic = null;
            java.lang.String itemHeadName = null;
            java.lang.String itemHeadTime = null;
            // These defaults apply to a null item: null strings, and false for the button's
            // visibility.
            boolean itemInRoom = false;
            if (item != null) {
                itemHeadpic = item.getHeadpic();
                itemHeadName = item.getHeadName();
                itemHeadTime = item.getHeadTime();
                itemInRoom = item.getInRoom();
            }
            com.melveren.feature_course.databinding.adapter.ViewAdapter.setImageUrl(this.ivHead, itemHeadpic);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemHeadName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, itemHeadTime);
            com.melveren.feature_course.databinding.adapter.ViewAdapter.visible(this.btnOnlingCourse, itemInRoom);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
