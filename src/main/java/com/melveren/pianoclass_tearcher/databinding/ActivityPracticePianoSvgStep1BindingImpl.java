/*
 * Supplies the concrete data binding for the SVG step-one layout. It maps the inflated tree into
 * an array of slots, passes each slot to the parent constructor as a typed view, and binds the
 * included tools layout when one is present. The layout has no binding variables or observable
 * fields, so the dirty flags only record that a rebind was requested, and executeBindings just
 * clears them.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melveren.pianoclass_tearcher.R;

public class ActivityPracticePianoSvgStep1BindingImpl extends ActivityPracticePianoSvgStep1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array built by mapBindings; slots 0, 1 and 2 have
        // no entry here and hold the drawer root, the rootView frame and the included tools
        // layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_toolbar, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.tv_select, 5);
        sViewsWithIds.put(R.id.tv_practice, 6);
        sViewsWithIds.put(R.id.horizontal, 7);
        sViewsWithIds.put(R.id.tv_loop1, 8);
        sViewsWithIds.put(R.id.tv_jiepai1, 9);
        sViewsWithIds.put(R.id.tv_listen_piano1, 10);
        sViewsWithIds.put(R.id.tv_replay1, 11);
        sViewsWithIds.put(R.id.tv_loop, 12);
        sViewsWithIds.put(R.id.tv_jiepai, 13);
        sViewsWithIds.put(R.id.divide, 14);
        sViewsWithIds.put(R.id.tv_listen_piano, 15);
        sViewsWithIds.put(R.id.tv_replay, 16);
        sViewsWithIds.put(R.id.tv_help, 17);
        sViewsWithIds.put(R.id.tv_volume, 18);
        // This id comes from the umeng module's R class and the two tv_code ids from
        // feature_course's, so not every slot key belongs to this app's R.
        sViewsWithIds.put(com.umeng.R.id.webView, 19);
        sViewsWithIds.put(R.id.ll_sing, 20);
        sViewsWithIds.put(R.id.replay, 21);
        sViewsWithIds.put(R.id.finish, 22);
        sViewsWithIds.put(R.id.iv_kaka, 23);
        sViewsWithIds.put(R.id.changpubg, 24);
        sViewsWithIds.put(R.id.tv_sing, 25);
        sViewsWithIds.put(R.id.tv_add_task, 26);
        sViewsWithIds.put(R.id.tv_sing_midi, 27);
        sViewsWithIds.put(com.melveren.feature_course.R.id.tv_code, 28);
        sViewsWithIds.put(com.melveren.feature_course.R.id.tv_code1, 29);
        sViewsWithIds.put(R.id.btn_skip, 30);
        sViewsWithIds.put(R.id.testSufan, 31);
        sViewsWithIds.put(R.id.ll_switch_content, 32);
        sViewsWithIds.put(R.id.addtask, 33);
        sViewsWithIds.put(R.id.indicator, 34);
        sViewsWithIds.put(R.id.vpContent, 35);
    }
    /**
     * Binding for the included tools layout found in slot 2, or null when that slot was empty
     * after mapping.
     */
    @Nullable
    private final com.melveren.pianoclass_tearcher.databinding.OfflineClassingToolsBinding mboundView2;

    public ActivityPracticePianoSvgStep1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the slot count, covering indexes 0 through 35, where 35 is the highest value in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityPracticePianoSvgStep1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are tracked; each slot is cast to the type of the parent parameter in
        // the same position, so slot 33, keyed by R.id.addtask, becomes the addtask WebView.
        // Changing a slot number in the static map without changing the matching index here hands
        // the wrong view to a field.
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[33]
            , (android.widget.Button) bindings[30]
            , (android.widget.LinearLayout) bindings[24]
            , (android.view.View) bindings[14]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.TextView) bindings[22]
            , (android.widget.HorizontalScrollView) bindings[7]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[34]
            , (android.widget.ImageView) bindings[4]
            , (pl.droidsonroids.gif.GifImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.Button) bindings[31]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[17]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[25]
            , (android.widget.CheckBox) bindings[27]
            , (android.widget.TextView) bindings[18]
            , (androidx.viewpager.widget.ViewPager) bindings[35]
            , (android.webkit.WebView) bindings[19]
            );
        // Clears the layout tags that mapping used to find the drawer and frame, so the tags do
        // not stay on those views.
        this.drawerLayout.setTag(null);
        this.mboundView2 = bindings[2] != null ? com.melveren.pianoclass_tearcher.databinding.OfflineClassingToolsBinding.bind((android.view.View) bindings[2]) : null;
        this.rootView.setTag(null);
        // Stores this binding on the root view so later lookups from that root can find it.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind; with no variables, that rebind only ends
        // with executeBindings clearing the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Access to mDirtyFlags is synchronized on this binding here, in hasPendingBindings and in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0, so there is no
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll, which the
     * constructor calls, replaces the value with the single bit 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
