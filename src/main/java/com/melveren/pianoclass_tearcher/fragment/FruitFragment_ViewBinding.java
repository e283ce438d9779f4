/*
 * Connects FruitFragment's view fields and click handlers to the views of its inflated layout. The
 * constructor looks up each id in source, failing if a required view is missing or of the wrong
 * type, and fills ten fields. Four views get debounced click listeners, and tv_year and iv_year
 * both call onYearClicked. unbind reverses all of this and may run only once per binding.
 */
package com.melveren.pianoclass_tearcher.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_tearcher.R;

public class FruitFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value marks the bindings as already released.
     */
    private FruitFragment target;

    /**
     * The four clickable views are kept so unbind can remove their listeners. iv_year and btn_send
     * are held only here, since the fragment has no field for them.
     */
    private View view7f0907cb;
    private View view7f090370;
    private View view7f090328;
    private View view7f0900f1;

    public FruitFragment_ViewBinding(final FruitFragment target, View source) {
        this.target = target;

        View view;
        target.flContener = Utils.findRequiredViewAsType(source, R.id.fl_contener, "field 'flContener'", FrameLayout.class);
        target.tvNomsg = Utils.findRequiredViewAsType(source, R.id.tv_nomsg, "field 'tvNomsg'", TextView.class);
        target.rlNomsg = Utils.findRequiredViewAsType(source, R.id.rl_nomsg, "field 'rlNomsg'", RelativeLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.listData = Utils.findRequiredViewAsType(source, R.id.list_data, "field 'listData'", RecyclerView.class);
        target.tvCourses = Utils.findRequiredViewAsType(source, R.id.tv_courses, "field 'tvCourses'", TextView.class);
        // tv_year is looked up once and used for both the field cast and the click listener.
        view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onYearClicked'");
        target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
        view7f0907cb = view;
        // DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession
        // before forwarding to the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onYearClicked();
            }
        });
        target.listCourse = Utils.findRequiredViewAsType(source, R.id.list_course, "field 'listCourse'", RecyclerView.class);
        target.swipeList = Utils.findRequiredViewAsType(source, R.id.swipe_list, "field 'swipeList'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_center, "field 'll_center' and method 'onCenterClicked'");
        target.ll_center = view;
        view7f090370 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCenterClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_year, "method 'onYearClicked'");
        view7f090328 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onYearClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_send, "method 'onflashClicked'");
        view7f0900f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onflashClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FruitFragment target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else this.target = null;
        // Nulling these fields is what makes FruitFragment's checks on flContener and swipeList
        // detect a network reply that arrives after the view is gone.
        target.flContener = null;
        target.tvNomsg = null;
        target.rlNomsg = null;
        target.toolbarTitle = null;
        target.listData = null;
        target.tvCourses = null;
        target.tvYear = null;
        target.listCourse = null;
        target.swipeList = null;
        target.ll_center = null;

        // Removing the listeners stops later clicks from reaching the released fragment.
        view7f0907cb.setOnClickListener(null);
        view7f0907cb = null;
        view7f090370.setOnClickListener(null);
        view7f090370 = null;
        view7f090328.setOnClickListener(null);
        view7f090328 = null;
        view7f0900f1.setOnClickListener(null);
        view7f0900f1 = null;
    }
}
