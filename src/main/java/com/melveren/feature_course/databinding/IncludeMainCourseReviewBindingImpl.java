/*
 * Concrete binding that pushes a main course review bean and the iszsk flag into the views. Each
 * setter stores its value, ORs in its own dirty bit (0x1 for the bean, 0x2 for iszsk) and requests
 * a rebind; invalidateAll sets 0x4. executeBindings takes and clears the bits under the lock, then
 * updates only the views whose inputs changed. The bean drives the two texts and whether ivPlay
 * shows, and iszsk drives whether listCourse shows.
 */
package com.melveren.feature_course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melveren.feature_course.BR;
import com.melveren.feature_course.R;

public class IncludeMainCourseReviewBindingImpl extends IncludeMainCourseReviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 5 index the bindings array from mapBindings and must match the casts in the
        // private constructor. Slot 0 is the root.
        sViewsWithIds.put(R.id.iv_play, 1);
        sViewsWithIds.put(R.id.list_course, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_text, 5);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with all bits set, so the first executeBindings passes both masks and binds every
     * view.
     */
    private long mDirtyFlags = -1L;

    public IncludeMainCourseReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root LinearLayout and the five views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private IncludeMainCourseReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Triggers the first pass. With no variables set, it clears both texts, hides ivPlay and
        // shows listCourse.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 belongs to both masks in executeBindings, so a full invalidate refreshes every
            // view.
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
        if (BR.mainCourseReview == variableId) {
            setMainCourseReview((com.melveren.feature_course.http.bean.GsonMainCourseReviewBean) variable);
        } else if (BR.iszsk == variableId) {
            // A value that is not a Boolean throws ClassCastException at this cast.
            setIszsk((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMainCourseReview(@Nullable com.melveren.feature_course.http.bean.GsonMainCourseReviewBean MainCourseReview) {
        this.mMainCourseReview = MainCourseReview;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mainCourseReview);
        super.requestRebind();
    }

    @Override
    public void setIszsk(@Nullable java.lang.Boolean Iszsk) {
        this.mIszsk = Iszsk;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.iszsk);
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
            mDirtyFlags = 0;
        }
        com.melveren.feature_course.http.bean.GsonMainCourseReviewBean mainCourseReview = mMainCourseReview;
        java.lang.Boolean iszsk = mIszsk;
        // 0x5 is the bean bit plus the invalidate bit, so a change to iszsk alone (0x2) skips this
        // block.
        if ((dirtyFlags & 0x5L) != 0) {
            java.lang.String reviewName = null;
            java.lang.String reviewComment = null;
            java.lang.String reviewAudio = null;
            // A null bean leaves all three strings null, which clears the texts and hides the play
            // button.
            if (mainCourseReview != null) {
                reviewName = mainCourseReview.getName();
                reviewComment = mainCourseReview.getTeacherComment();
                reviewAudio = mainCourseReview.getAudioPath();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, reviewName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvText, reviewComment);
            // ivPlay shows only when the audio path is non-null and non-empty; playComment in
            // MainCourseReviewInflater checks the same condition before playing.
            com.melveren.feature_course.databinding.adapter.ViewAdapter.visible(this.ivPlay, !android.text.TextUtils.isEmpty(reviewAudio));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Only Boolean.FALSE hides listCourse; true and null both show it. Example:
            // setIszsk(false) leaves dirtyFlags at 0x2, 0x2 & 0x6 is nonzero, and visible gets
            // false.
            com.melveren.feature_course.databinding.adapter.ViewAdapter.visible(this.listCourse, !java.lang.Boolean.FALSE.equals(iszsk));
        }
    }
    /* flag mapping
        flag 0 (0x1L): mainCourseReview
        flag 1 (0x2L): iszsk
        flag 2 (0x4L): null
    flag mapping end*/
}
