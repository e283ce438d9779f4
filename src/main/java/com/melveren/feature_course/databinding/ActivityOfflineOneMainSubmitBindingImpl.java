/*
 * Binds the offline one-on-one lesson submit screen to three inputs: a GsonOfflineOneMainBean
 * item, a CourseClickEvent handler and an ILessonEvaluate value. It also drives five included
 * sub-bindings. Each setter stores its value, ORs a bit into mDirtyFlags and requests a rebind;
 * executeBindings later snapshots and clears those bits and updates only the views whose mask
 * matches. Two inverse listeners carry edits back the other way: typed class-name text goes into
 * item.setName, and a changed evaluation goes through setEvaluate. Observable changes in the item
 * arrive through onFieldChange, which turns them into dirty bits the same way the setters do.
 */
package com.melveren.feature_course.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melveren.feature_course.BR;
import com.melveren.feature_course.R;
import com.melveren.feature_course.adapter.bean.ILessonEvaluate;
import com.melveren.feature_course.databinding.adapter.ViewAdapter;
import com.melveren.feature_course.databinding.clicks.CourseClickEvent;
import com.melveren.feature_course.http.bean.GsonOfflineOneMainBean;
import com.melveren.view.LessonsEvaluateView;

public class ActivityOfflineOneMainSubmitBindingImpl extends ActivityOfflineOneMainSubmitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The bindings array has 30 slots; the container in slot 3 holds five included layouts
        // whose bindings land in slots 9 to 13, so the name, slot and layout arrays must stay in
        // the same order.
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(3,
                new String[]{"layout_peilian_top", "provider_class_video", "provider_teacher_comment_record", "provider_offline_previous_course", "provider_offline_new_course"},
                new int[]{9, 10, 11, 12, 13},
                new int[]{R.layout.layout_peilian_top, R.layout.provider_class_video, R.layout.provider_teacher_comment_record, R.layout.provider_offline_previous_course, R.layout.provider_offline_new_course});
        // Maps view ids to slots 14 to 29 of the bindings array; lower slots hold the root, the
        // include container and the directly bound views that the constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_top, 14);
        sViewsWithIds.put(R.id.ll_back, 15);
        sViewsWithIds.put(R.id.iv_back, 16);
        sViewsWithIds.put(R.id.sl_main, 17);
        sViewsWithIds.put(R.id.classtitle, 18);
        sViewsWithIds.put(R.id.ll_task, 19);
        sViewsWithIds.put(R.id.list_task, 20);
        sViewsWithIds.put(R.id.ll_1, 21);
        sViewsWithIds.put(R.id.tv_start_lianqin, 22);
        sViewsWithIds.put(R.id.tv_end_lianqin, 23);
        sViewsWithIds.put(R.id.ll_2, 24);
        sViewsWithIds.put(R.id.list_task_time, 25);
        sViewsWithIds.put(R.id.ll_next_couse, 26);
        sViewsWithIds.put(R.id.list_course, 27);
        sViewsWithIds.put(R.id.tstep2value, 28);
        sViewsWithIds.put(R.id.btn_confim, 29);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    // listeners
    @Nullable
    private OnClickListenerImpl mClickEventOnClickReviewAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mClickEventOnUploadSheetAndroidViewViewOnClickListener;
    // inverse bindings
    private InverseBindingListener etClassNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.name
            //         is item.setName((java.lang.String) callbackArg_0)
            java.lang.String itemName = TextViewBindingAdapter.getTextString(etClassName);
            GsonOfflineOneMainBean item = mItem;
            if (item != null) {
                item.setName(itemName);
            }
        }
    };
    /**
     * Reads the evaluation shown by lessonsEvaluate and routes it through setEvaluate, so
     * mEvaluate is updated, bit 0x80 is set and the next pass pushes the value back into the view.
     */
    private InverseBindingListener lessonsEvaluatelessonEvaluateChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of evaluate
            //         is evaluate = (com.melveren.feature_course.adapter.bean.ILessonEvaluate) callbackArg_0
            ILessonEvaluate evaluate = LessonsEvaluateView.getEvaluate(lessonsEvaluate);
            setEvaluate(evaluate);
        }
    };

    /**
     * Bits: 0x1 previousCourse, 0x2 item, 0x4 newCourse, 0x8 comment, 0x10 classVideo, 0x20
     * headTop, 0x40 clickEvent, 0x80 evaluate, 0x100 item name, 0x200 full rebind. Starting at -1
     * sets every bit before the constructor's invalidateAll replaces the value.
     */
    private long mDirtyFlags = -1L;

    public ActivityOfflineOneMainSubmitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings fills a 30-slot array from the root view tree using the include and id
        // tables above; the private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private ActivityOfflineOneMainSubmitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 6 is the number of local observable fields, matching localFieldId cases 0 to 5 in
        // onFieldChange; each cast must agree with the slot given in the static tables.
        super(bindingComponent, root, 6
                , (android.widget.Button) bindings[29]
                , (android.widget.Button) bindings[8]
                , (com.melveren.feature_course.databinding.ProviderClassVideoBinding) bindings[10]
                , (android.widget.TextView) bindings[18]
                , (com.melveren.feature_course.databinding.ProviderTeacherCommentRecordBinding) bindings[11]
                , (com.example.commonlib.view.ForbidEmojiEditText) bindings[4]
                , (com.melveren.feature_course.databinding.LayoutPeilianTopBinding) bindings[9]
                , (android.widget.ImageView) bindings[16]
                , (com.melveren.view.LessonsEvaluateView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[27]
                , (androidx.recyclerview.widget.RecyclerView) bindings[20]
                , (androidx.recyclerview.widget.RecyclerView) bindings[25]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.RelativeLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.LinearLayout) bindings[19]
                , (com.melveren.feature_course.databinding.ProviderOfflineNewCourseBinding) bindings[13]
                , (com.melveren.feature_course.databinding.ProviderOfflinePreviousCourseBinding) bindings[12]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.ScrollView) bindings[17]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[22]
        );
        // Clears binding tags on the directly bound views and registers each included binding as a
        // child, so its changes and lifecycle follow this binding.
        this.btnNew.setTag(null);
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
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs 0x200; every mask tested in executeBindings contains 0x200,
            // so the next pass updates all views and also attaches the two inverse listeners.
            mDirtyFlags = 0x200L;
        }
        // Children are invalidated as well, so each included layout also rebinds fully when
        // executeBindingsOn reaches it.
        headTop.invalidateAll();
        classVideo.invalidateAll();
        comment.invalidateAll();
        previousCourse.invalidateAll();
        newCourse.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the same lock the setters use; the five included bindings are
        // then asked in turn, and any one with pending work is enough to return true.
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches by BR id and returns false for ids this layout does not declare, telling the
        // caller the variable was not applied; a value of the wrong type for a known id fails at
        // the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((GsonOfflineOneMainBean) variable);
        } else if (BR.clickEvent == variableId) {
            setClickEvent((CourseClickEvent) variable);
        } else if (BR.evaluate == variableId) {
            setEvaluate((ILessonEvaluate) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable GsonOfflineOneMainBean Item) {
        // Registers the item as local field 1, replacing any earlier item, so its property changes
        // reach onChangeItem through onFieldChange.
        updateRegistration(1, Item);
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x2 selects the item-driven block and, through mask 0x302, the name text as
            // well.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setClickEvent(@Nullable CourseClickEvent ClickEvent) {
        // The click event is not observed; only this setter sets bit 0x40, which re-wraps both
        // listeners and passes the handler to classVideo and newCourse.
        this.mClickEvent = ClickEvent;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.clickEvent);
        super.requestRebind();
    }

    @Override
    public void setEvaluate(@Nullable ILessonEvaluate Evaluate) {
        // Bit 0x80 makes the next pass push this value into lessonsEvaluate; the inverse listener
        // uses this same path when the view changes.
        this.mEvaluate = Evaluate;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.evaluate);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on to all five included bindings so they share the same lifecycle owner as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        headTop.setLifecycleOwner(lifecycleOwner);
        classVideo.setLifecycleOwner(lifecycleOwner);
        comment.setLifecycleOwner(lifecycleOwner);
        previousCourse.setLifecycleOwner(lifecycleOwner);
        newCourse.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration: 1 is the item from setItem, and 0 and 2
        // to 5 are the included bindings. Returning true tells the caller a rebind is needed;
        // unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onChangePreviousCourse((com.melveren.feature_course.databinding.ProviderOfflinePreviousCourseBinding) object, fieldId);
            case 1:
                return onChangeItem((com.melveren.feature_course.http.bean.GsonOfflineOneMainBean) object, fieldId);
            case 2:
                return onChangeNewCourse((com.melveren.feature_course.databinding.ProviderOfflineNewCourseBinding) object, fieldId);
            case 3:
                return onChangeComment((com.melveren.feature_course.databinding.ProviderTeacherCommentRecordBinding) object, fieldId);
            case 4:
                return onChangeClassVideo((com.melveren.feature_course.databinding.ProviderClassVideoBinding) object, fieldId);
            case 5:
                return onChangeHeadTop((com.melveren.feature_course.databinding.LayoutPeilianTopBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangePreviousCourse(com.melveren.feature_course.databinding.ProviderOfflinePreviousCourseBinding PreviousCourse, int fieldId) {
        // Only a whole-object change (BR._all) marks this child dirty with bit 0x1; any other
        // field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItem(GsonOfflineOneMainBean Item, int fieldId) {
        // BR._all re-runs every item-driven update through bit 0x2; a change to just name sets
        // 0x100, which mask 0x302 catches, so only the two text views are refreshed.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.name) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNewCourse(com.melveren.feature_course.databinding.ProviderOfflineNewCourseBinding NewCourse, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeComment(com.melveren.feature_course.databinding.ProviderTeacherCommentRecordBinding Comment, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeClassVideo(com.melveren.feature_course.databinding.ProviderClassVideoBinding ClassVideo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeadTop(com.melveren.feature_course.databinding.LayoutPeilianTopBinding HeadTop, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock, so a setter running during this pass sets
        // fresh bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melveren.feature_course.http.bean.GsonOfflineOneMainBean item = mItem;
        // Defaults apply when item is null: itemType 0 gives itemTypeNotTwo true, so the
        // evaluation, mboundView7 and previous-course views stay visible, while showPianoTask
        // false hides rlTask.
        int itemType = 0;
        java.lang.String itemName = null;
        boolean itemTypeNotTwo = false;
        boolean itemShowPianoTask = false;
        com.melveren.feature_course.databinding.clicks.CourseClickEvent clickEvent = mClickEvent;
        OnClickListenerImpl clickEventOnClickReview = null;
        OnClickListenerImpl1 clickEventOnUploadSheet = null;
        com.melveren.feature_course.adapter.bean.ILessonEvaluate evaluate = mEvaluate;

        // Example: a name-only change gives dirtyFlags 0x100; 0x100 & 0x302 is non-zero, so
        // itemName is read, but 0x100 & 0x202 is zero, so type and showPianoTask are not read.
        if ((dirtyFlags & 0x302L) != 0) {

            if (item != null) {
                // read item.name
                itemName = item.getName();
            }
            if ((dirtyFlags & 0x202L) != 0) {

                if (item != null) {
                    // read item.type
                    itemType = item.getType();
                    // read item.showPianoTask
                    itemShowPianoTask = item.getShowPianoTask();
                }
                // read item.type != 2
                itemTypeNotTwo = itemType != 2;
            }
        }
        if ((dirtyFlags & 0x240L) != 0) {

            // With a null clickEvent both listeners stay null, so setDelayClick receives null for
            // btnNew and tvRight; otherwise the cached wrappers are reused and setValue points
            // them at the new handler.
            if (clickEvent != null) {
                // read clickEvent::onClickReview
                clickEventOnClickReview = (((mClickEventOnClickReviewAndroidViewViewOnClickListener == null) ? (mClickEventOnClickReviewAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickEventOnClickReviewAndroidViewViewOnClickListener).setValue(clickEvent));
                // read clickEvent::onUploadSheet
                clickEventOnUploadSheet = (((mClickEventOnUploadSheetAndroidViewViewOnClickListener == null) ? (mClickEventOnUploadSheetAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mClickEventOnUploadSheetAndroidViewViewOnClickListener).setValue(clickEvent));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x240L) != 0) {

            ViewAdapter.setDelayClick(this.btnNew, clickEventOnUploadSheet);
            this.classVideo.setClickEvent(clickEvent);
            this.newCourse.setClickEvent(clickEvent);
            ViewAdapter.setDelayClick(this.tvRight, clickEventOnClickReview);
        }
        if ((dirtyFlags & 0x202L) != 0) {

            // Hands the same item to four included bindings and sets visibility; this runs only
            // for bit 0x2 or a full rebind, never for a name-only change.
            this.comment.setComment(item);
            this.headTop.setItem(item);
            ViewAdapter.visible(this.lessonsEvaluate, itemTypeNotTwo);
            ViewAdapter.visible(this.mboundView7, itemTypeNotTwo);
            this.newCourse.setNewCourse(item);
            ViewAdapter.visible(this.previousCourse.getRoot(), itemTypeNotTwo);
            this.previousCourse.setPreCourse(item);
            ViewAdapter.visible(this.rlTask, itemShowPianoTask);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // One name drives both the editable class name and the toolbar title; if the item
            // reports its name change after setName, an edit in the field also reaches the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etClassName, itemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, itemName);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Runs only on a full rebind (bit 0x200), so the two inverse listeners are installed
            // once per invalidateAll rather than on every pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etClassName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, etClassNameandroidTextAttrChanged);
            com.melveren.view.LessonsEvaluateView.setLessonEvaluateChanged(this.lessonsEvaluate, lessonsEvaluatelessonEvaluateChanged);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            // Runs for bit 0x80 from setEvaluate or for a full rebind; a null evaluate is passed
            // to the view as is.
            com.melveren.view.LessonsEvaluateView.setLessonEvaluate(this.lessonsEvaluate, evaluate, true);
        }
        // Included bindings are bound last, after this layout has handed them their item and click
        // event in the blocks above.
        executeBindingsOn(headTop);
        executeBindingsOn(classVideo);
        executeBindingsOn(comment);
        executeBindingsOn(previousCourse);
        executeBindingsOn(newCourse);
    }

    /**
     * Forwards clicks to CourseClickEvent.onClickReview; setValue returns null for a null handler,
     * so no wrapper is handed to the view in that case.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private CourseClickEvent value;

        public OnClickListenerImpl setValue(CourseClickEvent value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            value.onClickReview(arg0);
        }
    }

    /**
     * Works like OnClickListenerImpl but forwards to onUploadSheet; executeBindings attaches it to
     * btnNew.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private CourseClickEvent value;

        public OnClickListenerImpl1 setValue(CourseClickEvent value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            value.onUploadSheet(arg0);
        }
    }
}
