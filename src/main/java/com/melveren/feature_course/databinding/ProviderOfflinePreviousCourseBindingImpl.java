/*
 * Concrete binding for provider_offline_previous_course whose only computed output is the
 * visibility of tvEmpty. setPreCourse and invalidateAll each set a bit in mDirtyFlags and request
 * a rebind. executeBindings then takes the bits under the lock and passes ViewAdapter.visible the
 * condition that the course has no previous music sheets. The other six views are looked up and
 * exposed but never written here.
 */
package com.melveren.feature_course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melveren.feature_course.BR;
import com.melveren.feature_course.R;

public class ProviderOfflinePreviousCourseBindingImpl extends ProviderOfflinePreviousCourseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array from mapBindings; slot 0 is the root
        // LinearLayout, and 1 to 7 follow the order of the constructor casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_biaoji, 1);
        sViewsWithIds.put(R.id.iv_biaoji, 2);
        sViewsWithIds.put(R.id.list_mark, 3);
        sViewsWithIds.put(R.id.rv_qupu, 4);
        sViewsWithIds.put(R.id.tv_empty, 5);
        sViewsWithIds.put(R.id.tv_mark_title, 6);
        sViewsWithIds.put(R.id.tv_remark, 7);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ProviderOfflinePreviousCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ProviderOfflinePreviousCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 on its own satisfies the 0x3 mask, so a full invalidation also recomputes
            // tvEmpty.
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
        // An unknown id returns false so that callers setting variables by BR id can detect it.
        if (BR.preCourse == variableId) {
            setPreCourse((com.melveren.adapter.bean.IOfflineMainPrevCourse) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPreCourse(@Nullable com.melveren.adapter.bean.IOfflineMainPrevCourse PreCourse) {
        this.mPreCourse = PreCourse;
        synchronized (this) {
            // Bit 0x1 marks the course as changed; the field is already written, so the pass this
            // schedules reads the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.preCourse);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no observables are registered, so every change is declined.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setter that runs mid-pass sets new bits
            // for the next pass.
            mDirtyFlags = 0;
        }
        com.melveren.adapter.bean.IOfflineMainPrevCourse preCourse = mPreCourse;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null course, a null sheet list and an empty list all count as having no sheets.
            // Example: a course with two sheets gives noSheets false, while a course whose list is
            // empty gives true.
            boolean noSheets = preCourse == null || preCourse.getPrevMusicSheets() == null || preCourse.getPrevMusicSheets().isEmpty();
            com.melveren.feature_course.databinding.adapter.ViewAdapter.visible(this.tvEmpty, noSheets);
        }
    }
    /* flag mapping
        flag 0 (0x1L): preCourse
        flag 1 (0x2L): null
    flag mapping end*/
}
