/*
 * Binds the activity's layout to three variables (a prepare result bean, a click-event handler and
 * a view model) and keeps the views in step with them. Each setter ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the object's lock and
 * refreshes only the views whose masks match. The view model's edit-mode ObservableBoolean is
 * observed as local field 0, so flipping it toggles the buttons, the counter and the EditText
 * input type. Two inverse listeners copy typed text back into result.leaveMessage, and the two
 * included layouts are rebound at the end of every pass.
 */
package com.melveren.feature_course.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.example.commonlib.utils.CommonUtil;
import com.example.commonlib.view.ForbidEmojiEditText;
import com.melveren.feature_course.BR;
import com.melveren.feature_course.R;
import com.melveren.feature_course.databinding.adapter.ViewAdapter;
import com.melveren.feature_course.http.bean.GsonOnlineOneMainPrepareBean;

/**
 * Holds the three variables and the dirty bits in mDirtyFlags; the flag-mapping block at the end
 * of the class names each bit.
 */
public class ActivityOnlineOneMainBindingImpl extends ActivityOnlineOneMainBinding {

    /**
     * Records which bindings-array slot hosts included layouts, so mapBindings can create their
     * bindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps IDs of views that take no binding expressions to their slots in the bindings array, so
     * the base class still receives them.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Two-way text listener that copies the edited text back into result.leaveMessage and rebinds
     * result, so the count follows the text. If no result is set, the typed text is dropped rather
     * than stored.
     */
    private InverseBindingListener etLiuyanandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of result.leaveMessage
            // etLiuyan text
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(etLiuyan);
            // result
            GsonOnlineOneMainPrepareBean result = mResult;
            // result != null
            boolean resultJavaLangObjectNull = false;
            resultJavaLangObjectNull = (result) != (null);
            if (resultJavaLangObjectNull) {

                result.setLeaveMessage(callbackArg0);
                setResult(result);
            }

        }
    };
    /**
     * Copies mboundView4's text into result.leaveMessage, but unlike the etLiuyan listener it does
     * not call setResult, so no dirty bit is set and the counter is not refreshed from here. A
     * null result drops the text.
     */
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of result.leaveMessage
            // mboundView4 text
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(mboundView4);
            // result
            GsonOnlineOneMainPrepareBean result = mResult;
            // result != null
            boolean resultJavaLangObjectNull = false;
            resultJavaLangObjectNull = (result) != (null);
            if (resultJavaLangObjectNull) {

                result.setLeaveMessage(callbackArg0);
            }

        }
    };
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Shown only when CommonUtil.isStudent() is true, and that check runs only on a full pass
     * (flag 0x40).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    // listeners
    private OnClickListenerImpl mClickEventOnBackAndroidViewViewOnClickListener;

    static {
        // 16 is the size of the bindings array. Slot 2 (mboundView2) hosts both includes, whose
        // bindings land in slots 10 and 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(2, 
            new String[] {"layout_peilian_top", "include_before_class_prepare"},
            new int[] {10, 11},
            new int[] {com.melveren.feature_course.R.layout.layout_peilian_top,
                com.melveren.feature_course.R.layout.include_before_class_prepare});
        // These four views sit in slots 12 to 15, after every slot that takes an expression.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melveren.feature_course.R.id.iv_back, 12);
        sViewsWithIds.put(com.melveren.feature_course.R.id.toolbar_title, 13);
        sViewsWithIds.put(com.melveren.feature_course.R.id.tv_right, 14);
        sViewsWithIds.put(com.melveren.feature_course.R.id.sl_main, 15);
    }

    public ActivityOnlineOneMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the 16-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityOnlineOneMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order. The 3 is the number of
        // observed local fields, matching ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[6]
            , (ForbidEmojiEditText) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.melveren.feature_course.databinding.IncludeBeforeClassPrepareBinding) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (com.melveren.feature_course.databinding.LayoutPeilianTopBinding) bindings[10]
            , (android.widget.ScrollView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            );
        // Clears each bound view's tag once mapping is done, so the tags no longer hold the
        // layout's binding markers.
        this.btnConfim.setTag(null);
        this.btnLiuyan.setTag(null);
        this.etLiuyan.setTag(null);
        this.llBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        // Links the included bindings to this one so they are treated as its children when
        // rebinding.
        setContainedBinding(this.prepare);
        this.rlLiuyan.setTag(null);
        setContainedBinding(this.rlTime);
        this.tvCount.setTag(null);
        // Registers this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Forces the first full pass; without it the views keep their layout defaults until a
        // setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, which replaces the initial all-ones value. Masks
                // 0x48, 0x50 and 0x61 all contain 0x40, so a full pass refreshes every expression.
                // The text watchers and mboundView5 run only under 0x40.
                mDirtyFlags = 0x40L;
        }
        // The includes are invalidated too, otherwise they would keep stale content after a full
        // refresh.
        rlTime.invalidateAll();
        prepare.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in either include counts as pending here, since executeBindings also
        // runs them.
        if (rlTime.hasPendingBindings()) {
            return true;
        }
        if (prepare.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not use. A wrong object type for a known id
        // throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.result == variableId) {
            setResult((com.melveren.feature_course.http.bean.GsonOnlineOneMainPrepareBean) variable);
        }
        else if (BR.clickEvent == variableId) {
            setClickEvent((com.melveren.feature_course.databinding.clicks.CourseClickEvent) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.melveren.feature_course.viewmodel.prepare.OnlineOneMainPreVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResult(@Nullable com.melveren.feature_course.http.bean.GsonOnlineOneMainPrepareBean Result) {
        // The field is stored before the flag is set, so the next executeBindings pass reads the
        // new bean.
        this.mResult = Result;
        synchronized(this) {
            // Bit 0x8 falls inside mask 0x48, so the message text, counter, rlLiuyan visibility
            // and rlTime item are refreshed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.result);
        super.requestRebind();
    }
    @Override
    public void setClickEvent(@Nullable com.melveren.feature_course.databinding.clicks.CourseClickEvent ClickEvent) {
        this.mClickEvent = ClickEvent;
        synchronized(this) {
            // Bit 0x10 falls inside mask 0x50, so the back listener and the include's click event
            // are refreshed.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickEvent);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.melveren.feature_course.viewmodel.prepare.OnlineOneMainPreVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 falls inside mask 0x61, so the next pass reads ldEditModel again and
            // re-registers it.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner to both includes so they observe with the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        rlTime.setLifecycleOwner(lifecycleOwner);
        prepare.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration (0 for ldEditModel) or fixed for the
        // includes. Unknown ids return false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLdEditModel((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePrepare((com.melveren.feature_course.databinding.IncludeBeforeClassPrepareBinding) object, fieldId);
            case 2 :
                return onChangeRlTime((com.melveren.feature_course.databinding.LayoutPeilianTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLdEditModel(androidx.databinding.ObservableBoolean ViewModelLdEditModel, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit, which is how ObservableBoolean.set
        // notifies. Other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
                return true;
        }
            return false;
    }
    private boolean onChangePrepare(com.melveren.feature_course.databinding.IncludeBeforeClassPrepareBinding Prepare, int fieldId) {
        // An include reports a change only as BR._all; the bit 0x2 it sets falls in none of the
        // masks used in executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
                return true;
        }
            return false;
    }
    private boolean onChangeRlTime(com.melveren.feature_course.databinding.LayoutPeilianTopBinding RlTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
                return true;
        }
            return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter running during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read into locals once, so every expression in this pass sees the same
        // values.
        com.melveren.feature_course.http.bean.GsonOnlineOneMainPrepareBean result = mResult;
        java.lang.String tvCountAndroidStringEditTextNumResultGetLeaveMessageLength = null;
        java.lang.String resultLeaveMessage = null;
        int resultLeaveMessageLength = 0;
        boolean commonUtilIsTeacher = false;
        com.melveren.feature_course.databinding.clicks.CourseClickEvent clickEvent = mClickEvent;
        com.melveren.feature_course.viewmodel.prepare.OnlineOneMainPreVM viewModel = mViewModel;
        android.view.View.OnClickListener clickEventOnBack = null;
        ObservableBoolean viewModelLdEditModel = null;
        boolean viewModelLdEditModelGet = false;
        boolean notViewModelLdEditModelGet = false;
        int viewModelLdEditModelGetInputType = 0;
        boolean resultLeaveMessageNotEmpty = false;
        boolean commonUtilIsTeacherResultLeaveMessageNotEmpty = false;

        // Runs when result changed or on a full pass. The isTeacher outcome is recorded as bit
        // 0x400 or 0x200; only 0x400 is read later in this method.
        if ((dirtyFlags & 0x48L) != 0) {
                // read CommonUtil.isTeacher()
                commonUtilIsTeacher = CommonUtil.isTeacher();
                if(commonUtilIsTeacher) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
                if(result != null) {
                    // read result.getLeaveMessage()
                    resultLeaveMessage = result.getLeaveMessage();
                }
                // read (result.getLeaveMessage()) != null ? result.getLeaveMessage().length() : 0
                resultLeaveMessageLength = resultLeaveMessage != null ? resultLeaveMessage.length() : 0;
                // For example, a leaveMessage of "hello" gives length 5, formatted into
                // edit_text_num. A null result or null message gives 0.
                tvCountAndroidStringEditTextNumResultGetLeaveMessageLength = tvCount.getResources().getString(R.string.edit_text_num, (java.lang.Integer.valueOf(resultLeaveMessageLength)));
        }
        if ((dirtyFlags & 0x50L) != 0) {
                // A null clickEvent leaves clickEventOnBack null, which clears the back listener
                // below. Otherwise the single cached OnClickListenerImpl is reused with the new
                // target.
                if(clickEvent != null) {
                    // read com.melveren.feature_course.databinding.clicks.CourseClickEvent::onBack
                    clickEventOnBack = (((mClickEventOnBackAndroidViewViewOnClickListener == null) ? (mClickEventOnBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickEventOnBackAndroidViewViewOnClickListener).setValue(clickEvent));
                }
        }

        if ((dirtyFlags & 0x61L) != 0) {

                if(viewModel != null) {
                    // read viewModel.getLdEditModel()
                    viewModelLdEditModel = viewModel.getLdEditModel();
                }
                // Moves the observer to the current ObservableBoolean, or drops it when null, so
                // later flips reach onFieldChange case 0.
                updateRegistration(0, viewModelLdEditModel);


                // A missing view model or ObservableBoolean counts as not editing.
                if(viewModelLdEditModel != null) {
                    // read viewModel.getLdEditModel().get()
                    viewModelLdEditModelGet = viewModelLdEditModel.get();
                }
                if(viewModelLdEditModelGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                // multi-line text input while editing, no input otherwise
                viewModelLdEditModelGetInputType = viewModelLdEditModelGet ? (android.text.InputType.TYPE_CLASS_TEXT | android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE) : android.text.InputType.TYPE_NULL;
                notViewModelLdEditModelGet = !viewModelLdEditModelGet;
        }

        // Bit 0x400 is set only at the teacher branch above, so the emptiness check runs only for
        // teachers.
        if ((dirtyFlags & 0x400L) != 0) {

                // read !android.text.TextUtils.isEmpty(result.getLeaveMessage())
                resultLeaveMessageNotEmpty = !TextUtils.isEmpty(resultLeaveMessage);
        }

        if ((dirtyFlags & 0x48L) != 0) {

                // read CommonUtil.isTeacher() ? !android.text.TextUtils.isEmpty(result.getLeaveMessage()) : false
                commonUtilIsTeacherResultLeaveMessageNotEmpty = commonUtilIsTeacher ? resultLeaveMessageNotEmpty : false;
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // While editing, the confirm button and counter show and the message button hides;
            // when not editing, the reverse.
            ViewAdapter.visible(this.btnConfim, viewModelLdEditModelGet);
            ViewAdapter.visible(this.btnLiuyan, notViewModelLdEditModelGet);
            ViewAdapter.visible(this.tvCount, viewModelLdEditModelGet);
            if(getBuildSdkInt() >= 3) {
                this.etLiuyan.setInputType(viewModelLdEditModelGetInputType);
            }
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // Both views show the same message. TextViewBindingAdapter.setText skips unchanged
            // text, so writing it back here does not loop through the inverse listeners.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etLiuyan, resultLeaveMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, resultLeaveMessage);
            ViewAdapter.visible(this.rlLiuyan, commonUtilIsTeacherResultLeaveMessageNotEmpty);
            // The top include receives the whole bean, possibly null.
            this.rlTime.setItem(result);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, tvCountAndroidStringEditTextNumResultGetLeaveMessageLength);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The watchers are installed only on a full pass. After that, every edit calls the
            // inverse listeners without re-installing them.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etLiuyan, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etLiuyanandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            // isStudent is evaluated only here, so a role change is shown only after
            // invalidateAll.
            ViewAdapter.visible(this.mboundView5, CommonUtil.isStudent());
        }
        if ((dirtyFlags & 0x50L) != 0) {

            ViewAdapter.setDelayClick(this.llBack, clickEventOnBack);
            // The prepare include gets the same handler, including null.
            this.prepare.setClickEvent(clickEvent);
        }
        // The includes run after this binding's own views, using any variables just pushed into
        // them.
        executeBindingsOn(rlTime);
        executeBindingsOn(prepare);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler that the back click is forwarded to; replaced on each pass through setValue.
         */
        private com.melveren.feature_course.databinding.clicks.CourseClickEvent value;
        public OnClickListenerImpl setValue(com.melveren.feature_course.databinding.clicks.CourseClickEvent value) {
            this.value = value;
            // Returning null for a null value lets the caller clear the view's listener instead of
            // attaching one with no target.
            return value == null ? null:this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached only after setValue returned this, so value is non-null when attached.
            this.value.onBack(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.ldEditModel
        flag 1 (0x2L): prepare
        flag 2 (0x4L): rlTime
        flag 3 (0x8L): result
        flag 4 (0x10L): clickEvent
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): !viewModel.ldEditModel.get()
        flag 8 (0x100L): viewModel.ldEditModel.get()
        flag 9 (0x200L): !CommonUtil.isTeacher()
        flag 10 (0x400L): CommonUtil.isTeacher()
    flag mapping end*/
}
