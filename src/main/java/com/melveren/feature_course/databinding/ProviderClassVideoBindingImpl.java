/*
 * Concrete binding for provider_class_video that turns a CourseClickEvent into btnVideo's click
 * listener. setClickEvent stores the value, ORs in bit 0x1 and requests a rebind; invalidateAll
 * sets 0x2. executeBindings takes and clears the bits under the lock. Only when a click event is
 * present does it install, through ViewAdapter.setDelayClick, a reused OnClickListenerImpl that
 * calls onUploadVideo.
 */
package com.melveren.feature_course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melveren.feature_course.BR;
import com.melveren.feature_course.R;

public class ProviderClassVideoBindingImpl extends ProviderClassVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 of the bindings array. Slot 0 is the root LinearLayout, cast in the
        // private constructor.
        sViewsWithIds.put(R.id.btn_video, 1);
        sViewsWithIds.put(R.id.rv_video, 2);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mOnClickListenerImpl;

    /**
     * All bits are set at start, so the first pass runs. 0x1 is clickEvent and 0x2 is full
     * invalidation.
     */
    private long mDirtyFlags = -1L;

    public ProviderClassVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus btnVideo and rvVideo.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ProviderClassVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // With no click event set, this first pass leaves btnVideo's listener untouched.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x2, which the 0x3 mask still catches.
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
        // Other ids return false, so a caller setting a variable the layout does not declare can
        // detect it.
        if (BR.clickEvent == variableId) {
            setClickEvent((com.melveren.feature_course.databinding.clicks.CourseClickEvent) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickEvent(@Nullable com.melveren.feature_course.databinding.clicks.CourseClickEvent ClickEvent) {
        this.mClickEvent = ClickEvent;
        // This lock pairs with the read-and-clear in executeBindings, so the bit is not lost.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickEvent);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melveren.feature_course.databinding.clicks.CourseClickEvent clickEvent = mClickEvent;
        // with no clickEvent (the AI lesson's cards) the listeners the providers set stay
        if ((dirtyFlags & 0x3L) != 0 && clickEvent != null) {
            // Example: setClickEvent(e) gives dirtyFlags 0x1, 0x1 & 0x3 is nonzero and e is
            // non-null, so the shared listener is pointed at e and installed.
            android.view.View.OnClickListener clickEventOnUploadVideo = ((mOnClickListenerImpl == null) ? (mOnClickListenerImpl = new OnClickListenerImpl()) : mOnClickListenerImpl).setValue(clickEvent);
            com.melveren.feature_course.databinding.adapter.ViewAdapter.setDelayClick(this.btnVideo, clickEventOnUploadVideo);
        }
    }

    /**
     * Shared listener retargeted by setValue. onClick calls onUploadVideo on whichever event was
     * set last, so clicks follow the latest non-null setClickEvent.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.melveren.feature_course.databinding.clicks.CourseClickEvent value;

        public OnClickListenerImpl setValue(com.melveren.feature_course.databinding.clicks.CourseClickEvent value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            value.onUploadVideo(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickEvent
        flag 1 (0x2L): null
    flag mapping end*/
}
