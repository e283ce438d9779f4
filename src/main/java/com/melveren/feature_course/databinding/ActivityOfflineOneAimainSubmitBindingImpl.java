/*
 * Binds a GsonOfflineOneMainBean item, a CourseClickEvent and an ILessonEvaluate to the submit
 * screen and to five included layout bindings. Setters and change callbacks OR bits into the
 * shared mDirtyFlags under a lock and then request a rebind. executeBindings takes a snapshot of
 * the flags, clears them, and updates only the views tied to the bits that were set, then runs the
 * included bindings. Two inverse listeners send edits back: text typed into etClassName goes to
 * item.setName, and a change in the evaluation view goes to setEvaluate. invalidateAll sets only
 * bit 0x200, and every mask in executeBindings contains that bit.
 */
package com.melveren.feature_course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melveren.feature_course.BR;

public class ActivityOfflineOneAimainSubmitBindingImpl extends ActivityOfflineOneAimainSubmitBinding {

    /**
     * The 29 slots are numbered 0 to 28. Slot 3 (mboundView3) is marked as including five layouts,
     * whose bindings land in slots 9 to 13.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expression to slots 14 to 28, so that mapBindings
     * can place them in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        // The three arrays line up by position. For example, "provider_class_video" fills slot 10,
        // and that slot is cast to ProviderClassVideoBinding and passed to super as classVideo.
        sIncludes.setIncludes(3, 
            new String[] {"layout_peilian_top", "provider_class_video", "provider_teacher_comment_record", "provider_offline_previous_course", "provider_offline_new_course"},
            new int[] {9, 10, 11, 12, 13},
            new int[] {com.melveren.feature_course.R.layout.layout_peilian_top, com.melveren.feature_course.R.layout.provider_class_video, com.melveren.feature_course.R.layout.provider_teacher_comment_record, com.melveren.feature_course.R.layout.provider_offline_previous_course, com.melveren.feature_course.R.layout.provider_offline_new_course});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is the view's slot in the bindings array. For example, btn_confim lands in
        // slot 28, which is the first Button passed to the super constructor.
        sViewsWithIds.put(com.melveren.feature_course.R.id.rl_top, 14);
        sViewsWithIds.put(com.melveren.feature_course.R.id.ll_back, 15);
        sViewsWithIds.put(com.melveren.feature_course.R.id.iv_back, 16);
        sViewsWithIds.put(com.melveren.feature_course.R.id.sl_main, 17);
        sViewsWithIds.put(com.melveren.feature_course.R.id.ll_task, 18);
        sViewsWithIds.put(com.melveren.feature_course.R.id.list_task, 19);
        sViewsWithIds.put(com.melveren.feature_course.R.id.ll_1, 20);
        sViewsWithIds.put(com.melveren.feature_course.R.id.tv_start_lianqin, 21);
        sViewsWithIds.put(com.melveren.feature_course.R.id.tv_end_lianqin, 22);
        sViewsWithIds.put(com.melveren.feature_course.R.id.ll_2, 23);
        sViewsWithIds.put(com.melveren.feature_course.R.id.list_task_time, 24);
        sViewsWithIds.put(com.melveren.feature_course.R.id.ll_next_couse, 25);
        sViewsWithIds.put(com.melveren.feature_course.R.id.list_course, 26);
        sViewsWithIds.put(com.melveren.feature_course.R.id.tstep2value, 27);
        sViewsWithIds.put(com.melveren.feature_course.R.id.btn_confim, 28);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Container at slot 3 that holds the five included layouts.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Shown or hidden together with lessonsEvaluate, using booleanEvaluate.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    // OnTextChanged callbacks
    private androidx.databinding.InverseBindingListener etClassNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when etClassName's text changes; the watcher is installed in executeBindings under
        // bit 0x200. It copies the text into item.name and does nothing while no item is set.
        @Override
        public void onChange() {
            // Inverse of item.name
            //         is item.setName((java.lang.String) callbackArg_0)
            java.lang.String etClassNameandroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etClassName);
            // localize variables for thread safety
            // item != null
            boolean itemJavaLangObjectNull = false;
            // item
            com.melveren.feature_course.http.bean.GsonOfflineOneMainBean item = mItem;

            // mItem is read once into a local, so the null check and the setName call use the same
            // reference.
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                item.setName(((java.lang.String) (etClassNameandroidTextAttrChanged)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener lessonsEvaluatelessonEvaluateChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the current evaluation out of lessonsEvaluate. It goes through setEvaluate rather
        // than assigning mEvaluate directly, so bit 0x80 is set and BR.evaluate is notified. The
        // next pass then writes the value back to the view under mask 0x280.
        @Override
        public void onChange() {
            // Inverse of evaluate
            //         is setEvaluate(com.melveren.view.LessonsEvaluateView.getEvaluate(lessonsEvaluate))
            // LessonEvaluateChanged
            com.melveren.feature_course.adapter.bean.ILessonEvaluate evaluate1 = com.melveren.view.LessonsEvaluateView.getEvaluate(lessonsEvaluate);

            ActivityOfflineOneAimainSubmitBindingImpl.this.setEvaluate(evaluate1);
        }
    };
    // Listener Stubs
    private ActivityOfflineOneAimainSubmitBindingImpl.OnClickListenerImpl mClickEventOnClickReviewAndroidViewViewOnClickListener;
    /**
     * Both stubs are created lazily in executeBindings and reused on later passes; only their
     * target is swapped.
     */
    private ActivityOfflineOneAimainSubmitBindingImpl.OnClickListenerImpl1 mClickEventOnUploadSheetAndroidViewViewOnClickListener;

    /**
     * Starts with all bits set. The constructor's invalidateAll replaces this with 0x200 before
     * the first bind. The bit meanings are listed at the end of the class.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 29-slot array using the layout tags, sIncludes and
     * sViewsWithIds. This constructor then passes that array on.
     */
    public ActivityOfflineOneAimainSubmitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityOfflineOneAimainSubmitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable local fields, matching cases 0 to 5 in onFieldChange. Each
        // argument is cast from a fixed slot, in the order the superclass constructor expects.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[28]
            , (android.widget.Button) bindings[8]
            , (com.melveren.feature_course.databinding.ProviderClassVideoBinding) bindings[10]
            , (com.melveren.feature_course.databinding.ProviderTeacherCommentRecordBinding) bindings[11]
            , (com.example.commonlib.view.ForbidEmojiEditText) bindings[4]
            , (com.melveren.feature_course.databinding.LayoutPeilianTopBinding) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (com.melveren.view.LessonsEvaluateView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[18]
            , (com.melveren.feature_course.databinding.ProviderOfflineNewCourseBinding) bindings[13]
            , (com.melveren.feature_course.databinding.ProviderOfflinePreviousCourseBinding) bindings[12]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ScrollView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            );
        // Clears the tags that mapBindings used to find these bound views.
        this.btnNew.setTag(null);
        // Registers the included binding as a child of this one.
        setContainedBinding(this.classVideo);
        setContainedBinding(this.comment);
        this.etClassName.setTag(null);
        setContainedBinding(this.headTop);
        this.lessonsEvaluate.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        setContainedBinding(this.newCourse);
        setContainedBinding(this.previousCourse);
        this.rlTask.setTag(null);
        this.toolbarTitle.setTag(null);
        this.tvRight.setTag(null);
        // invalidateAll marks everything dirty and schedules the first bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so any pending bits are replaced by 0x200 alone. That bit is enough
     * to pass every mask in executeBindings. The five included bindings are also fully
     * invalidated.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        headTop.invalidateAll();
        classVideo.invalidateAll();
        comment.invalidateAll();
        previousCourse.invalidateAll();
        newCourse.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit or if any of the five included bindings
     * reports pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headTop.hasPendingBindings()) {
            return true;
        }
        if (classVideo.hasPendingBindings()) {
            return true;
        }
        if (comment.hasPendingBindings()) {
            return true;
        }
        if (previousCourse.hasPendingBindings()) {
            return true;
        }
        if (newCourse.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.melveren.feature_course.http.bean.GsonOfflineOneMainBean) variable);
        }
        else if (BR.clickEvent == variableId) {
            setClickEvent((com.melveren.feature_course.databinding.clicks.CourseClickEvent) variable);
        }
        else if (BR.evaluate == variableId) {
            setEvaluate((com.melveren.feature_course.adapter.bean.ILessonEvaluate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(1, ...) observes the item under local field 1, so the item's property
     * changes arrive in onChangeItem. After that, bit 0x2 refreshes every view derived from the
     * item.
     */
    public void setItem(@Nullable com.melveren.feature_course.http.bean.GsonOfflineOneMainBean Item) {
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    /**
     * The click event is not observed. Bit 0x40 is set only here or by a full invalidate.
     */
    public void setClickEvent(@Nullable com.melveren.feature_course.databinding.clicks.CourseClickEvent ClickEvent) {
        this.mClickEvent = ClickEvent;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.clickEvent);
        super.requestRebind();
    }
    /**
     * Only lessonsEvaluate depends on bit 0x80.
     */
    public void setEvaluate(@Nullable com.melveren.feature_course.adapter.bean.ILessonEvaluate Evaluate) {
        this.mEvaluate = Evaluate;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.evaluate);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headTop.setLifecycleOwner(lifecycleOwner);
        classVideo.setLifecycleOwner(lifecycleOwner);
        comment.setLifecycleOwner(lifecycleOwner);
        previousCourse.setLifecycleOwner(lifecycleOwner);
        newCourse.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePreviousCourse((com.melveren.feature_course.databinding.ProviderOfflinePreviousCourseBinding) object, fieldId);
            case 1 :
                return onChangeItem((com.melveren.feature_course.http.bean.GsonOfflineOneMainBean) object, fieldId);
            case 2 :
                return onChangeNewCourse((com.melveren.feature_course.databinding.ProviderOfflineNewCourseBinding) object, fieldId);
            case 3 :
                return onChangeComment((com.melveren.feature_course.databinding.ProviderTeacherCommentRecordBinding) object, fieldId);
            case 4 :
                return onChangeClassVideo((com.melveren.feature_course.databinding.ProviderClassVideoBinding) object, fieldId);
            case 5 :
                return onChangeHeadTop((com.melveren.feature_course.databinding.LayoutPeilianTopBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A change in an included binding counts only when it is reported as BR._all.
     */
    private boolean onChangePreviousCourse(com.melveren.feature_course.databinding.ProviderOfflinePreviousCourseBinding PreviousCourse, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * BR._all sets 0x2, which redoes every item-derived view. A BR.name change sets only 0x100,
     * which refreshes just the two name texts.
     */
    private boolean onChangeItem(com.melveren.feature_course.http.bean.GsonOfflineOneMainBean Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNewCourse(com.melveren.feature_course.databinding.ProviderOfflineNewCourseBinding NewCourse, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeComment(com.melveren.feature_course.databinding.ProviderTeacherCommentRecordBinding Comment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClassVideo(com.melveren.feature_course.databinding.ProviderClassVideoBinding ClassVideo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeadTop(com.melveren.feature_course.databinding.LayoutPeilianTopBinding HeadTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        com.melveren.feature_course.http.bean.GsonOfflineOneMainBean item = mItem;
        int itemType = 0;
        com.melveren.feature_course.databinding.clicks.CourseClickEvent clickEvent = mClickEvent;
        ActivityOfflineOneAimainSubmitBindingImpl.OnClickListenerImpl clickEventOnClickReviewAndroidViewViewOnClickListener = null;
        ActivityOfflineOneAimainSubmitBindingImpl.OnClickListenerImpl1 clickEventOnUploadSheetAndroidViewViewOnClickListener = null;
        com.melveren.feature_course.adapter.bean.ILessonEvaluate evaluate = mEvaluate;
        boolean itemShowPianoTask = false;
        boolean booleanEvaluate = false;

        // 0x302 combines item (0x2), item.name (0x100) and full invalidate (0x200). A name-only
        // change gives 0x100: the name is read, but type and showPianoTask are not, and the
        // visibility calls below are skipped.
        if ((dirtyFlags & 0x302L) != 0) {

                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
            // When the item is null, itemType stays 0, so booleanEvaluate is true and
            // itemShowPianoTask is false.
            if ((dirtyFlags & 0x202L) != 0) {

                if (item != null) {
                    // read item.type
                    itemType = item.getType();
                    // read item.showPianoTask
                    itemShowPianoTask = item.getShowPianoTask();
                }

                // read (item.type) != (2)
                booleanEvaluate = (itemType) != (2);
            }
        }
        // 0x240 combines clickEvent (0x40) and full invalidate (0x200).
        if ((dirtyFlags & 0x240L) != 0) {
                // With a null clickEvent, both listener locals stay null, so the views below
                // receive a null listener.
                if (clickEvent != null) {
                    // read clickEvent::onClickReview
                    clickEventOnClickReviewAndroidViewViewOnClickListener = (((mClickEventOnClickReviewAndroidViewViewOnClickListener == null) ? (mClickEventOnClickReviewAndroidViewViewOnClickListener = new ActivityOfflineOneAimainSubmitBindingImpl.OnClickListenerImpl()) : mClickEventOnClickReviewAndroidViewViewOnClickListener).setValue(clickEvent));
            // read clickEvent::onUploadSheet
            clickEventOnUploadSheetAndroidViewViewOnClickListener = (((mClickEventOnUploadSheetAndroidViewViewOnClickListener == null) ? (mClickEventOnUploadSheetAndroidViewViewOnClickListener = new ActivityOfflineOneAimainSubmitBindingImpl.OnClickListenerImpl1()) : mClickEventOnUploadSheetAndroidViewViewOnClickListener).setValue(clickEvent));
                }
        }

        // An item whose type is 2 hides lessonsEvaluate, mboundView7 and the previousCourse root.
        // Any other type, or a null item, shows them. rlTask follows showPianoTask.
        if ((dirtyFlags & 0x202L) != 0) {

            this.comment.setComment(item);
            this.headTop.setItem(item);
            com.melveren.feature_course.databinding.adapter.ViewAdapter.visible(this.lessonsEvaluate, booleanEvaluate);
            com.melveren.feature_course.databinding.adapter.ViewAdapter.visible(this.mboundView7, booleanEvaluate);
            this.newCourse.setNewCourse(item);
            com.melveren.feature_course.databinding.adapter.ViewAdapter.visible(this.previousCourse.getRoot(), booleanEvaluate);
            this.previousCourse.setPreCourse(item);
            com.melveren.feature_course.databinding.adapter.ViewAdapter.visible(this.rlTask, itemShowPianoTask);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // The same name fills both etClassName and toolbarTitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etClassName, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, itemName);
        }
        if ((dirtyFlags & 0x240L) != 0) {

            // btnNew is wired to onUploadSheet and tvRight to onClickReview, both through
            // ViewAdapter.setDelayClick.
            com.melveren.feature_course.databinding.adapter.ViewAdapter.setDelayClick(this.btnNew, clickEventOnUploadSheetAndroidViewViewOnClickListener);
            this.classVideo.setClickEvent(clickEvent);
            this.newCourse.setClickEvent(clickEvent);
            com.melveren.feature_course.databinding.adapter.ViewAdapter.setDelayClick(this.tvRight, clickEventOnClickReviewAndroidViewViewOnClickListener);
        }
        // The inverse listeners are installed only on a full invalidate, because they never
        // change.
        if ((dirtyFlags & 0x200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etClassName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etClassNameandroidTextAttrChanged);
            com.melveren.view.LessonsEvaluateView.setLessonEvaluateChanged(this.lessonsEvaluate, lessonsEvaluatelessonEvaluateChanged);
        }
        // 0x280 combines evaluate (0x80) and full invalidate (0x200).
        if ((dirtyFlags & 0x280L) != 0) {

            com.melveren.view.LessonsEvaluateView.setLessonEvaluate(this.lessonsEvaluate, evaluate, true);
        }
        // The included bindings run after the values above have been passed to them.
        executeBindingsOn(headTop);
        executeBindingsOn(classVideo);
        executeBindingsOn(comment);
        executeBindingsOn(previousCourse);
        executeBindingsOn(newCourse);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.melveren.feature_course.databinding.clicks.CourseClickEvent value;
        /**
         * Returns null when the target is null, so executeBindings hands the view a null listener
         * instead of this stub.
         */
        public OnClickListenerImpl setValue(com.melveren.feature_course.databinding.clicks.CourseClickEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the stored event's onClickReview.
            this.value.onClickReview(arg0); 
        }
    }
    /**
     * Same as OnClickListenerImpl, but forwards clicks to onUploadSheet.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.melveren.feature_course.databinding.clicks.CourseClickEvent value;
        public OnClickListenerImpl1 setValue(com.melveren.feature_course.databinding.clicks.CourseClickEvent value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUploadSheet(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): previousCourse
        flag 1 (0x2L): item
        flag 2 (0x4L): newCourse
        flag 3 (0x8L): comment
        flag 4 (0x10L): classVideo
        flag 5 (0x20L): headTop
        flag 6 (0x40L): clickEvent
        flag 7 (0x80L): evaluate
        flag 8 (0x100L): item.name
        flag 9 (0x200L): null
    flag mapping end*/
}
