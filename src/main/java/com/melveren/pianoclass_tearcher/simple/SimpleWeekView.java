/*
 * Week-row counterpart of the month view, drawing the same circles, dots and labels. Callbacks
 * receive only an x offset, so every centre uses mItemHeight/2 and the text baseline is not
 * shifted. There is no other-month paint here. An unselected day that is not today uses the scheme
 * paint or the current-month paint. The radius comes from onPreviewHook, as in the month view.
 */
package com.melveren.pianoclass_tearcher.simple;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;
import com.melveren.pianoclass_tearcher.R;

import ysgq.yuehyf.com.androidframework.ScreenUtil;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

/**
 * 简单的周视图
 */
public class SimpleWeekView extends WeekView {
    /**
     * A 2 dp dot radius converted to pixels.
     */
    private final float mPointRadius;
    /**
     * Half the shorter cell side, set in onPreviewHook.
     */
    private int mRadius;

    public SimpleWeekView(Context context) {
        super(context);
        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint);
        mCurrentDayPaint.setAntiAlias(true);
        mCurrentDayPaint.setStyle(Paint.Style.FILL);
        mCurrentDayPaint.setColor(0xFFEAEAEA);

        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(Color.RED);

        // The distance of the scheme dot's centre above the row bottom.
        mPadding = ScreenUtil.dip2px(getContext(), 5);
        mPointRadius = ScreenUtil.dip2px(context, 2);
    }

    @Override
    protected void onPreviewHook() {
        mRadius = Math.min(mItemWidth, mItemHeight) / 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * These initializers run right after super(), before the constructor body sets the paints'
     * style and colour.
     */
    private final Paint mCurrentDayPaint = new Paint();
    private final Paint mPointPaint = new Paint();
    private final int mPadding;

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean isSelected) {
        // The vertical centre is fixed at half the row height because week cells have no y offset.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, mRadius, mSelectedPaint);
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        // The colour is set on every call because the paint is shared. It is white over the
        // selected fill and orange otherwise.
        if (isSelected(calendar)) {
            mPointPaint.setColor(Color.WHITE);
        } else {
            mPointPaint.setColor(getContext().getResources().getColor(R.color.orange));
        }
        // For example, a height of 80 and a padding of 15 put the dot's centre at y 65.
        canvas.drawCircle( x + mItemWidth / 2, mItemHeight - mPadding, mPointRadius, mPointPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;

        // Only an unselected today gets the grey disk.
        if (calendar.isCurrentDay() && !isSelected) {
            canvas.drawCircle(cx, cy, mRadius, mCurrentDayPaint);
        }
        // Unshifted, because the whole view is a single row.
        float baselineY = mTextBaseLine;
        String today;
        if(GlobalUtils.isEnglish){
            today = String.valueOf(calendar.getDay());
        }else{
            today = "今";
        }
        // Selected days use the select paint. Otherwise today uses the current-day paint, and
        // other days use the scheme paint or the current-month paint.
        if (isSelected) {
            canvas.drawText(calendar.isCurrentDay()?today:String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(calendar.isCurrentDay()?today:String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint :
                    mSchemeTextPaint);
        } else {
            canvas.drawText(calendar.isCurrentDay()?today:String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint :
                    mCurMonthTextPaint);
        }
    }
}
