/*
 * Binds a one-to-one sparring submit screen by feeding a GsonSparringAfterBean and a
 * CourseClickEvent into four included child bindings: top bar, user info header, preparation
 * section and comment record. The setters store a value, raise a bit in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and forwards values
 * only to the children whose inputs changed. It then runs every child's own pending bindings. The
 * pizhu view is bound separately and sits outside this dirty-flag and child-forwarding cycle.
 */
package com.melveren.feature_course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.commonlib.R;
import com.melveren.feature_course.BR;
import com.melveren.feature_course.databinding.clicks.CourseClickEvent;
import com.melveren.feature_course.http.bean.GsonSparringAfterBean;

public class ActivityOfflineOneSparringSubmitBindingImpl extends ActivityOfflineOneSparringSubmitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 8 slots. Slot 0, the root, includes the top bar layout at slot 3,
        // and slot 1, the body, includes three layouts at slots 4, 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"top_view_black1"},
            new int[] {3},
            new int[] {R.layout.top_view_black1});
        sIncludes.setIncludes(1, 
            new String[] {"layout_peilian_top", "include_before_class_prepare", "provider_teacher_comment_record"},
            new int[] {4, 5, 6},
            new int[] {com.melveren.feature_course.R.layout.layout_peilian_top, com.melveren.feature_course.R.layout.include_before_class_prepare, com.melveren.feature_course.R.layout.provider_teacher_comment_record});
        // Views found by id rather than by tag: pizhu lands in slot 2 and the confirm button in
        // slot 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melveren.feature_course.R.id.pizhu, 2);
        sViewsWithIds.put(com.melveren.feature_course.R.id.btn_confim, 7);
    }
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.LinearLayout bodyLayout;

    public ActivityOfflineOneSparringSubmitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 8-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityOfflineOneSparringSubmitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches the four local field ids handled in onFieldChange, one per included child
        // binding.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[7]
            , (com.melveren.feature_course.databinding.ProviderTeacherCommentRecordBinding) bindings[6]
            , (bindings[2] != null) ? com.melveren.feature_course.databinding.LayoutPizhuBinding.bind((android.view.View) bindings[2]) : null
            , (com.melveren.feature_course.databinding.IncludeBeforeClassPrepareBinding) bindings[5]
            , (com.example.commonlib.databinding.TopViewBlack1Binding) bindings[3]
            , (com.melveren.feature_course.databinding.LayoutPeilianTopBinding) bindings[4]
            );
        this.setContainedBinding(this.comment);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag used to locate this view while mapping, so the view does not keep it
        // afterwards.
        this.rootLayout.setTag(null);
        this.bodyLayout = (android.widget.LinearLayout) bindings[1];
        this.bodyLayout.setTag(null);
        this.setContainedBinding(this.prepare);
        this.setContainedBinding(this.topBar);
        this.setContainedBinding(this.userInfo);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first executeBindings pushes all values
        // into the children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x40 alone satisfies both masks in
                // executeBindings (0x40 & 0x60 and 0x40 & 0x50 are both non-zero), so every
                // forwarding block runs.
                mDirtyFlags = 0x40L;
        }
        // Each child keeps its own dirty state, so each one is invalidated as well.
        topBar.invalidateAll();
        userInfo.invalidateAll();
        prepare.invalidateAll();
        comment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBar.hasPendingBindings()) {
            return true;
        }
        if (userInfo.hasPendingBindings()) {
            return true;
        }
        if (prepare.hasPendingBindings()) {
            return true;
        }
        if (comment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.result == variableId) {
            setResult((GsonSparringAfterBean) variable);
        }
        else if (BR.clickEvent == variableId) {
            setClickEvent((CourseClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 falls only in mask 0x50, so a new result reaches topBar.setActionbar and
     * userInfo.setItem but not the click handlers.
     */
    public void setResult(@Nullable GsonSparringAfterBean Result) {
        this.mResult = Result;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.result);
        super.requestRebind();
    }
    /**
     * Bit 0x20 falls only in mask 0x60, so a new click handler reaches prepare and topBar only.
     */
    public void setClickEvent(@Nullable CourseClickEvent ClickEvent) {
        this.mClickEvent = ClickEvent;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.clickEvent);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topBar.setLifecycleOwner(lifecycleOwner);
        userInfo.setLifecycleOwner(lifecycleOwner);
        prepare.setLifecycleOwner(lifecycleOwner);
        comment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopBar((com.example.commonlib.databinding.TopViewBlack1Binding) object, fieldId);
            case 1 :
                return onChangeComment((com.melveren.feature_course.databinding.ProviderTeacherCommentRecordBinding) object, fieldId);
            case 2 :
                return onChangeUserInfo((com.melveren.feature_course.databinding.LayoutPeilianTopBinding) object, fieldId);
            case 3 :
                return onChangePrepare((com.melveren.feature_course.databinding.IncludeBeforeClassPrepareBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(com.example.commonlib.databinding.TopViewBlack1Binding TopBar, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1 and returns true. Bits 0x1 to 0x8 are
        // outside both masks in executeBindings, so they keep hasPendingBindings true but forward
        // nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeComment(com.melveren.feature_course.databinding.ProviderTeacherCommentRecordBinding Comment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserInfo(com.melveren.feature_course.databinding.LayoutPeilianTopBinding UserInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrepare(com.melveren.feature_course.databinding.IncludeBeforeClassPrepareBinding Prepare, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setter called during this pass
        // re-marks its bit for the next pass instead of being lost. Example: after only setResult,
        // dirtyFlags is 0x10, 0x10 & 0x60 is 0 so the click block is skipped, and 0x10 & 0x50 is
        // non-zero so the result is forwarded.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melveren.feature_course.http.bean.GsonSparringAfterBean result = mResult;
        com.melveren.feature_course.databinding.clicks.CourseClickEvent clickEvent = mClickEvent;
        if ((dirtyFlags & 0x60L) != 0) {
            this.prepare.setClickEvent(clickEvent);
            this.topBar.setClickEvent(clickEvent);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.topBar.setActionbar(result);
            this.userInfo.setItem(result);
        }
        // Every child's bindings run on each pass, whatever the dirty bits say.
        executeBindingsOn(topBar);
        executeBindingsOn(userInfo);
        executeBindingsOn(prepare);
        executeBindingsOn(comment);
    }
    /**
     * Starts with every bit set, so before the constructor's invalidateAll narrows it to 0x40 the
     * binding counts as fully dirty.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBar
        flag 1 (0x2L): comment
        flag 2 (0x4L): userInfo
        flag 3 (0x8L): prepare
        flag 4 (0x10L): result
        flag 5 (0x20L): clickEvent
        flag 6 (0x40L): null
    flag mapping end*/
}
