/*
 * Implements the sparring binding by mapping the layout into 7 slots, forwarding result and
 * clickEvent into the included bindings, and flushing those bindings on each pass. Setters OR a
 * bit into mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the
 * lock and runs each block whose mask matches, and 0x40 marks full invalidation in both masks.
 * result goes to topBar and userInfo, and clickEvent goes to topBar and prepare. mainCourseView
 * and the button receive no variable here. Neither variable is observed, so only a setter call
 * triggers a rebind.
 */
package com.melveren.feature_course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melveren.feature_course.BR;
import com.melveren.feature_course.R;

public class ActivityOfflineOneSparringBindingImpl extends ActivityOfflineOneSparringBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 1 is the parent of the four includes in slots 2 to 5. There are 7 slots in all, and
        // slot 6 is the button from the id table.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1,
                new String[]{"include_main_course_review", "include_before_class_prepare", "top_view_black1", "layout_peilian_top"},
                new int[]{2, 3, 4, 5},
                new int[]{R.layout.include_main_course_review, R.layout.include_before_class_prepare, com.example.commonlib.R.layout.top_view_black1, R.layout.layout_peilian_top});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_confim, 6);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll replaces the
     * value with 0x40.
     */
    private long mDirtyFlags = -1L;

    public ActivityOfflineOneSparringBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityOfflineOneSparringBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field slots, one per included binding, matching onFieldChange. result has no
        // slot, so changes inside it are not observed.
        super(bindingComponent, root, 4
                , (android.widget.Button) bindings[6]
                , (com.melveren.feature_course.databinding.IncludeMainCourseReviewBinding) bindings[2]
                , (com.melveren.feature_course.databinding.IncludeBeforeClassPrepareBinding) bindings[3]
                , (com.example.commonlib.databinding.TopViewBlack1Binding) bindings[4]
                , (com.melveren.feature_course.databinding.LayoutPeilianTopBinding) bindings[5]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Each include becomes a child, so its rebind requests go through this binding.
        setContainedBinding(this.mainCourseView);
        setContainedBinding(this.prepare);
        setContainedBinding(this.topBar);
        setContainedBinding(this.userInfo);
        setRootTag(root);
        // Schedules the first pass so both variables reach the included bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the bits. 0x40 alone is enough because both blocks in executeBindings
            // test it.
            mDirtyFlags = 0x40L;
        }
        mainCourseView.invalidateAll();
        prepare.invalidateAll();
        topBar.invalidateAll();
        userInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits first, then each child in turn.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mainCourseView.hasPendingBindings()) {
            return true;
        }
        if (prepare.hasPendingBindings()) {
            return true;
        }
        if (topBar.hasPendingBindings()) {
            return true;
        }
        if (userInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unknown id returns false and changes nothing. A known id with a wrong-typed object
        // fails on the cast.
        boolean variableSet = true;
        if (BR.result == variableId) {
            setResult((com.melveren.feature_course.http.bean.GsonSparringPrepareBean) variable);
        } else if (BR.clickEvent == variableId) {
            setClickEvent((com.melveren.feature_course.databinding.clicks.CourseClickEvent) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setResult(@Nullable com.melveren.feature_course.http.bean.GsonSparringPrepareBean Result) {
        // Bit 0x10 makes the next pass hand result to topBar and userInfo.
        this.mResult = Result;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.result);
        super.requestRebind();
    }

    @Override
    public void setClickEvent(@Nullable com.melveren.feature_course.databinding.clicks.CourseClickEvent ClickEvent) {
        // Bit 0x20 makes the next pass hand clickEvent to topBar and prepare.
        this.mClickEvent = ClickEvent;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.clickEvent);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Gives all four included bindings the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        mainCourseView.setLifecycleOwner(lifecycleOwner);
        prepare.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
        userInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 are the children, and only a whole-object change (the _all id) sets their
        // bit. Bits 0x1 to 0x8 match no block in executeBindings, so such a change only leads to a
        // pass that flushes the children.
        switch (localFieldId) {
            case 0:
                return onChangeField(fieldId, 0x1L);
            case 1:
                return onChangeField(fieldId, 0x2L);
            case 2:
                return onChangeField(fieldId, 0x4L);
            case 3:
                return onChangeField(fieldId, 0x8L);
        }
        return false;
    }

    private boolean onChangeField(int fieldId, long flag) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the bits and clears them in one locked step, so a setter running during the pass
        // leaves bits for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melveren.feature_course.http.bean.GsonSparringPrepareBean result = mResult;
        com.melveren.feature_course.databinding.clicks.CourseClickEvent clickEvent = mClickEvent;
        // 0x50 means result (0x10) or full invalidation (0x40). The same result object goes to
        // topBar.setActionbar and userInfo.setItem.
        if ((dirtyFlags & 0x50L) != 0) {
            this.topBar.setActionbar(result);
            this.userInfo.setItem(result);
        }
        // 0x60 means clickEvent (0x20) or full invalidation. A null clickEvent is passed on as is.
        if ((dirtyFlags & 0x60L) != 0) {
            this.topBar.setClickEvent(clickEvent);
            this.prepare.setClickEvent(clickEvent);
        }
        // The children flush after receiving their values, and that includes mainCourseView, which
        // gets nothing from this binding.
        executeBindingsOn(mainCourseView);
        executeBindingsOn(prepare);
        executeBindingsOn(topBar);
        executeBindingsOn(userInfo);
    }
    /* flag mapping
        flag 0 (0x1L): mainCourseView
        flag 1 (0x2L): prepare
        flag 2 (0x4L): topBar
        flag 3 (0x8L): userInfo
        flag 4 (0x10L): result
        flag 5 (0x20L): clickEvent
        flag 6 (0x40L): null
    flag mapping end*/
}
