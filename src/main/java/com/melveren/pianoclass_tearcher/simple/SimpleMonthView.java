/*
 * Custom month-grid cell drawing for the calendar library. onPreviewHook sizes the circle radius
 * from the cell before drawing. A selected day gets a circle in the selected paint, and an
 * unselected today gets a light grey disk. A day with a scheme gets a small dot near the bottom of
 * its cell. The day number is drawn last. Today's label is a fixed character unless
 * GlobalUtils.isEnglish is set, in which case it is the number itself. The text paint depends on
 * selection, scheme, whether the day is today, and whether it falls in the current month.
 */
package com.melveren.pianoclass_tearcher.simple;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.melveren.pianoclass_tearcher.R;

import ysgq.yuehyf.com.androidframework.ScreenUtil;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

/**
 * 简单的月视图
 */
public class SimpleMonthView extends MonthView {
    /**
     * A 2 dp dot radius converted to pixels.
     */
    private final float mPointRadius;
    /**
     * Half the shorter cell side. For example, a 100×80 px cell gives 40.
     */
    private int mRadius;

    public SimpleMonthView(Context context) {
        super(context);
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        mCurrentDayPaint.setAntiAlias(true);
        mCurrentDayPaint.setStyle(Paint.Style.FILL);
        mCurrentDayPaint.setColor(0xFFEAEAEA);

        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(Color.RED);

        // The distance of the scheme dot's centre above the cell bottom.
        mPadding = ScreenUtil.dip2px(getContext(), 5);
        mPointRadius = ScreenUtil.dip2px(context, 2);
    }

    @Override
    protected void onLoopStart(int x, int y) {
    }

    @Override
    protected void onPreviewHook() {
        // Recomputed before each draw pass, so a change in cell size takes effect.
        mRadius = Math.min(mItemWidth, mItemHeight) / 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Field initializers run right after super(), so these paints already exist when the
     * constructor body configures them.
     */
    private final Paint mCurrentDayPaint = new Paint();
    private final Paint mPointPaint = new Paint();
    private final int mPadding;

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        // The circle is centred in the cell. The false result is handed back to MonthView.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSelectedPaint);
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // The colour is reset on every call because one paint is shared by all cells. The dot is
        // white on the selected fill and orange otherwise.
        if (isSelected(calendar)) {
            mPointPaint.setColor(Color.WHITE);
        } else {
            mPointPaint.setColor(getContext().getResources().getColor(R.color.orange));
        }
        // The dot sits mPadding above the cell bottom. For example, y 0, height 80 and padding 15
        // give a centre y of 65.
        canvas.drawCircle( x + mItemWidth / 2, y + mItemHeight - mPadding, mPointRadius, mPointPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // Only an unselected today gets the grey disk. A selected today is covered by
        // onDrawSelected's circle.
        if (calendar.isCurrentDay() && !isSelected) {
            canvas.drawCircle(cx, cy, mRadius, mCurrentDayPaint);
        }

        // The shared baseline is shifted by the cell's top y.
        float baselineY = mTextBaseLine + y;
        String today;
        if(GlobalUtils.isEnglish){
            today = String.valueOf(calendar.getDay());
        }else{
            today = "今";
        }
        // The selected paint wins over everything else. With a scheme, today uses the current-day
        // paint and other days use the scheme or other-month paint. Without a scheme, the
        // current-month paint replaces the scheme paint.
        if (isSelected) {
            canvas.drawText(calendar.isCurrentDay()?today:String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(calendar.isCurrentDay()?today:String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(calendar.isCurrentDay()?today:String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }
}
