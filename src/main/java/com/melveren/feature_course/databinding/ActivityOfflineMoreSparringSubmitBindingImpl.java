/*
 * Keeps the more-sparring submit screen in sync with its result and clickEvent variables. The
 * constructor maps the inflated hierarchy into an 11-slot array, registers the three included
 * bindings and calls invalidateAll to schedule a first pass. Setters and include-change callbacks
 * set bits in mDirtyFlags while holding this object's lock. executeBindings then takes a snapshot
 * of those bits, clears them, and updates only the views whose inputs changed before running the
 * nested bindings. The flag map at the end records which bit belongs to which input.
 */
package com.melveren.feature_course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melveren.feature_course.BR;

public class ActivityOfflineMoreSparringSubmitBindingImpl extends ActivityOfflineMoreSparringSubmitBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root LinearLayout, hosts the top_view_black1 include at index 4. Slot 1
        // hosts the prepare and comment includes at indexes 5 and 6. The 11 must match the size
        // passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"top_view_black1"},
            new int[] {4},
            new int[] {com.example.commonlib.R.layout.top_view_black1});
        sIncludes.setIncludes(1, 
            new String[] {"include_before_class_prepare","provider_teacher_comment_record"},
            new int[] {5,6},
            new int[] {com.melveren.feature_course.R.layout.include_before_class_prepare,com.melveren.feature_course.R.layout.provider_teacher_comment_record});
        // Ids listed here fill the slots that hold no expressions; for example pizhu lands at
        // index 3 and the constructor wraps that view with LayoutPizhuBinding.bind.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melveren.feature_course.R.id.pizhu, 3);
        sViewsWithIds.put(com.melveren.feature_course.R.id.oneToMoreHead, 7);
        sViewsWithIds.put(com.melveren.feature_course.R.id.v_top, 8);
        sViewsWithIds.put(com.melveren.feature_course.R.id.rv_students, 9);
        sViewsWithIds.put(com.melveren.feature_course.R.id.btn_confim, 10);
    }
    // views
    @NonNull
    private final com.example.commonlib.databinding.TopViewBlack1Binding mboundView0;
    /**
     * The outer and inner LinearLayouts are kept only so their binding tags can be cleared; no
     * values are set on them later.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityOfflineMoreSparringSubmitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns views and include bindings at the slot indexes
        // declared in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityOfflineMoreSparringSubmitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 for comment and slot 1 for prepare,
        // matching onFieldChange. pizhu is wrapped only if its view was found; otherwise null is
        // passed.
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
        // Marking an include as contained forwards any rebind it requests to this binding, so its
        // updates happen in this binding's pass.
        setContainedBinding(this.comment);
        this.mboundView0 = (com.example.commonlib.databinding.TopViewBlack1Binding) bindings[4];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // The tags were needed only for lookup during mapBindings, so they are cleared once the
        // views are found.
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.prepare);
        this.tvTime.setTag(null);
        // Stores this binding on root so a later DataBindingUtil lookup on that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 has no entry in the flag map. executeBindings tests it through masks
                // 0x14 and 0x18, so it forces both the result and clickEvent branches. The
                // includes are invalidated as well so they refresh in the same pass.
                mDirtyFlags = 0x10L;
        }
        mboundView0.invalidateAll();
        prepare.invalidateAll();
        comment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or any of the three includes still has unapplied changes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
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
        // Returns false for ids this layout does not declare. A matching id with a value of the
        // wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.result == variableId) {
            setResult((com.melveren.feature_course.http.bean.GsonOfflineMoreSparringBean) variable);
        }
        else if (BR.clickEvent == variableId) {
            setClickEvent((com.melveren.feature_course.databinding.clicks.CourseClickEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setResult(@Nullable com.melveren.feature_course.http.bean.GsonOfflineMoreSparringBean Result) {
        this.mResult = Result;
        synchronized(this) {
            // Bit 0x4 feeds mask 0x14 in executeBindings. requestRebind schedules a pass rather
            // than running one, so several setter calls are merged into a single update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.result);
        super.requestRebind();
    }
    public void setClickEvent(@Nullable com.melveren.feature_course.databinding.clicks.CourseClickEvent ClickEvent) {
        this.mClickEvent = ClickEvent;
        synchronized(this) {
            // Bit 0x8 feeds mask 0x18, which hands the handler to the top view and prepare
            // includes.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickEvent);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is passed to each include, so LiveData used in them is observed with this
        // owner's lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
        prepare.setLifecycleOwner(lifecycleOwner);
        comment.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the local slots for comment and prepare; returning true tells the base
        // class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeComment((com.melveren.feature_course.databinding.ProviderTeacherCommentRecordBinding) object, fieldId);
            case 1 :
                return onChangePrepare((com.melveren.feature_course.databinding.IncludeBeforeClassPrepareBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeComment(com.melveren.feature_course.databinding.ProviderTeacherCommentRecordBinding Comment, int fieldId) {
        // Only a whole-object change (BR._all) counts. Bit 0x1 updates no view here, but the pass
        // it triggers still reruns the includes.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during the pass sets
            // fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melveren.feature_course.http.bean.GsonOfflineMoreSparringBean result = mResult;
        com.melveren.feature_course.databinding.clicks.CourseClickEvent clickEvent = mClickEvent;
        java.lang.String resultPracticeTime = null;

        // Mask 0x14 covers result (0x4) and full invalidation (0x10). After setResult alone,
        // dirtyFlags is 0x4, and 0x4 & 0x14 = 0x4, so this branch runs. A null result leaves
        // resultPracticeTime null, which clears tvTime.
        if ((dirtyFlags & 0x14L) != 0) {
                if (result != null) {
                    // read result.practiceTime
                    resultPracticeTime = result.getPracticeTime();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView0.setActionbar(result);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, resultPracticeTime);
        }
        // Mask 0x18 covers clickEvent (0x8) and 0x10. Flags of 0x8 pass this test, while 0x4 alone
        // gives 0x4 & 0x18 = 0 and skips it.
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView0.setClickEvent(clickEvent);
            this.prepare.setClickEvent(clickEvent);
        }
        // The includes run after their variables have been pushed above, so they see the new
        // values in this same pass.
        executeBindingsOn(mboundView0);
        executeBindingsOn(prepare);
        executeBindingsOn(comment);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): comment
        flag 1 (0x2L): prepare
        flag 2 (0x4L): result
        flag 3 (0x8L): clickEvent
    flag mapping end*/
}
