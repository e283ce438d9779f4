/*
 * Binds the group sparring submit screen by pushing a GsonOfflineMoreSparringBean and a
 * CourseClickEvent into included bindings (top bar, preparation section, comment record) and into
 * the time label. Setters raise bits in mDirtyFlags and request a rebind. executeBindings takes
 * and clears the bits under the lock, then forwards values only where a relevant bit is set. The
 * top bar binding is kept privately here, not exposed by the base class, and only the comment and
 * preparation children are handled in onFieldChange.
 */
package com.melveren.feature_course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.commonlib.R;
import com.melveren.feature_course.BR;
import com.melveren.feature_course.databinding.clicks.CourseClickEvent;
import com.melveren.feature_course.http.bean.GsonOfflineMoreSparringBean;

public class ActivityOnlineMoreSparringSubmitBindingImpl extends ActivityOnlineMoreSparringSubmitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 11 slots. The root at slot 0 includes the top bar at slot 4, and
        // the body at slot 1 includes preparation at slot 5 and comment at slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"top_view_black1"},
            new int[] {4},
            new int[] {R.layout.top_view_black1});
        sIncludes.setIncludes(1, 
            new String[] {"include_before_class_prepare", "provider_teacher_comment_record"},
            new int[] {5, 6},
            new int[] {com.melveren.feature_course.R.layout.include_before_class_prepare, com.melveren.feature_course.R.layout.provider_teacher_comment_record});
        // Views located by id. Slot 2, the time label, has no id entry here and is found through
        // its tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melveren.feature_course.R.id.pizhu, 3);
        sViewsWithIds.put(com.melveren.feature_course.R.id.oneToMoreHead, 7);
        sViewsWithIds.put(com.melveren.feature_course.R.id.v_top, 8);
        sViewsWithIds.put(com.melveren.feature_course.R.id.rv_students, 9);
        sViewsWithIds.put(com.melveren.feature_course.R.id.btn_confim, 10);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout bodyLayout;
    @NonNull
    private final com.example.commonlib.databinding.TopViewBlack1Binding topBarBinding;

    public ActivityOnlineMoreSparringSubmitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityOnlineMoreSparringSubmitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two local field ids in onFieldChange: 0 for comment and 1 for
        // preparation.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[10]
            , (com.melveren.feature_course.databinding.ProviderTeacherCommentRecordBinding) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (bindings[3] != null) ? com.melveren.feature_course.databinding.LayoutPizhuBinding.bind((android.view.View) bindings[3]) : null
            , (com.melveren.feature_course.databinding.IncludeBeforeClassPrepareBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[8]
            );
        this.setContainedBinding(this.comment);
        // The top bar binding is held only in this private field and is never passed to the base
        // constructor.
        this.topBarBinding = (com.example.commonlib.databinding.TopViewBlack1Binding) bindings[4];
        this.setContainedBinding(this.topBarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bodyLayout = (android.widget.LinearLayout) bindings[1];
        this.bodyLayout.setTag(null);
        this.setContainedBinding(this.prepare);
        // The time label was located by its tag, so the tag is cleared once the label is captured.
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 belongs to both masks 0x14 and 0x18, so it alone makes executeBindings
                // forward the result, the time text and the click handler.
                mDirtyFlags = 0x10L;
        }
        topBarBinding.invalidateAll();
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
        if (topBarBinding.hasPendingBindings()) {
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
            setResult((GsonOfflineMoreSparringBean) variable);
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
     * Bit 0x4 triggers only the 0x14 checks, so the top bar action bar and the time label update
     * but the click handlers are not reassigned.
     */
    public void setResult(@Nullable GsonOfflineMoreSparringBean Result) {
        this.mResult = Result;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.result);
        super.requestRebind();
    }
    /**
     * Bit 0x8 triggers only the 0x18 check, which sets the handler on the top bar and preparation
     * bindings.
     */
    public void setClickEvent(@Nullable CourseClickEvent ClickEvent) {
        this.mClickEvent = ClickEvent;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickEvent);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topBarBinding.setLifecycleOwner(lifecycleOwner);
        prepare.setLifecycleOwner(lifecycleOwner);
        comment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeComment((com.melveren.feature_course.databinding.ProviderTeacherCommentRecordBinding) object, fieldId);
            case 1 :
                return onChangePrepare((com.melveren.feature_course.databinding.IncludeBeforeClassPrepareBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeComment(com.melveren.feature_course.databinding.ProviderTeacherCommentRecordBinding Comment, int fieldId) {
        // Only BR._all marks bit 0x1 and returns true. Bits 0x1 and 0x2 lie outside 0x14 and 0x18,
        // so they flag pending work without forwarding values.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrepare(com.melveren.feature_course.databinding.IncludeBeforeClassPrepareBinding Prepare, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and zeroed under the lock so that a setter racing this pass
        // sets its bit again for the following one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melveren.feature_course.http.bean.GsonOfflineMoreSparringBean result = mResult;
        java.lang.String resultPracticeTime = null;
        com.melveren.feature_course.databinding.clicks.CourseClickEvent clickEvent = mClickEvent;

        // practiceTime is read only when the result or the invalidate bit is set and the result is
        // non-null. With a null result the label text is set to null.
        if ((dirtyFlags & 0x14L) != 0) {
            if (result != null) {
                // read result.practiceTime
                resultPracticeTime = result.getPracticeTime();
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.topBarBinding.setClickEvent(clickEvent);
            this.prepare.setClickEvent(clickEvent);
        }
        // Example: after setResult alone, dirtyFlags is 0x4 and 0x4 & 0x14 is non-zero, so the
        // action bar and the time label receive the new bean while the 0x18 block is skipped.
        if ((dirtyFlags & 0x14L) != 0) {
            this.topBarBinding.setActionbar(result);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, resultPracticeTime);
        }
        // Each included child runs its own pending bindings on every pass, whether or not this
        // binding forwarded anything.
        executeBindingsOn(topBarBinding);
        executeBindingsOn(prepare);
        executeBindingsOn(comment);
    }
    /**
     * All bits start set, so the binding counts as dirty until the constructor's invalidateAll
     * replaces them with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): comment
        flag 1 (0x2L): prepare
        flag 2 (0x4L): result
        flag 3 (0x8L): clickEvent
        flag 4 (0x10L): null
    flag mapping end*/
}
