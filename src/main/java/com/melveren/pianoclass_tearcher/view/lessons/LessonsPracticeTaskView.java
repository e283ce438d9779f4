/*
 * Holds two RecyclerViews, a time list and a task list, whose layout managers and adapters are
 * supplied by the caller. The task list gets an item touch listener. On each event it is offered,
 * the listener checks whether the finger is inside the R.id.dianpingscrollview of the row under
 * it. If so, it asks the RecyclerView and its parents not to intercept, so that inner view keeps
 * the gesture.
 */
package com.melveren.pianoclass_tearcher.view.lessons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.pianoclass_tearcher.R;

public class LessonsPracticeTaskView extends RelativeLayout implements LessonsView {

    private final LayoutInflater mLayoutInflater;
    private final View view;
    private RecyclerView mTimeList;
    private RecyclerView mTaskList;

    public LessonsPracticeTaskView(Context context) {
        this(context, null);
    }

    public LessonsPracticeTaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LessonsPracticeTaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = mLayoutInflater.inflate(R.layout.layout_lessons_practice_task_view, this);
        initView();
    }

    private void initView() {
        mTimeList = (RecyclerView) findViewById(R.id.list_task_time);
        mTaskList = (RecyclerView) findViewById(R.id.list_task);
        // The listener only observes: onInterceptTouchEvent returns false, so RecyclerView never
        // routes later events to this listener's onTouchEvent.
        mTaskList.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                if (e!=null) {
                    View childView = rv.findChildViewUnder(e.getX(), e.getY());
                    if(childView!=null) {
                        RecyclerView.ViewHolder childViewHolder = rv.getChildViewHolder(childView);
                        try {
                            View dianpingView = childViewHolder.itemView.findViewById(R.id.dianpingscrollview);
                            // getLocationOnScreen fills screen coordinates, which is why the check
                            // below compares against getRawX and getRawY rather than the
                            // view-relative getX and getY.
                            int[] location = {0, 0};
                            dianpingView.getLocationOnScreen(location);
                            int width = dianpingView.getMeasuredWidth();
                            int height = dianpingView.getMeasuredHeight();
                            // Bounds are inclusive. Example: location (100, 400) with size 300 by
                            // 200 gives x 100..400 and y 400..600, so a touch at raw (250, 550) is
                            // inside and one at (250, 650) is not.
                            boolean touchInDianping = e.getRawX() >= location[0] && e.getRawX() <= location[0] + width && e.getRawY() >= location[1] && e.getRawY() <= location[1] + height;
                            // Passing false for a touch outside clears a request made by an
                            // earlier event.
                            rv.requestDisallowInterceptTouchEvent(touchInDianping);
                        }catch (Exception exception){
                            exception.printStackTrace();
                        }
                    }
                }
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }

    /**
     * Each call appends the decoration rather than replacing it, so two calls with decorations
     * stack both; the layout manager is set before the adapter.
     */
    public void setTimeListAdapter(@Nullable RecyclerView.ItemDecoration itemDecoration, RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter) {
        if (itemDecoration != null) {
            mTimeList.addItemDecoration(itemDecoration);
        }
        mTimeList.setLayoutManager(layoutManager);
        mTimeList.setAdapter(adapter);
    }

    public void setTimeListAdapter(RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter) {
        setTimeListAdapter(null, layoutManager, adapter);
    }

    public void setTaskListAdapter(@Nullable RecyclerView.ItemDecoration itemDecoration, RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter) {
        if (itemDecoration != null) {
            mTaskList.addItemDecoration(itemDecoration);
        }
        mTaskList.setLayoutManager(layoutManager);
        mTaskList.setAdapter(adapter);
    }

    public void setTaskListAdapter(RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter) {
        setTaskListAdapter(null, layoutManager, adapter);
    }
}
