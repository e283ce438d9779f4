// Stand-in for CalendarView (haibin), which no registry serves: a month calendar (or the selected day's week while its CalendarLayout is shrunk); a horizontal swipe changes the month or week, a tap selects a day. The month_view and week_view layout attributes name the drawing classes.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * This stub has no date range, so onCalendarOutOfRange is never called, whereas the library calls
 * it for days outside its minimum and maximum range.
 */
public class CalendarView extends FrameLayout {
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private static final String AUTO_NS = "http://schemas.android.com/apk/res-auto";

    private final MonthView monthView;
    private final WeekView weekView;
    private final Calendar today;
    private Calendar selected;
    private int shownYear, shownMonth;
    private boolean weekMode;
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthListener;
    private final GestureDetector swipe;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        monthView = create(context, attrs, "month_view", MonthView.class, new PlainMonthView(context));
        weekView = create(context, attrs, "week_view", WeekView.class, new PlainWeekView(context));
        monthView.mCalendarView = this;
        weekView.mCalendarView = this;
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(weekView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        today = Calendar.of(java.util.Calendar.getInstance());
        selected = today;
        shownYear = today.getYear();
        shownMonth = today.getMonth();
        // In this stub a fling turns the page at once, unlike the library, whose month and week
        // views are pagers that slide.
        swipe = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                if (e1 == null || Math.abs(vx) < Math.abs(vy)) return false;
                step(vx < 0 ? 1 : -1);
                return true;
            }
        });
        refresh();
    }

    private static <T> T create(Context context, AttributeSet attrs, String attr, Class<T> type, T fallback) {
        String name = attrs == null ? null : attrs.getAttributeValue(AUTO_NS, attr);
        if (name == null) return fallback;
        try {
            return type.cast(Class.forName(name).getConstructor(Context.class).newInstance(context));
        } catch (ReflectiveOperationException | ClassCastException e) {
            return fallback;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int rowHeight = (int) (52 * getResources().getDisplayMetrics().density);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : rowHeight * (weekMode ? 1 : 6);
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return swipe.onTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return swipe.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void scrollToCurrent() {
        select(Calendar.of(java.util.Calendar.getInstance()), false);
    }

    void onDayClick(Calendar calendar) {
        select(calendar, true);
    }

    void setWeekMode(boolean weekMode) {
        this.weekMode = weekMode;
        refresh();
        requestLayout();
    }

    private void select(Calendar calendar, boolean isClick) {
        selected = calendar;
        showMonth(calendar.getYear(), calendar.getMonth());
        if (selectListener != null) selectListener.onCalendarSelect(calendar, isClick);
    }

    private void step(int direction) {
        if (weekMode) {
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.setTimeInMillis(selected.getTimeInMillis());
            c.add(java.util.Calendar.DAY_OF_MONTH, 7 * direction);
            select(Calendar.of(c), false);
        } else {
            int month = shownMonth + direction;
            showMonth(shownYear + (month > 12 ? 1 : month < 1 ? -1 : 0), month > 12 ? 1 : month < 1 ? 12 : month);
        }
    }

    private void showMonth(int year, int month) {
        boolean changed = year != shownYear || month != shownMonth;
        shownYear = year;
        shownMonth = month;
        refresh();
        if (changed && monthListener != null) monthListener.onMonthChange(year, month);
    }

    private void refresh() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        // Weeks always start on Sunday in this stub, while the library lets its week_start_with
        // attribute choose Sunday, Monday or Saturday.
        c.add(java.util.Calendar.DAY_OF_MONTH, -(c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY));
        fill(monthView, c, 42);
        c.setTimeInMillis(selected.getTimeInMillis());
        c.add(java.util.Calendar.DAY_OF_MONTH, -(c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY));
        fill(weekView, c, 7);
        monthView.setVisibility(weekMode ? GONE : VISIBLE);
        weekView.setVisibility(weekMode ? VISIBLE : GONE);
        monthView.invalidate();
        weekView.invalidate();
    }

    private void fill(BaseView view, java.util.Calendar start, int count) {
        view.mItems.clear();
        for (int i = 0; i < count; i++) {
            Calendar calendar = Calendar.of(start);
            calendar.setCurrentMonth(calendar.getYear() == shownYear && calendar.getMonth() == shownMonth);
            view.mItems.add(calendar);
            start.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }

    private static class PlainMonthView extends MonthView {
        PlainMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine,
                    isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint
                            : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    private static class PlainWeekView extends WeekView {
        PlainWeekView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 2f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, mTextBaseLine,
                    isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);
        }
    }
}
