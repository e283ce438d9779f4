/*
 * Binds ClassMainFragment's views by id into its fields and wires three click handlers through
 * ButterKnife's debouncing listener. The constructor needs a source view that contains every id.
 * findRequiredView throws with the given description when an id is missing, and castView throws
 * when the type is wrong. unbind undoes all of it: it nulls each field and removes the listeners.
 * It may run only once, because the cleared target then marks the binding as spent.
 */
package com.melveren.pianoclass_tearcher.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.simple.SimCalendarLayout;
import com.melveren.pianoclass_tearcher.view.WrapRecyclerView;

public class ClassMainFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here means the bindings are already cleared.
     */
    private ClassMainFragment target;

    /**
     * Kept only so unbind can remove the click listeners from these views.
     */
    private View titleClickView;
    private View rightClickView;
    private View netClickView;


    public ClassMainFragment_ViewBinding(final ClassMainFragment target, View source) {
        this.target = target;

        View titleView;
        View rightView;
        // The text is used in the error message when R.id.tv_title is missing from the source
        // view.
        titleView = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = Utils.castView(titleView, R.id.tv_title, "field 'tvTitle'", TextView.class);
        titleClickView = titleView;
        // DebouncingOnClickListener ignores further clicks until its re-enable, posted to the main
        // thread, has run, so a fast double tap calls onViewClicked once.
        titleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.rvToDoList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvToDoList'", WrapRecyclerView.class);
        target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvStuName = Utils.findRequiredViewAsType(source, R.id.tv_stu_name, "field 'tvStuName'", TextView.class);
        target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course, "field 'tvCourse'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvArror = Utils.findRequiredViewAsType(source, R.id.tv_arror, "field 'tvArror'", TextView.class);
        target.preparedClass = Utils.findRequiredViewAsType(source, R.id.prepared_class, "field 'preparedClass'", RelativeLayout.class);
        target.ivNodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'ivNodata'", ImageView.class);
        target.tvNomsg = Utils.findRequiredViewAsType(source, R.id.tv_nomsg, "field 'tvNomsg'", TextView.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
        target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", SimCalendarLayout.class);
        rightView = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onRightClicked'");
        target.tvRight = Utils.castView(rightView, R.id.tv_right, "field 'tvRight'", TextView.class);
        rightClickView = rightView;
        rightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRightClicked();
            }
        });
        View view;
        // tv_net has no matching field; it is looked up only to attach onNetClicked.
        view = Utils.findRequiredView(source, R.id.tv_net, "method 'onNetClicked'");
        netClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNetClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Works on a local copy so this.target can be cleared first; a second call finds null and
        // throws.
        ClassMainFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the fragment holding no views after its view is destroyed; the
        // fragment's null checks on ivNodata and preparedClass rely on this.
        target.tvTitle = null;
        target.rvToDoList = null;
        target.tvData = null;
        target.tvTime = null;
        target.tvStuName = null;
        target.tvCourse = null;
        target.tvType = null;
        target.tvArror = null;
        target.preparedClass = null;
        target.ivNodata = null;
        target.tvNomsg = null;
        target.rl = null;
        target.calendarView = null;
        target.calendarLayout = null;
        target.tvRight = null;

        // Removing the listeners drops the views' references to anonymous classes that hold the
        // fragment.
        titleClickView.setOnClickListener(null);
        titleClickView = null;
        rightClickView.setOnClickListener(null);
        rightClickView = null;
        netClickView.setOnClickListener(null);
        netClickView = null;

    }
}
