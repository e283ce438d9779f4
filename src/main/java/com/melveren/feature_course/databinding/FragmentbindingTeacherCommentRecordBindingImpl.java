/*
 * Wires the teacher-comment-record layout: a root LinearLayout at slot 0 containing one included
 * layout at slot 1, whose binding becomes comment. mDirtyFlags uses 0x1 for a whole-object change
 * in comment, 0x2 for a new view model and 0x4 for full invalidation; setters and field callbacks
 * OR bits in under the lock on this and request a rebind. executeBindings forwards the view model
 * to comment when 0x2 or 0x4 is set, then runs comment's own pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each reach into comment too.
 */
package com.melveren.feature_course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melveren.feature_course.BR;
import com.melveren.feature_course.R;

public class FragmentbindingTeacherCommentRecordBindingImpl extends FragmentbindingTeacherCommentRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Two slots; setIncludes(0, ...) places the included layout under the root view and stores
        // its binding at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
                new String[]{"provider_teacher_comment_record"},
                new int[]{1},
                new int[]{R.layout.provider_teacher_comment_record});
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentbindingTeacherCommentRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FragmentbindingTeacherCommentRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the included binding, which is local field 0 in onFieldChange.
        super(bindingComponent, root, 1
                , (com.melveren.feature_course.databinding.ProviderTeacherCommentRecordBinding) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.comment);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Example: after the constructor the word is 0x4, and 0x4 & 0x6 is nonzero, so the
            // first pass hands the view model (still null if none was set) to comment.
            mDirtyFlags = 0x4L;
        }
        comment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (comment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than viewModel returns false, so the caller can tell the variable does not
        // belong here.
        if (BR.viewModel == variableId) {
            setViewModel((com.melveren.feature_course.viewmodel.RecordVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.melveren.feature_course.viewmodel.RecordVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Setting the same model again still marks 0x2 and rebinds; there is no equality
            // check.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        comment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeField(fieldId, 0x1L);
        }
        return false;
    }

    private boolean onChangeField(int fieldId, long flag) {
        // Only a whole-object notification marks the include; property-level changes stay inside
        // it.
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a setter that runs during this pass set a fresh bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        com.melveren.feature_course.viewmodel.RecordVM viewModel = mViewModel;
        if ((dirtyFlags & 0x6L) != 0) {
            this.comment.setViewModel(viewModel);
        }
        // Running comment after setViewModel lets it bind the new model in this same pass.
        executeBindingsOn(comment);
    }
    /* flag mapping
        flag 0 (0x1L): comment
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
