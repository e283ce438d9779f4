/*
 * Implements the main-lesson binding by mapping the inflated layout into a 22-slot array, pushing
 * item, evaluate and clickEvent into views and five included bindings, and carrying edits from two
 * views back into the variables. Setters OR a bit into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and runs only the blocks
 * whose mask matches. Bit 0x100 marks full invalidation and is part of every block's mask, so the
 * first pass after construction runs all of them. Included bindings are invalidated, queried,
 * given the lifecycle owner and flushed together with this one.
 */
package com.melveren.feature_course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melveren.feature_course.BR;
import com.melveren.feature_course.R;

public class ActivityOfflineOneMainBindingImpl extends ActivityOfflineOneMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slot 1 is the parent of the five included layouts, which take slots 2 through 6 in the
        // order listed. 22 is the total slot count, the same number given to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(1,
                new String[]{"provider_class_video", "provider_teacher_comment_record", "layout_peilian_top", "provider_offline_new_course", "provider_offline_previous_course"},
                new int[]{2, 3, 4, 5, 6},
                new int[]{R.layout.provider_class_video, R.layout.provider_teacher_comment_record, R.layout.layout_peilian_top, R.layout.provider_offline_new_course, R.layout.provider_offline_previous_course});
        // Views that have ids but no expressions get slots 7 to 21, which the constructor casts
        // into the public fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_confim, 7);
        sViewsWithIds.put(R.id.btn_fankui, 8);
        sViewsWithIds.put(R.id.importqupu, 9);
        sViewsWithIds.put(R.id.lessons_evaluate, 10);
        sViewsWithIds.put(R.id.list_task, 11);
        sViewsWithIds.put(R.id.list_task_time, 12);
        sViewsWithIds.put(R.id.ll_back, 13);
        sViewsWithIds.put(R.id.popwebview, 14);
        sViewsWithIds.put(R.id.toolbar_title, 15);
        sViewsWithIds.put(R.id.tstep2, 16);
        sViewsWithIds.put(R.id.tstep2value, 17);
        sViewsWithIds.put(R.id.tstep3, 18);
        sViewsWithIds.put(R.id.tv_end_lianqin, 19);
        sViewsWithIds.put(R.id.tv_right, 20);
        sViewsWithIds.put(R.id.tv_start_lianqin, 21);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    @Nullable
    private OnClickListenerImpl mOnClickListenerImpl;
    /**
     * Two-way path for the evaluate view. When the view reports a change, the value read back from
     * it goes through setEvaluate, which sets 0x40 and schedules a pass that pushes the value into
     * the view again.
     */
    private androidx.databinding.InverseBindingListener lessonsEvaluatelessonEvaluateChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of evaluate
            setEvaluate(com.melveren.view.LessonsEvaluateView.getEvaluate(lessonsEvaluate));
        }
    };
    /**
     * Two-way path for the comment text. Each text change in comment.tvJianyi is written into the
     * current item's teacherComment, and with no item set the edit is dropped.
     */
    private androidx.databinding.InverseBindingListener commenttvJianyiandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.teacherComment
            com.melveren.feature_course.http.bean.GsonOfflineOneMainBean item = mItem;
            if (item != null) {
                item.setTeacherComment(androidx.databinding.adapters.TextViewBindingAdapter.getTextString(comment.tvJianyi));
            }
        }
    };

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll replaces the value with 0x100.
     */
    private long mDirtyFlags = -1L;

    public ActivityOfflineOneMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view, fills the 22 slots using the include and id tables
        // above, and hands the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ActivityOfflineOneMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local field slots: 0 to 4 for the included bindings and 5 for item, the same
        // numbering onFieldChange uses. The argument order must match the abstract constructor.
        super(bindingComponent, root, 6
                , (android.widget.Button) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (com.melveren.feature_course.databinding.ProviderClassVideoBinding) bindings[2]
                , (com.melveren.feature_course.databinding.ProviderTeacherCommentRecordBinding) bindings[3]
                , (com.melveren.feature_course.databinding.LayoutPeilianTopBinding) bindings[4]
                , (android.widget.TextView) bindings[9]
                , (com.melveren.view.LessonsEvaluateView) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (android.widget.RelativeLayout) bindings[13]
                , (com.melveren.feature_course.databinding.ProviderOfflineNewCourseBinding) bindings[5]
                , (android.webkit.WebView) bindings[14]
                , (com.melveren.feature_course.databinding.ProviderOfflinePreviousCourseBinding) bindings[6]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[21]
        );
        // Slots 0 and 1 have no id and are held privately. Their mapping tags are cleared once the
        // array is built.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Each included binding becomes a child of this one, so a rebind it requests is routed
        // through this binding.
        setContainedBinding(this.classVideo);
        setContainedBinding(this.comment);
        setContainedBinding(this.headTop);
        setContainedBinding(this.newCourse);
        setContainedBinding(this.previousCourse);
        setRootTag(root);
        // Schedules the initial binding pass so the variables' starting values reach the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the bits instead of ORing them. 0x100 alone is enough because every block in
        // executeBindings tests it.
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        classVideo.invalidateAll();
        comment.invalidateAll();
        headTop.invalidateAll();
        newCourse.invalidateAll();
        previousCourse.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits under the lock first, then asks each child in turn. The
        // first child with pending work makes it return true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (classVideo.hasPendingBindings()) {
            return true;
        }
        if (comment.hasPendingBindings()) {
            return true;
        }
        if (headTop.hasPendingBindings()) {
            return true;
        }
        if (newCourse.hasPendingBindings()) {
            return true;
        }
        if (previousCourse.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches by variable id. An unknown id returns false and changes nothing, while a
        // known id with an object of the wrong type fails on the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.melveren.feature_course.http.bean.GsonOfflineOneMainBean) variable);
        } else if (BR.evaluate == variableId) {
            setEvaluate((com.melveren.feature_course.adapter.bean.ILessonEvaluate) variable);
        } else if (BR.clickEvent == variableId) {
            setClickEvent((com.melveren.feature_course.databinding.clicks.CourseClickEvent) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.melveren.feature_course.http.bean.GsonOfflineOneMainBean Item) {
        // Moves observation to the new item in local field slot 5. Its property changes then set
        // 0x20 through onFieldChange, and the previous item is no longer watched.
        updateRegistration(5, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setEvaluate(@Nullable com.melveren.feature_course.adapter.bean.ILessonEvaluate Evaluate) {
        // Unlike item, evaluate is not registered for observation. Only calling this setter,
        // directly or through the inverse listener, triggers a rebind of the evaluate view.
        this.mEvaluate = Evaluate;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.evaluate);
        super.requestRebind();
    }

    @Override
    public void setClickEvent(@Nullable com.melveren.feature_course.databinding.clicks.CourseClickEvent ClickEvent) {
        // Only reassignment is tracked. Bit 0x80 makes the next pass rebuild the review listener
        // and hand clickEvent to classVideo and newCourse.
        this.mClickEvent = ClickEvent;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.clickEvent);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Gives each included binding the same owner, so lifecycle-aware values they hold follow
        // this binding's owner.
        super.setLifecycleOwner(lifecycleOwner);
        classVideo.setLifecycleOwner(lifecycleOwner);
        comment.setLifecycleOwner(lifecycleOwner);
        headTop.setLifecycleOwner(lifecycleOwner);
        newCourse.setLifecycleOwner(lifecycleOwner);
        previousCourse.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 4 are the included bindings and count only a whole-object change (the _all
        // id). Slot 5 is item, where any property change sets 0x20.
        switch (localFieldId) {
            case 0:
                return onChangeField(fieldId, 0x1L);
            case 1:
                return onChangeField(fieldId, 0x2L);
            case 2:
                return onChangeField(fieldId, 0x4L);
            case 3:
                return onChangeField(fieldId, 0x8L);
            case 4:
                return onChangeField(fieldId, 0x10L);
            case 5:
                return onChangeAny(0x20L);
        }
        return false;
    }

    /**
     * Returns true only when it sets the flag, which tells the base class to rebind. For example,
     * the comment child (slot 1) reporting _all sets 0x2. No block in executeBindings tests that
     * bit, so the pass only flushes the children.
     */
    private boolean onChangeField(int fieldId, long flag) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    /**
     * Used for item, where any field id counts as a change.
     */
    private boolean onChangeAny(long flag) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Takes the bits and clears them in one locked step, so a setter that runs during this
        // pass leaves fresh bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so the whole pass works from one set of values.
        com.melveren.feature_course.http.bean.GsonOfflineOneMainBean item = mItem;
        com.melveren.feature_course.adapter.bean.ILessonEvaluate evaluate = mEvaluate;
        com.melveren.feature_course.databinding.clicks.CourseClickEvent clickEvent = mClickEvent;
        // Runs when item changed or on full invalidation. For example, after setItem alone the
        // bits are 0x20, and 0x20 & 0x120 is non-zero.
        if ((dirtyFlags & 0x120L) != 0) {
            java.lang.String itemName = null;
            // With a null item, the title gets null text and ViewAdapter.visible receives true,
            // the same as for an item whose type is not 2.
            boolean itemTypeNotTwo = true;
            if (item != null) {
                itemName = item.getName();
                itemTypeNotTwo = item.getType() != 2;
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, itemName);
            this.headTop.setItem(item);
            this.comment.setComment(item);
            this.newCourse.setNewCourse(item);
            this.previousCourse.setPreCourse(item);
            com.melveren.feature_course.databinding.adapter.ViewAdapter.visible(this.lessonsEvaluate, itemTypeNotTwo);
        }
        // 0x180 covers clickEvent and full invalidation. A null clickEvent leaves the listener
        // null, and null is what tvRight receives.
        if ((dirtyFlags & 0x180L) != 0) {
            android.view.View.OnClickListener clickEventOnClickReview = null;
            if (clickEvent != null) {
                // A single listener object is created on the first non-null clickEvent and reused
                // afterwards. setValue only swaps the target it forwards to.
                clickEventOnClickReview = ((mOnClickListenerImpl == null) ? (mOnClickListenerImpl = new OnClickListenerImpl()) : mOnClickListenerImpl).setValue(clickEvent);
            }
            com.melveren.feature_course.databinding.adapter.ViewAdapter.setDelayClick(this.tvRight, clickEventOnClickReview);
            this.classVideo.setClickEvent(clickEvent);
            this.newCourse.setClickEvent(clickEvent);
        }
        // 0x140 covers evaluate and full invalidation. The value goes to the view with true as
        // setLessonEvaluate's last argument.
        if ((dirtyFlags & 0x140L) != 0) {
            com.melveren.view.LessonsEvaluateView.setLessonEvaluate(this.lessonsEvaluate, evaluate, true);
        }
        // The two inverse listeners never change, so they are attached only on full invalidation,
        // that is, the first pass or a later invalidateAll.
        if ((dirtyFlags & 0x100L) != 0) {
            com.melveren.view.LessonsEvaluateView.setLessonEvaluateChanged(this.lessonsEvaluate, lessonsEvaluatelessonEvaluateChanged);
            // The three null callbacks leave the before, on and after text hooks unset. Only the
            // inverse listener, passed last, is attached.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.comment.tvJianyi, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, commenttvJianyiandroidTextAttrChanged);
        }
        // The children are flushed after this binding has handed them item and clickEvent, so they
        // bind the new values in the same pass.
        executeBindingsOn(classVideo);
        executeBindingsOn(comment);
        executeBindingsOn(headTop);
        executeBindingsOn(newCourse);
        executeBindingsOn(previousCourse);
    }

    /**
     * Forwards clicks to clickEvent.onClickReview. The binding keeps one instance and changes only
     * its target between passes.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.melveren.feature_course.databinding.clicks.CourseClickEvent value;

        public OnClickListenerImpl setValue(com.melveren.feature_course.databinding.clicks.CourseClickEvent value) {
            this.value = value;
            // Returns null for a null value, so the caller gets no listener at all when there is
            // no click target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here because the binding only hands this object to a view when
            // setValue returned it.
            value.onClickReview(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): classVideo
        flag 1 (0x2L): comment
        flag 2 (0x4L): headTop
        flag 3 (0x8L): newCourse
        flag 4 (0x10L): previousCourse
        flag 5 (0x20L): item
        flag 6 (0x40L): evaluate
        flag 7 (0x80L): clickEvent
        flag 8 (0x100L): null
    flag mapping end*/
}
