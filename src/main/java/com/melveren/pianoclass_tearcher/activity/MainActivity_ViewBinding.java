/*
 * Wires MainActivity to its layout. The constructor looks up a ViewPager, four CheckBoxes and four
 * TextViews by id and stores them in the activity's fields. It then attaches click listeners to
 * four more views, each calling one of the activity's no-argument handler methods. The views that
 * got listeners are kept here so that unbind can detach them; unbind clears every field it filled
 * and may succeed only once.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_tearcher.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind call is detected.
     */
    private MainActivity target;

    /**
     * Held only so that unbind can remove the listener attached to this view.
     */
    private View view7f0904ee;
    private View view7f090534;
    private View view7f090535;
    private View view7f09051e;

    /**
     * Searches the window's decor view, so the activity's content must already be set; a required
     * view that is missing makes the lookup throw.
     */
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", ViewPager.class);
        target.cbClass = Utils.findRequiredViewAsType(source, R.id.cb_class, "field 'cbClass'", CheckBox.class);
        target.cbResult = Utils.findRequiredViewAsType(source, R.id.cb_result, "field 'cbResult'", CheckBox.class);
        target.cbResult2 = Utils.findRequiredViewAsType(source, R.id.cb_result2, "field 'cbResult2'", CheckBox.class);
        target.cbMine = Utils.findRequiredViewAsType(source, R.id.cb_mine, "field 'cbMine'", CheckBox.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
        // One local is reused for each click view. DebouncingOnClickListener ignores a click that
        // arrives before clicks are re-enabled on the main thread after the previous one.
        View view;
        view = Utils.findRequiredView(source, R.id.rl_class, "method 'onRlClassClicked'");
        view7f0904ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRlClassClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_result, "method 'onRlResultClicked'");
        view7f090534 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRlResultClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_result2, "method 'onRl2ResultClicked'");
        view7f090535 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRl2ResultClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_mine, "method 'onRlMineClicked'");
        view7f09051e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRlMineClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // The field is read, checked and nulled first, so a second call throws here instead of
        // calling setOnClickListener on view fields that are already null.
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vpMain = null;
        target.cbClass = null;
        target.cbResult = null;
        target.cbResult2 = null;
        target.cbMine = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;

        // Removing each listener drops the anonymous class's reference to the activity, so the
        // views no longer keep the activity reachable.
        view7f0904ee.setOnClickListener(null);
        view7f0904ee = null;
        view7f090534.setOnClickListener(null);
        view7f090534 = null;
        view7f090535.setOnClickListener(null);
        view7f090535 = null;
        view7f09051e.setOnClickListener(null);
        view7f09051e = null;
    }
}
