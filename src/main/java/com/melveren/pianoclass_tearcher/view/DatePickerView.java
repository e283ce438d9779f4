/*
 * The state is an index into the data list plus mMoveLen, the wheel's drag offset in pixels from
 * rest. Touch moves change mMoveLen and step the index whenever it passes half an item. onDraw
 * lays the items out from these two fields alone. With looping on, indices wrap at the ends of the
 * list; with it off, the wheel stops at the first and last item.
 */
package com.melveren.pianoclass_tearcher.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of strings: the selected one is drawn large in the middle, its neighbours
 * smaller and fainter above and below. Dragging moves the selection; on release it snaps and the
 * listener gets the new text.
 */
public class DatePickerView extends View {
    public interface onSelectListener {
        void onSelect(String text);
    }

    /**
     * Items shown on each side of the centre, so the view height splits into 2*2+1 = 5 item slots.
     */
    private static final int VISIBLE_EACH_SIDE = 2;
    private List<String> mDataList = new ArrayList<>();
    private int mCurrentSelected;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mMaxTextSize;
    private float mMinTextSize;
    private float mLastDownY;
    private float mMoveLen;
    private boolean loop = true;
    private boolean canScroll = true;
    private onSelectListener mSelectListener;

    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mMaxTextSize = 18 * density;
        mMinTextSize = 13 * density;
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(Color.BLACK);
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    public void setData(List<String> datas) {
        mDataList = datas == null ? new ArrayList<>() : datas;
        // Keeps the index valid for the new list: a selection of 30 on a 28-item list drops to 27,
        // and an empty list gives 0.
        mCurrentSelected = Math.min(mCurrentSelected, Math.max(0, mDataList.size() - 1));
        invalidate();
    }

    public void setSelected(int selected) {
        if (selected >= 0 && selected < mDataList.size()) {
            mCurrentSelected = selected;
            mMoveLen = 0;
            invalidate();
        }
    }

    public void setSelected(String text) {
        // Unknown text gives indexOf -1, which setSelected(int) ignores.
        setSelected(mDataList.indexOf(text));
    }

    public String getSelected() {
        return mDataList.isEmpty() ? "" : mDataList.get(mCurrentSelected);
    }

    public void setIsLoop(boolean isLoop) {
        loop = isLoop;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    private float itemHeight() {
        return getHeight() / (2f * VISIBLE_EACH_SIDE + 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = mDataList.size();
        if (size == 0) return;
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        // One item beyond each visible side is also drawn, so an item scrolling in is already
        // painted.
        for (int offset = -VISIBLE_EACH_SIDE - 1; offset <= VISIBLE_EACH_SIDE + 1; offset++) {
            int index = mCurrentSelected + offset;
            if (loop) {
                // The double modulo wraps negative indices: -1 in a 12-item list becomes 11.
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            float y = centerY + offset * h + mMoveLen;
            // Scale runs from 1 at the centre to 0 at three item heights away; one item away gives
            // 2/3, which is about 16.3 dp text at alpha 196.
            float scale = Math.max(0f, 1f - Math.abs(y - centerY) / (h * (VISIBLE_EACH_SIDE + 1)));
            mPaint.setTextSize(mMinTextSize + (mMaxTextSize - mMinTextSize) * scale);
            mPaint.setAlpha((int) (80 + 175 * scale));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // Subtracting the average of the top and bottom font metrics centres the glyphs
            // vertically on y.
            canvas.drawText(mDataList.get(index), getWidth() / 2f, y - (fm.top + fm.bottom) / 2f, mPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canScroll || mDataList.isEmpty()) return false;
        float h = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastDownY = event.getY();
                // Stops scrolling parents from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                mMoveLen += event.getY() - mLastDownY;
                mLastDownY = event.getY();
                // With a 40 px item, dragging 25 px down passes half an item, so the selection
                // moves to the previous item and mMoveLen becomes -15.
                while (mMoveLen > h / 2 && canMove(-1)) {
                    mCurrentSelected = step(-1);
                    mMoveLen -= h;
                }
                while (mMoveLen < -h / 2 && canMove(1)) {
                    mCurrentSelected = step(1);
                    mMoveLen += h;
                }
                // Without looping, the offset is clamped at the ends of the list, so the first or
                // last item cannot be dragged past the centre.
                if (!canMove(-1)) mMoveLen = Math.min(mMoveLen, 0);
                if (!canMove(1)) mMoveLen = Math.max(mMoveLen, 0);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release snaps back by dropping the offset, and the listener is called even when
                // the selection did not change.
                mMoveLen = 0;
                invalidate();
                if (mSelectListener != null) {
                    mSelectListener.onSelect(mDataList.get(mCurrentSelected));
                }
                break;
        }
        return true;
    }

    private boolean canMove(int direction) {
        int next = mCurrentSelected + direction;
        return loop || (next >= 0 && next < mDataList.size());
    }

    private int step(int direction) {
        int size = mDataList.size();
        // Only called from touch handling, which returns early on an empty list, so size is never
        // 0 here.
        return ((mCurrentSelected + direction) % size + size) % size;
    }
}
