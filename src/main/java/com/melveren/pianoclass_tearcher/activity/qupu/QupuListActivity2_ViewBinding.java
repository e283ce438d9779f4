/*
 * Binds QupuListActivity2's views and click handlers from a root view and later clears them. The
 * constructor looks up each required view, assigns the target's fields, and attaches ButterKnife
 * debouncing click listeners that forward to onViewClicked, onBtnSendClicked and onBackClicked.
 * unbind reverses this and can run only once.
 */
package com.melveren.pianoclass_tearcher.activity.qupu;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.view.WrapRecyclerView;

public class QupuListActivity2_ViewBinding implements Unbinder {
    private QupuListActivity2 target;
    private View viewTvRight;
    private View viewBtnSend;
    private View viewLlBack;

    /**
     * Uses the window's decor view as the root, so the activity's layout must already be set.
     */
    public QupuListActivity2_ViewBinding(QupuListActivity2 target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup fails with its description string if the view is absent. tv_right becomes both a
     * field and a click source, while btn_send and ll_back only get listeners.
     */
    public QupuListActivity2_ViewBinding(final QupuListActivity2 target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.flContener = Utils.findRequiredViewAsType(source, R.id.fl_contener, "field 'flContener'", FrameLayout.class);
        target.recyclelist = Utils.findRequiredViewAsType(source, R.id.recyclelist, "field 'recyclelist'", WrapRecyclerView.class);
        viewTvRight = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(viewTvRight, R.id.tv_right, "field 'tvRight'", TextView.class);
        viewTvRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        viewBtnSend = Utils.findRequiredView(source, R.id.btn_send, "method 'onBtnSendClicked'");
        viewBtnSend.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnSendClicked();
            }
        });
        viewLlBack = Utils.findRequiredView(source, R.id.ll_back, "method 'onBackClicked'");
        viewLlBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        QupuListActivity2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.flContener = null;
        target.recyclelist = null;
        target.tvRight = null;

        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
        viewBtnSend.setOnClickListener(null);
        viewBtnSend = null;
        viewLlBack.setOnClickListener(null);
        viewLlBack = null;
    }
}
