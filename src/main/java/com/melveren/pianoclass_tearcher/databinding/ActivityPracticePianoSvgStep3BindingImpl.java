/*
 * Binds the views of a practice layout to the typed fields of
 * ActivityPracticePianoSvgStep3Binding, with no data variables or observed fields to keep in sync.
 * A static table maps each view id to a slot in an Object array. mapBindings fills that array from
 * the inflated root, and the private constructor casts each slot and hands it to the superclass in
 * that class's fixed parameter order. Two slots hold included layouts, and each is wrapped by its
 * own bind call instead of being cast. After construction the only state is a dirty flag:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reports it.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.example.commonlib.databinding.ItemBanzouMusicPlayerBinding;
import com.melveren.pianoclass_tearcher.R;

public class ActivityPracticePianoSvgStep3BindingImpl extends ActivityPracticePianoSvgStep3Binding {

    /**
     * Null because no include tag is registered through mapBindings; the two included layouts
     * below are bound from their own views instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the bindings array; slot 0, the root
        // DrawerLayout, is not listed. Ids come from more than one package's R class, so renaming
        // a view id means changing this table and the cast list together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banzou_player, 2);
        sViewsWithIds.put(com.umeng.R.id.webView, 4);
        sViewsWithIds.put(R.id.ll_webview, 5);
        sViewsWithIds.put(R.id.webView1, 6);
        sViewsWithIds.put(R.id.canhidetitle, 7);
        sViewsWithIds.put(R.id.iv_back, 8);
        sViewsWithIds.put(R.id.tv_hands, 9);
        sViewsWithIds.put(R.id.v1, 10);
        sViewsWithIds.put(R.id.horizontal, 11);
        sViewsWithIds.put(R.id.tv_speed1, 12);
        sViewsWithIds.put(R.id.tv_jiepai1, 13);
        sViewsWithIds.put(R.id.tv_banzou1, 14);
        sViewsWithIds.put(R.id.tv_repeat1, 15);
        sViewsWithIds.put(R.id.tv_speed, 16);
        sViewsWithIds.put(R.id.tv_jiepai, 17);
        sViewsWithIds.put(R.id.tv_banzou, 18);
        sViewsWithIds.put(R.id.tv_repeat, 19);
        sViewsWithIds.put(R.id.tv_play1, 20);
        sViewsWithIds.put(R.id.tv_play, 21);
        sViewsWithIds.put(R.id.tv_help, 22);
        sViewsWithIds.put(R.id.view_fenge, 23);
        sViewsWithIds.put(R.id.tv_score, 24);
        sViewsWithIds.put(R.id.tv_volume, 25);
        sViewsWithIds.put(R.id.tv_banzou_music, 26);
        sViewsWithIds.put(R.id.tv_huikan, 27);
        sViewsWithIds.put(R.id.tv_add_task, 28);
        sViewsWithIds.put(com.melveren.feature_course.R.id.tv_code, 29);
        sViewsWithIds.put(com.melveren.feature_course.R.id.tv_code1, 30);
        sViewsWithIds.put(R.id.iv_kaka, 31);
        sViewsWithIds.put(R.id.shupingstart, 32);
        sViewsWithIds.put(R.id.drawer_right, 33);
        sViewsWithIds.put(R.id.ll_switch_content, 34);
        sViewsWithIds.put(R.id.addtask, 35);
        sViewsWithIds.put(R.id.indicator, 36);
        sViewsWithIds.put(R.id.vp_content, 37);
        sViewsWithIds.put(R.id.ll_banzou_music, 38);
        sViewsWithIds.put(R.id.recycle_banzou, 39);
    }
    /**
     * Binding for the included layout found in slot 3, built by OfflineClassingToolsBinding.bind;
     * it is null when mapBindings left that slot empty.
     */
    @NonNull
    private final OfflineClassingToolsBinding mboundView1;

    /**
     * 40 is the array length: the highest slot in the table is 39, so slots 0 to 39 fit exactly.
     */
    public ActivityPracticePianoSvgStep3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ActivityPracticePianoSvgStep3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not the slot numbers; for
        // example slot 35 is passed first and slot 0, the root, fourth. The 0 means no observable
        // local fields are tracked, and slot 2 is wrapped with ItemBanzouMusicPlayerBinding.bind
        // rather than cast.
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[35]
            , (bindings[2] != null) ? ItemBanzouMusicPlayerBinding.bind((View) bindings[2]) : null
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.HorizontalScrollView) bindings[11]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[36]
            , (android.widget.ImageView) bindings[8]
            , (pl.droidsonroids.gif.GifImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[28]
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.CheckBox) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[27]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.CheckBox) bindings[13]
            , (android.widget.CheckBox) bindings[21]
            , (android.widget.CheckBox) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[23]
            , (androidx.viewpager.widget.ViewPager) bindings[37]
            , (android.webkit.WebView) bindings[4]
            , (android.webkit.WebView) bindings[6]
            );
        // Clears the tags these views carried from the inflated layout; setRootTag then records
        // this binding on the root view.
        this.drawerLayout.setTag(null);
        this.mboundView1 = (bindings[3] != null) ? com.melveren.pianoclass_tearcher.databinding.OfflineClassingToolsBinding.bind((View) bindings[3]) : null;
        this.rootView.setTag(null);
        setRootTag(root);
        // Called last so the first rebind is requested only after every field above is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting a single bit under the same lock that executeBindings uses marks the binding
        // dirty; requestRebind is called after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the lock so that it sees writes made by invalidateAll or
        // executeBindings on another thread.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables; any id is answered with true, and the object is
        // ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a binding pass only clears the flag, so
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
