/*
 * Fills the activity_more_sparring_pre layout from a single item: the toolbar title gets the
 * item's name and the included top header gets the whole item. Setting the item marks a dirty bit
 * and requests a rebind. executeBindings later takes and clears the bits under the lock, updates
 * only the views whose bits are set, then runs the header's own pending bindings. Bit 0x1 tracks
 * the header binding, 0x2 the item, and 0x4 a full refresh.
 */
package com.melveren.feature_course.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melveren.feature_course.BR;
import com.melveren.feature_course.R;

public class ActivityMoreSparringPreBindingImpl extends ActivityMoreSparringPreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are five slots: 0 is the root layout, 1 is the included header, and 2 to 4 are the
        // views with ids. The private constructor casts them by these indices.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[]{"layout_peilian_top"},
                new int[]{1},
                new int[]{R.layout.layout_peilian_top});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.list_student, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starting at -1 sets every bit, so a pass that runs before invalidateAll also binds
     * everything.
     */
    private long mDirtyFlags = -1L;

    public ActivityMoreSparringPreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the five views in slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityMoreSparringPreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, the header binding, which onFieldChange sees as id 0.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (com.melveren.feature_course.databinding.LayoutPeilianTopBinding) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.topHead);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x4 alone is enough, because executeBindings tests the mask 0x6, which
            // covers both a new item and a full refresh. The header is invalidated separately.
            mDirtyFlags = 0x4L;
        }
        topHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work on the header also counts, because executeBindingsOn(topHead) runs
            // inside this binding's pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, which tells the caller that this layout has no such
        // variable.
        if (BR.item == variableId) {
            setItem((com.melveren.feature_course.http.bean.GsonOnlineMoreSparringPreBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.melveren.feature_course.http.bean.GsonOnlineMoreSparringPreBean Item) {
        this.mItem = Item;
        synchronized (this) {
            // Example: a new item sets 0x2. Since 0x2 & 0x6 is nonzero, the next pass re-sets the
            // title and the header's item.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeField(fieldId, 0x1L);
        }
        return false;
    }

    private boolean onChangeField(int fieldId, long flag) {
        // Only a change of the whole header object (BR._all) marks bit 0x1. Because 0x1 & 0x6 is
        // zero, it re-runs no item bindings, and the header refreshes itself.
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
            // The flags are read and cleared under the lock. A setter called during the pass sets
            // bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melveren.feature_course.http.bean.GsonOnlineMoreSparringPreBean item = mItem;
        if ((dirtyFlags & 0x6L) != 0) {
            this.topHead.setItem(item);
            // A null item passes null text to the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, item != null ? item.getName() : null);
        }
        executeBindingsOn(topHead);
    }
    /* flag mapping
        flag 0 (0x1L): topHead
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
