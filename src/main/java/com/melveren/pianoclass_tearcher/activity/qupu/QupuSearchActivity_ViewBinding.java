/*
 * Connects QupuSearchActivity's annotated fields and click handlers to views found under a root
 * view, and undoes the connection in unbind. The constructor looks up each required view by its
 * id, casts it to the field's type, and attaches debounced click listeners to clean and tv_right.
 * It keeps those two views so that unbind can detach their listeners later.
 */
package com.melveren.pianoclass_tearcher.activity.qupu;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_tearcher.R;

public class QupuSearchActivity_ViewBinding implements Unbinder {
    private QupuSearchActivity target;

    private View clearView;
    private View backView;

    public QupuSearchActivity_ViewBinding(QupuSearchActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set; in
        // the activity, setContentView runs before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public QupuSearchActivity_ViewBinding(final QupuSearchActivity target, View source) {
        this.target = target;

        target.searchEtInput = Utils.findRequiredViewAsType(source, R.id.search_et_input, "field 'searchEtInput'", EditText.class);
        target.recyclelist = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclelist'", RecyclerView.class);
        target.swipeList = Utils.findRequiredViewAsType(source, R.id.swipe_list, "field 'swipeList'", SwipeRefreshLayout.class);
        View view;
        // The clean view serves as both a field and a click target, so it is looked up once, cast,
        // and then given the listener that calls onViewClicked.
        view = Utils.findRequiredView(source, R.id.clean, "field 'clean' and method 'onViewClicked'");
        target.clean = Utils.castView(view, R.id.clean, "field 'clean'", ImageView.class);
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvNomsg = Utils.findRequiredViewAsType(source, R.id.tv_nomsg, "field 'tvNomsg'", TextView.class);
        target.rlNomsg = Utils.findRequiredViewAsType(source, R.id.rl_nomsg, "field 'rlNomsg'", RelativeLayout.class);
        // tv_right is only a click target and is never stored in a field.
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onBackClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        QupuSearchActivity target = this.target;
        // A second unbind call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields stops the activity from holding on to the bound views once it is
        // unbound.
        target.searchEtInput = null;
        target.recyclelist = null;
        target.swipeList = null;
        target.clean = null;
        target.tvNomsg = null;
        target.rlNomsg = null;

        clearView.setOnClickListener(null);
        clearView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
