/*
 * Concrete binding for provider_teacher_comment_play. It writes the comment text into tvJianyi and
 * passes ViewAdapter.visible whether the audio path is non-empty for ivPlay. Each setter sets its
 * own bit in mDirtyFlags and requests a rebind. executeBindings then updates only the views whose
 * inputs changed, and a full invalidation refreshes both.
 */
package com.melveren.feature_course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melveren.feature_course.BR;
import com.melveren.feature_course.R;

public class ProviderTeacherCommentPlayBindingImpl extends ProviderTeacherCommentPlayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root LinearLayout; ivPlay and tvJianyi take slots 1 and 2.
        sViewsWithIds.put(R.id.iv_play, 1);
        sViewsWithIds.put(R.id.tv_jianyi, 2);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ProviderTeacherCommentPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ProviderTeacherCommentPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside both masks tested later, 0x5 and 0x6, so the first pass sets both
            // the text and the icon.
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
        // An unknown id returns false; a non-String value throws ClassCastException in the cast.
        if (BR.teacherComment == variableId) {
            setTeacherComment((java.lang.String) variable);
        } else if (BR.audioPath == variableId) {
            setAudioPath((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTeacherComment(@Nullable java.lang.String TeacherComment) {
        this.mTeacherComment = TeacherComment;
        synchronized (this) {
            // Bit 0x1 belongs to the comment and is tested by the 0x5 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.teacherComment);
        super.requestRebind();
    }

    @Override
    public void setAudioPath(@Nullable java.lang.String AudioPath) {
        this.mAudioPath = AudioPath;
        synchronized (this) {
            // Bit 0x2 belongs to the audio path and is tested by the 0x6 mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.audioPath);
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
            // Taking and clearing the bits in one locked step keeps changes made during this pass
            // for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String teacherComment = mTeacherComment;
        java.lang.String audioPath = mAudioPath;
        // Example: after setAudioPath alone the flags are 0x2. 0x2 & 0x5 is 0, so the text is left
        // as it is, while 0x2 & 0x6 is nonzero, so only the icon is updated.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJianyi, teacherComment);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // TextUtils.isEmpty is true for both null and zero-length paths, so in either case
            // visible receives false.
            com.melveren.feature_course.databinding.adapter.ViewAdapter.visible(this.ivPlay, !android.text.TextUtils.isEmpty(audioPath));
        }
    }
    /* flag mapping
        flag 0 (0x1L): teacherComment
        flag 1 (0x2L): audioPath
        flag 2 (0x4L): null
    flag mapping end*/
}
