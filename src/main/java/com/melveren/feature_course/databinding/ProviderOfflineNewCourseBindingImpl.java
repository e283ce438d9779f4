/*
 * Concrete binding for provider_offline_new_course that connects the clickEvent handler to the two
 * buttons. Each setter ORs its bit into mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears the bits under the lock. When a handler change or a full invalidation is
 * pending and a handler exists, it wraps the handler in two reusable listeners: one calls
 * onUploadSheet for btnQupu and the other calls onUploadMark for btnBiaoji. Both listeners are
 * handed to ViewAdapter.setDelayClick.
 */
package com.melveren.feature_course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melveren.feature_course.BR;
import com.melveren.feature_course.R;

public class ProviderOfflineNewCourseBindingImpl extends ProviderOfflineNewCourseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 holds the root
        // LinearLayout, and slots 1 to 4 match the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_biaoji, 1);
        sViewsWithIds.put(R.id.btn_qupu, 2);
        sViewsWithIds.put(R.id.list_mark, 3);
        sViewsWithIds.put(R.id.rv_qupu, 4);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mOnClickListenerImpl;
    @Nullable
    private OnClickListenerImpl1 mOnClickListenerImpl1;

    /**
     * -1 marks every bit as pending until the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ProviderOfflineNewCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ProviderOfflineNewCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable is registered here, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared first; setRootTag then attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings pass run even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so any bits already pending are replaced. 0x4
            // still passes the only mask tested later, since 0x4 & 0x6 = 0x4.
            mDirtyFlags = 0x4L;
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
        // An unknown id returns false, so a caller setting variables by BR id can tell that this
        // layout lacks that variable. The casts throw ClassCastException for a value of the wrong
        // type.
        if (BR.newCourse == variableId) {
            setNewCourse((com.melveren.adapter.bean.IOfflineMainNewCourse) variable);
        } else if (BR.clickEvent == variableId) {
            setClickEvent((com.melveren.feature_course.databinding.clicks.CourseClickEvent) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNewCourse(@Nullable com.melveren.adapter.bean.IOfflineMainNewCourse NewCourse) {
        // The field is written before the bit is set, so the executeBindings pass that the bit
        // triggers reads the new value.
        this.mNewCourse = NewCourse;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of this binding; requestRebind then schedules
        // executeBindings instead of running it immediately.
        notifyPropertyChanged(BR.newCourse);
        super.requestRebind();
    }

    @Override
    public void setClickEvent(@Nullable com.melveren.feature_course.databinding.clicks.CourseClickEvent ClickEvent) {
        this.mClickEvent = ClickEvent;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickEvent);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The switch is empty because zero local fields are registered, so every change report is
     * declined with false.
     */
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
            // Flags are copied and cleared in one locked step. A setter that runs during this pass
            // therefore sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melveren.feature_course.databinding.clicks.CourseClickEvent clickEvent = mClickEvent;
        // with no clickEvent (the AI lesson's cards) the listeners the providers set stay
        if ((dirtyFlags & 0x6L) != 0 && clickEvent != null) {
            // Example: after setClickEvent the flags are 0x2, and 0x2 & 0x6 is nonzero, so the
            // listener objects are created on first use and reused after that, with setValue only
            // swapping the handler they call. A newCourse-only change (0x1) skips this block.
            android.view.View.OnClickListener clickEventOnUploadSheet = ((mOnClickListenerImpl == null) ? (mOnClickListenerImpl = new OnClickListenerImpl()) : mOnClickListenerImpl).setValue(clickEvent);
            android.view.View.OnClickListener clickEventOnUploadMark = ((mOnClickListenerImpl1 == null) ? (mOnClickListenerImpl1 = new OnClickListenerImpl1()) : mOnClickListenerImpl1).setValue(clickEvent);
            com.melveren.feature_course.databinding.adapter.ViewAdapter.setDelayClick(this.btnQupu, clickEventOnUploadSheet);
            com.melveren.feature_course.databinding.adapter.ViewAdapter.setDelayClick(this.btnBiaoji, clickEventOnUploadMark);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.melveren.feature_course.databinding.clicks.CourseClickEvent value;

        public OnClickListenerImpl setValue(com.melveren.feature_course.databinding.clicks.CourseClickEvent value) {
            this.value = value;
            // Returns itself so the assignment can be chained at the call site; a null handler
            // yields a null listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the handler's onUploadSheet.
            value.onUploadSheet(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.melveren.feature_course.databinding.clicks.CourseClickEvent value;

        public OnClickListenerImpl1 setValue(com.melveren.feature_course.databinding.clicks.CourseClickEvent value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the handler's onUploadMark.
            value.onUploadMark(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): newCourse
        flag 1 (0x2L): clickEvent
        flag 2 (0x4L): null
    flag mapping end*/
}
