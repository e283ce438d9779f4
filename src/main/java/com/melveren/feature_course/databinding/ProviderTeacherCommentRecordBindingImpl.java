/*
 * Concrete binding for provider_teacher_comment_record. It fills tvJianyi from the comment, wires
 * three controls to RecordVM's onRecord, onPlay and onDelete, and mirrors three observable fields
 * of the view model on screen. Setters and observable changes each set a bit in mDirtyFlags.
 * executeBindings takes the bits under the lock, refreshes only the groups whose inputs changed,
 * and re-registers the observables whenever that group runs. With a null view model, the listeners
 * and observables are null, and visible receives false for both the play and delete icons.
 */
package com.melveren.feature_course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melveren.feature_course.BR;
import com.melveren.feature_course.R;

public class ProviderTeacherCommentRecordBindingImpl extends ProviderTeacherCommentRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root LinearLayout; the five views mapped by id take slots 1 to 5, in the
        // order of the constructor casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_delete, 1);
        sViewsWithIds.put(R.id.iv_play, 2);
        sViewsWithIds.put(R.id.tv_jianyi, 3);
        sViewsWithIds.put(R.id.tv_record_audio, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private OnClickListenerImpl mOnClickListenerImpl;
    @Nullable
    private OnClickListenerImpl1 mOnClickListenerImpl1;
    @Nullable
    private OnClickListenerImpl2 mOnClickListenerImpl2;

    /**
     * -1 keeps every bit pending until the constructor's invalidateAll sets it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public ProviderTeacherCommentRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus five views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ProviderTeacherCommentRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are reserved: slots 0, 1 and 2 hold the ldHasRecord, ldRecording and
        // ldTime observables registered in executeBindings, and their changes come back through
        // onFieldChange.
        super(bindingComponent, root, 3
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (com.example.commonlib.view.ForbidEmojiEditText) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 lies in all three masks tested later (0x28, 0x30 and 0x37), so a full
            // invalidation refreshes every view.
            mDirtyFlags = 0x20L;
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
        // An unknown id returns false, and a value of the wrong type throws ClassCastException in
        // the cast.
        if (BR.comment == variableId) {
            setComment((com.melveren.feature_course.databinding.bean.ITeacherComment) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((com.melveren.feature_course.viewmodel.RecordVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setComment(@Nullable com.melveren.feature_course.databinding.bean.ITeacherComment Comment) {
        this.mComment = Comment;
        synchronized (this) {
            // The comment uses bit 0x8 because the low three bits belong to the observable slots.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.comment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.melveren.feature_course.viewmodel.RecordVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 falls within both the 0x30 and 0x37 masks, so a new view model rebuilds the
            // listeners and moves the observable registrations.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each registered slot maps to the dirty bit 1 << slot: slot 0 to 0x1, slot 1 to 0x2 and
        // slot 2 to 0x4. Any other slot is declined.
        switch (localFieldId) {
            case 0:
                return onChangeAny(0x1L);
            case 1:
                return onChangeAny(0x2L);
            case 2:
                return onChangeAny(0x4L);
        }
        return false;
    }

    /**
     * Only records the bit. Returning true reports the change, so that the caller can schedule the
     * rebind.
     */
    private boolean onChangeAny(long flag) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing in one locked step keeps bits set by a concurrent setter or
            // observable for the next pass.
            mDirtyFlags = 0;
        }
        com.melveren.feature_course.databinding.bean.ITeacherComment comment = mComment;
        com.melveren.feature_course.viewmodel.RecordVM viewModel = mViewModel;
        // Example: setComment sets 0x8, and 0x8 & 0x28 is nonzero, so the text is refreshed; a
        // null comment writes null text.
        if ((dirtyFlags & 0x28L) != 0) {
            java.lang.String commentTeacherComment = null;
            if (comment != null) {
                commentTeacherComment = comment.getTeacherComment();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJianyi, commentTeacherComment);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // With a null view model, all three listeners stay null and are still passed to
            // setDelayClick.
            android.view.View.OnClickListener viewModelOnRecord = null;
            if (viewModel != null) {
                // Listener objects are created on first use and reused afterwards; setValue only
                // swaps the view model they call.
                viewModelOnRecord = ((mOnClickListenerImpl == null) ? (mOnClickListenerImpl = new OnClickListenerImpl()) : mOnClickListenerImpl).setValue(viewModel);
            }
            android.view.View.OnClickListener viewModelOnPlay = null;
            if (viewModel != null) {
                viewModelOnPlay = ((mOnClickListenerImpl1 == null) ? (mOnClickListenerImpl1 = new OnClickListenerImpl1()) : mOnClickListenerImpl1).setValue(viewModel);
            }
            android.view.View.OnClickListener viewModelOnDelete = null;
            if (viewModel != null) {
                viewModelOnDelete = ((mOnClickListenerImpl2 == null) ? (mOnClickListenerImpl2 = new OnClickListenerImpl2()) : mOnClickListenerImpl2).setValue(viewModel);
            }
            com.melveren.feature_course.databinding.adapter.ViewAdapter.setDelayClick(this.tvRecordAudio, viewModelOnRecord);
            com.melveren.feature_course.databinding.adapter.ViewAdapter.setDelayClick(this.ivPlay, viewModelOnPlay);
            com.melveren.feature_course.databinding.adapter.ViewAdapter.setDelayClick(this.ivDelete, viewModelOnDelete);
        }
        // Mask 0x37 covers the three observable bits, the view model and a full invalidation.
        // Example: when ldRecording changes, the flags are 0x2, and this whole group re-runs,
        // updating the icons, the selected state and the time text.
        if ((dirtyFlags & 0x37L) != 0) {
            androidx.databinding.ObservableBoolean viewModelLdHasRecord = viewModel != null ? viewModel.ldHasRecord : null;
            androidx.databinding.ObservableBoolean viewModelLdRecording = viewModel != null ? viewModel.ldRecording : null;
            androidx.databinding.ObservableField<java.lang.String> viewModelLdTime = viewModel != null ? viewModel.ldTime : null;
            // Registration is repeated on every pass of this group, so a replaced view model moves
            // each slot to its new observable and a null value drops the old one.
            updateRegistration(0, viewModelLdHasRecord);
            updateRegistration(1, viewModelLdRecording);
            updateRegistration(2, viewModelLdTime);
            // A missing observable counts as false, so without a view model both hasRecord and
            // recording are false.
            boolean hasRecord = viewModelLdHasRecord != null && viewModelLdHasRecord.get();
            boolean recording = viewModelLdRecording != null && viewModelLdRecording.get();
            com.melveren.feature_course.databinding.adapter.ViewAdapter.visible(this.ivPlay, hasRecord);
            // Delete is offered only when a recording exists and none is in progress; for example,
            // hasRecord true with recording true gives false.
            com.melveren.feature_course.databinding.adapter.ViewAdapter.visible(this.ivDelete, hasRecord && !recording);
            // The recording state is shown through the selected state of tvRecordAudio rather than
            // its text.
            this.tvRecordAudio.setSelected(recording);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelLdTime != null ? viewModelLdTime.get() : null);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.melveren.feature_course.viewmodel.RecordVM value;

        public OnClickListenerImpl setValue(com.melveren.feature_course.viewmodel.RecordVM value) {
            this.value = value;
            // Returns itself so the caller can chain the assignment; a null view model yields a
            // null listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to RecordVM.onRecord.
            value.onRecord(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.melveren.feature_course.viewmodel.RecordVM value;

        public OnClickListenerImpl1 setValue(com.melveren.feature_course.viewmodel.RecordVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to RecordVM.onPlay.
            value.onPlay(arg0);
        }
    }

    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private com.melveren.feature_course.viewmodel.RecordVM value;

        public OnClickListenerImpl2 setValue(com.melveren.feature_course.viewmodel.RecordVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to RecordVM.onDelete.
            value.onDelete(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.ldHasRecord
        flag 1 (0x2L): viewModel.ldRecording
        flag 2 (0x4L): viewModel.ldTime
        flag 3 (0x8L): comment
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
