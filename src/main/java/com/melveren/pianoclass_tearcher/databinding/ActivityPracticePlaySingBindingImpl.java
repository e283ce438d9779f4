/*
 * Resolves each view of activity_practice_play_sing into the fields declared by
 * ActivityPracticePlaySingBinding. A static table maps 51 view ids to slots 1 to 51 of a
 * 52-element array. mapBindings walks the inflated root and fills those slots, and slot 0 takes
 * the root DrawerLayout. The private constructor casts every slot and passes the results in the
 * superclass's field order. The layout has no variables and no observed fields, so the rest of the
 * class only manages a dirty flag that invalidateAll sets, executeBindings clears and
 * hasPendingBindings reads.
 */
package com.melveren.pianoclass_tearcher.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melveren.pianoclass_tearcher.R;

public class ActivityPracticePlaySingBindingImpl extends ActivityPracticePlaySingBinding {

    /**
     * Null because this layout binds no include tags as nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots. For example R.id.iv_back maps to slot 3, which
        // the constructor casts to ImageView and passes as ivBack. Three ids come from other
        // packages' R classes, so those packages must keep defining them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootView, 1);
        sViewsWithIds.put(R.id.rl_toolbar, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_mode, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.tv_select, 6);
        sViewsWithIds.put(R.id.horizontal, 7);
        sViewsWithIds.put(R.id.tv_practice1, 8);
        sViewsWithIds.put(R.id.guide1, 9);
        sViewsWithIds.put(R.id.tv_zhuchan1, 10);
        sViewsWithIds.put(R.id.tv_speed1, 11);
        sViewsWithIds.put(R.id.tv_listen_piano1, 12);
        sViewsWithIds.put(R.id.tv_replay1, 13);
        sViewsWithIds.put(R.id.tv_connect1, 14);
        sViewsWithIds.put(R.id.tv_volume1, 15);
        sViewsWithIds.put(R.id.tv_practice, 16);
        sViewsWithIds.put(R.id.fl_guide, 17);
        sViewsWithIds.put(R.id.guide, 18);
        sViewsWithIds.put(R.id.tv_zhuchan, 19);
        sViewsWithIds.put(R.id.tv_speed, 20);
        sViewsWithIds.put(R.id.tv_listen_piano, 21);
        sViewsWithIds.put(R.id.tv_replay, 22);
        sViewsWithIds.put(R.id.tv_yanyin, 23);
        sViewsWithIds.put(R.id.tv_help, 24);
        sViewsWithIds.put(R.id.divider, 25);
        sViewsWithIds.put(R.id.tv_connect, 26);
        sViewsWithIds.put(R.id.tv_volume, 27);
        sViewsWithIds.put(com.umeng.R.id.webView, 28);
        sViewsWithIds.put(R.id.zouni, 29);
        sViewsWithIds.put(R.id.tancuo, 30);
        sViewsWithIds.put(R.id.ll_sing, 31);
        sViewsWithIds.put(R.id.replay, 32);
        sViewsWithIds.put(R.id.finish, 33);
        sViewsWithIds.put(R.id.iv_kaka, 34);
        sViewsWithIds.put(R.id.changpubg, 35);
        sViewsWithIds.put(R.id.tv_sing, 36);
        sViewsWithIds.put(R.id.rl_yidiao, 37);
        sViewsWithIds.put(R.id.add, 38);
        sViewsWithIds.put(R.id.ll_yidiao, 39);
        sViewsWithIds.put(R.id.num_add, 40);
        sViewsWithIds.put(R.id.num, 41);
        sViewsWithIds.put(R.id.num_minus, 42);
        sViewsWithIds.put(R.id.minus, 43);
        sViewsWithIds.put(R.id.tv_sing_midi, 44);
        sViewsWithIds.put(com.melveren.feature_course.R.id.tv_code, 45);
        sViewsWithIds.put(com.melveren.feature_course.R.id.tv_code1, 46);
        sViewsWithIds.put(R.id.btn_skip, 47);
        sViewsWithIds.put(R.id.guide_help, 48);
        sViewsWithIds.put(R.id.ll_switch_content, 49);
        sViewsWithIds.put(R.id.indicator, 50);
        sViewsWithIds.put(R.id.vp_content, 51);
    }

    /**
     * 52 is the array length: the highest slot in the table is 51, and slot 0 holds the root.
     */
    public ActivityPracticePlaySingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private ActivityPracticePlaySingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, which is alphabetical by field name, so
        // the slot numbers jump around. add comes from slot 38, btnSkip from slot 47, and the
        // DrawerLayout root from slot 0 in fifth position. A cast throws ClassCastException if the
        // layout changes a view's type and this list is not updated to match.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[38]
            , (android.widget.Button) bindings[47]
            , (android.widget.LinearLayout) bindings[35]
            , (android.view.View) bindings[25]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.TextView) bindings[33]
            , (android.widget.FrameLayout) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[48]
            , (android.widget.HorizontalScrollView) bindings[7]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[50]
            , (android.widget.ImageView) bindings[3]
            , (pl.droidsonroids.gif.GifImageView) bindings[34]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[32]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.Button) bindings[30]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[36]
            , (android.widget.CheckBox) bindings[44]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[51]
            , (android.webkit.WebView) bindings[28]
            , (android.widget.Button) bindings[29]
            );
        // Clears the tag the root carried from the inflated layout; setRootTag then records this
        // binding on the root view.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first requested rebind sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough to mark the binding dirty; the lock is released before
                // requestRebind schedules the pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locking here pairs with the writes in invalidateAll and executeBindings, so a flag
        // change made on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so the object is ignored and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions exist to evaluate; clearing the flag is the whole pass, and it makes
        // hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
