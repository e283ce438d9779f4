/*
 * Fills the activity_offline_more_sparring layout from three variables. result sets the title and
 * practice time, mainCourseResult goes to the review include, and clickEvent wires the back area
 * and is passed on to the prepare include. Each setter stores its value, sets its dirty bit and
 * requests a rebind. executeBindings takes and clears the bits under a lock, updates only the
 * groups whose bits are set, then runs both includes' pending bindings. Bits 0x1 and 0x2 track the
 * two includes, 0x4, 0x8 and 0x10 track the variables, and 0x20 marks a full refresh.
 */
package com.melveren.feature_course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melveren.feature_course.BR;
import com.melveren.feature_course.R;

public class ActivityOfflineMoreSparringBindingImpl extends ActivityOfflineMoreSparringBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are nine slots: 0 is the root, 1 is the inner layout holding both includes (the
        // review in slot 2, prepare in slot 3), and 4 to 8 are the views with ids. The private
        // constructor casts them in that order.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1,
                new String[]{"include_main_course_review", "include_before_class_prepare"},
                new int[]{2, 3},
                new int[]{R.layout.include_main_course_review, R.layout.include_before_class_prepare});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_confim, 4);
        sViewsWithIds.put(R.id.ll_back, 5);
        sViewsWithIds.put(R.id.rv_students, 6);
        sViewsWithIds.put(R.id.toolbar_title, 7);
        sViewsWithIds.put(R.id.tv_time, 8);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 is the parent the two includes sit in, which is why setIncludes uses index 1.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    @Nullable
    private OnClickListenerImpl mOnClickListenerImpl;

    private long mDirtyFlags = -1L;

    public ActivityOfflineMoreSparringBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityOfflineMoreSparringBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed local fields: the review include as id 0 and the prepare include
        // as id 1.
        super(bindingComponent, root, 2
                , (android.widget.Button) bindings[4]
                , (android.widget.RelativeLayout) bindings[5]
                , (com.melveren.feature_course.databinding.IncludeMainCourseReviewBinding) bindings[2]
                , (com.melveren.feature_course.databinding.IncludeBeforeClassPrepareBinding) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registering the includes as contained bindings means that a rebind either of them
        // requests is scheduled through this binding.
        setContainedBinding(this.mainCourseView);
        setContainedBinding(this.prepare);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x20 alone triggers every group, because each test mask (0x24, 0x28, 0x30)
            // includes it.
            mDirtyFlags = 0x20L;
        }
        mainCourseView.invalidateAll();
        prepare.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work in either include also counts, because both run inside this binding's
            // pass.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any variable id other than these three returns false.
        if (BR.result == variableId) {
            setResult((com.melveren.feature_course.http.bean.GsonOfflineMoreSparringBean) variable);
        } else if (BR.mainCourseResult == variableId) {
            setMainCourseResult((com.melveren.feature_course.http.bean.GsonMainCourseReviewBean) variable);
        } else if (BR.clickEvent == variableId) {
            setClickEvent((com.melveren.feature_course.databinding.clicks.CourseClickEvent) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setResult(@Nullable com.melveren.feature_course.http.bean.GsonOfflineMoreSparringBean Result) {
        this.mResult = Result;
        synchronized (this) {
            // Example: setResult sets 0x4. Since 0x4 & 0x24 is nonzero but 0x4 & 0x28 and 0x4 &
            // 0x30 are zero, only the title and time are re-set.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.result);
        super.requestRebind();
    }

    @Override
    public void setMainCourseResult(@Nullable com.melveren.feature_course.http.bean.GsonMainCourseReviewBean MainCourseResult) {
        this.mMainCourseResult = MainCourseResult;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.mainCourseResult);
        super.requestRebind();
    }

    @Override
    public void setClickEvent(@Nullable com.melveren.feature_course.databinding.clicks.CourseClickEvent ClickEvent) {
        this.mClickEvent = ClickEvent;
        synchronized (this) {
            // A new click handler sets 0x10, which matches only the mask 0x30. It rewires the back
            // area and the prepare include without touching the texts.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickEvent);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mainCourseView.setLifecycleOwner(lifecycleOwner);
        prepare.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeField(fieldId, 0x1L);
            case 1:
                return onChangeField(fieldId, 0x2L);
        }
        return false;
    }

    private boolean onChangeField(int fieldId, long flag) {
        // Only a whole-object change of an include (BR._all) sets that include's bit. Bits 0x1 and
        // 0x2 are in none of the test masks, so they only mark this binding as pending while each
        // include refreshes itself.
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
            // The flags are snapshotted and cleared under the lock, so bits that setters raise
            // during this pass carry over to the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melveren.feature_course.http.bean.GsonOfflineMoreSparringBean result = mResult;
        com.melveren.feature_course.http.bean.GsonMainCourseReviewBean mainCourseResult = mMainCourseResult;
        com.melveren.feature_course.databinding.clicks.CourseClickEvent clickEvent = mClickEvent;
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, result != null ? result.getName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, result != null ? result.getPracticeTime() : null);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.mainCourseView.setMainCourseReview(mainCourseResult);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            android.view.View.OnClickListener clickEventOnBack = null;
            if (clickEvent != null) {
                // A null clickEvent leaves clickEventOnBack null, so the back area gets a null
                // listener.
                clickEventOnBack = ((mOnClickListenerImpl == null) ? (mOnClickListenerImpl = new OnClickListenerImpl()) : mOnClickListenerImpl).setValue(clickEvent);
            }
            // Back clicks go through ViewAdapter.setDelayClick instead of a plain
            // setOnClickListener.
            com.melveren.feature_course.databinding.adapter.ViewAdapter.setDelayClick(this.llBack, clickEventOnBack);
            this.prepare.setClickEvent(clickEvent);
        }
        // The includes run their own bindings after this binding has set their variables, so they
        // see the new values in the same pass.
        executeBindingsOn(mainCourseView);
        executeBindingsOn(prepare);
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.melveren.feature_course.databinding.clicks.CourseClickEvent value;

        public OnClickListenerImpl setValue(com.melveren.feature_course.databinding.clicks.CourseClickEvent value) {
            this.value = value;
            // Returning null for a null value lets the caller use the result directly as "no
            // listener".
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // onClick forwards the clicked view to CourseClickEvent.onBack.
            value.onBack(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): mainCourseView
        flag 1 (0x2L): prepare
        flag 2 (0x4L): result
        flag 3 (0x8L): mainCourseResult
        flag 4 (0x10L): clickEvent
        flag 5 (0x20L): null
    flag mapping end*/
}
