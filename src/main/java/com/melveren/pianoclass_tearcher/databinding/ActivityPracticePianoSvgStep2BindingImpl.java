/*
 * Concrete binding for the step2 layout: it maps 45 slots of the inflated tree to views, casts
 * each slot to the type of the matching base-class field, and wires the two optional included
 * layouts. The static table sViewsWithIds turns view ids into slot numbers, mapBindings fills a
 * slots array from it, and the private constructor feeds that array to the base constructor. No
 * view value is computed from a variable, so the rebind cycle only sets and clears mDirtyFlags:
 * invalidateAll marks it, requestRebind schedules executeBindings, and executeBindings resets it
 * to zero.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melveren.pianoclass_tearcher.R;

public class ActivityPracticePianoSvgStep2BindingImpl extends ActivityPracticePianoSvgStep2Binding  {

    /**
     * Null, so no included layout is resolved through an includes table; slots 2 and 3 are bound
     * by hand in the constructor instead.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; for example R.id.tv_ab goes to slot
        // 17, and the constructor later casts bindings[17] to CheckBox and passes it as tvAb.
        // Slots 0 to 2 have no entry here, and mapBindings fills them without this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banzou_player, 3);
        // These ids come from com.umeng.R and com.melveren.feature_course.R, not the app's R. Each
        // must be the id the layout actually uses, or that slot stays null.
        sViewsWithIds.put(com.umeng.R.id.webView, 4);
        sViewsWithIds.put(R.id.ll_webview, 5);
        sViewsWithIds.put(R.id.webView1, 6);
        sViewsWithIds.put(R.id.headerView, 7);
        sViewsWithIds.put(R.id.iv_back, 8);
        sViewsWithIds.put(R.id.tv_hands, 9);
        sViewsWithIds.put(R.id.horizontal, 10);
        sViewsWithIds.put(R.id.tv_ab1, 11);
        sViewsWithIds.put(R.id.tv_loop1, 12);
        sViewsWithIds.put(R.id.tv_speed1, 13);
        sViewsWithIds.put(R.id.tv_jiepai1, 14);
        sViewsWithIds.put(R.id.tv_banzou1, 15);
        sViewsWithIds.put(R.id.tv_repeat1, 16);
        sViewsWithIds.put(R.id.tv_ab, 17);
        sViewsWithIds.put(R.id.tv_loop, 18);
        sViewsWithIds.put(R.id.tv_speed, 19);
        sViewsWithIds.put(R.id.tv_jiepai, 20);
        sViewsWithIds.put(R.id.tv_banzou, 21);
        sViewsWithIds.put(R.id.tv_repeat, 22);
        sViewsWithIds.put(R.id.tv_play1, 23);
        sViewsWithIds.put(R.id.tv_play, 24);
        sViewsWithIds.put(R.id.tv_help, 25);
        sViewsWithIds.put(R.id.tv_volume, 26);
        sViewsWithIds.put(R.id.tv_banzou_music, 27);
        sViewsWithIds.put(com.melveren.feature_course.R.id.tv_code, 28);
        sViewsWithIds.put(com.melveren.feature_course.R.id.tv_code1, 29);
        sViewsWithIds.put(R.id.ll_sing, 30);
        sViewsWithIds.put(R.id.tv_replay_sing, 31);
        sViewsWithIds.put(R.id.finish, 32);
        sViewsWithIds.put(R.id.changpubg, 33);
        sViewsWithIds.put(R.id.tv_sing, 34);
        sViewsWithIds.put(R.id.tv_add_task, 35);
        sViewsWithIds.put(R.id.tv_sing_midi, 36);
        sViewsWithIds.put(R.id.iv_kaka, 37);
        sViewsWithIds.put(R.id.drawer_right, 38);
        sViewsWithIds.put(R.id.ll_switch_content, 39);
        sViewsWithIds.put(R.id.addtask, 40);
        sViewsWithIds.put(R.id.indicator, 41);
        sViewsWithIds.put(R.id.vp_content, 42);
        sViewsWithIds.put(R.id.ll_banzou_music, 43);
        sViewsWithIds.put(R.id.recycle_banzou, 44);
    }
    // views
    @Nullable
    private final com.melveren.pianoclass_tearcher.databinding.OfflineClassingToolsBinding mboundView1;

    public ActivityPracticePianoSvgStep2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 45 is the slot count, one more than the highest index, 44 for recycle_banzou; any new
        // slot number must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private ActivityPracticePianoSvgStep2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observable is tracked, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[40]
            , (bindings[3] != null) ? com.example.commonlib.databinding.ItemBanzouMusicPlayerBinding.bind((View) bindings[3]) : null
            , (android.widget.LinearLayout) bindings[33]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[38]
            , (android.widget.TextView) bindings[32]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.HorizontalScrollView) bindings[10]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[41]
            , (android.widget.ImageView) bindings[8]
            , (pl.droidsonroids.gif.GifImageView) bindings[37]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[44]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.TextView) bindings[35]
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.CheckBox) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[25]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[24]
            , (android.widget.CheckBox) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (android.widget.CheckBox) bindings[36]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.TextView) bindings[26]
            , (androidx.viewpager.widget.ViewPager) bindings[42]
            , (android.webkit.WebView) bindings[4]
            , (android.webkit.WebView) bindings[6]
            );
        // Clears the plain tag the top view carried for mapping; rootView gets the same treatment
        // below.
        this.drawerLayout.setTag(null);
        // Slot 2 is wrapped in an OfflineClassingToolsBinding when present and left null
        // otherwise; no other code in this class reads this field.
        this.mboundView1 = (bindings[2] != null) ? com.melveren.pianoclass_tearcher.databinding.OfflineClassingToolsBinding.bind((View) bindings[2]) : null;
        this.rootView.setTag(null);
        // Stores this binding on root so later lookups such as DataBindingUtil.getBinding(root)
        // return it.
        setRootTag(root);
        // Marks the binding dirty so the next rebind runs executeBindings, which here only clears
        // the flag.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under this object's lock, then schedules the rebind outside the
     * lock.
     */
    @Override
    public void invalidateAll() {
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
        // Accepts every variableId and stores nothing, so setting a variable never changes any
        // view.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to push to views; clearing the flag under the lock is all that ends a
        // pending rebind, after which hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
