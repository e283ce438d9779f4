/*
 * Keeps the bar in step with its two variables through a bit mask of dirty flags. Each setter sets
 * its bit and asks for a rebind. executeBindings reads and clears the mask under the lock, then
 * updates only the views whose inputs changed. Bit 0x4 means a full pass; it is set by
 * invalidateAll, which the constructor calls.
 */
package com.example.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.commonlib.BR;
import com.example.commonlib.R;
import com.example.commonlib.databinding.bean.IActionBar;
import com.example.commonlib.databinding.bean.IClickEvent;

/**
 * Binds the bar's back button to the click event. A null event leaves listeners set in code alone.
 */
public class TopViewBlack1BindingImpl extends TopViewBlack1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // which is why four slots are requested.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_back, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.tv_right, 3);
    }
    @NonNull
    private final View mboundView0;

    public TopViewBlack1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TopViewBlack1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (View) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first binding pass to cover every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since the full-pass bit already covers both variables.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, telling the caller that this layout has no such variable.
        if (BR.clickEvent == variableId) {
            setClickEvent((IClickEvent) variable);
        }
        else if (BR.actionbar == variableId) {
            setActionbar((IActionBar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickEvent(@Nullable IClickEvent ClickEvent) {
        this.mClickEvent = ClickEvent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickEvent);
        super.requestRebind();
    }
    public void setActionbar(@Nullable IActionBar Actionbar) {
        this.mActionbar = Actionbar;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.actionbar);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so field changes never trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and reset under the lock, so a setter that runs during the pass
            // sets a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IClickEvent clickEvent = mClickEvent;
        // Worked example: after setActionbar alone the mask is 0x2. Since 0x2 & 0x5 is 0, the back
        // listener is not set again, while 0x2 & 0x6 is nonzero, so the title is updated.
        if ((dirtyFlags & (0x1L | 0x4L)) != 0 && clickEvent != null) {
            this.llBack.setOnClickListener(clickEvent::onBack);
        }
        IActionBar actionbar = mActionbar;
        // A null actionbar leaves the current title text in place.
        if ((dirtyFlags & 0x6L) != 0 && actionbar != null) {
            this.toolbarTitle.setText(actionbar.getBarTitle());
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickEvent
        flag 1 (0x2L): actionbar
        flag 2 (0x4L): null
    flag mapping end*/
}
