/*
 * Butter Knife binding for QupuBoxDetailActivity. The constructor finds the title, pager and
 * page-counter views under the source view and assigns them to the activity's fields. It also
 * attaches a debounced click on ll_back that calls onBackClicked. unbind may run once: it drops
 * the target, nulls those three fields, and removes the back listener.
 */
package com.melveren.pianoclass_tearcher.activity.qupu;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melveren.pianoclass_tearcher.R;

public class QupuBoxDetailActivity_ViewBinding implements Unbinder {
    private QupuBoxDetailActivity target;

    /**
     * Kept only so unbind can remove the back button's click listener.
     */
    private View llBackView;

    public QupuBoxDetailActivity_ViewBinding(QupuBoxDetailActivity target) {
        // Uses the decor view, so the content view must already be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public QupuBoxDetailActivity_ViewBinding(final QupuBoxDetailActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title,"field 'toolbarTitle'", TextView.class);
        target.viewPage = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPage'", ViewPager.class);
        target.tvPages = Utils.findRequiredViewAsType(source, R.id.tv_pages, "field 'tvPages'", TextView.class);

        View view = Utils.findRequiredView(source, R.id.ll_back, "method 'onBackClicked'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        QupuBoxDetailActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbarTitle = null;
        target.viewPage = null;
        target.tvPages = null;


        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
