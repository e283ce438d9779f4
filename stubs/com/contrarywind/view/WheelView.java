// Stand-in for Android-PickerView's WheelView (contrarywind), which no registry serves: a vertical picker wheel: the current item sits centred between two lines; a drag turns it and it settles on the nearest item, then reports that index.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private int itemsVisible = 11;
    private boolean isLoop = true;
    private int currentItem;
    private float offset;
    private float lastY;
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintLine = new Paint();

    public WheelView(Context context) {
        this(context, null);
    }

    /**
     * Layout attributes are ignored and the text size and colours are fixed in this stub, unlike
     * the library's WheelView, which reads them from its styleable attributes.
     */
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = 20 * context.getResources().getDisplayMetrics().scaledDensity;
        paintOuter.setTextSize(textSize);
        paintOuter.setColor(0xFFA8A8A8);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setTextSize(textSize);
        paintCenter.setColor(0xFF2A2A2A);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintLine.setColor(0xFFD5D5D5);
    }

    public final void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
        offset = 0;
        requestLayout();
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public final void setCurrentItem(int currentItem) {
        this.currentItem = currentItem;
        offset = 0;
        invalidate();
    }

    public final int getCurrentItem() {
        return Math.max(0, Math.min(currentItem, count() - 1));
    }


    private float itemHeight() {
        return paintCenter.getTextSize() * 1.6f;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * itemsVisible);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * Items are drawn as flat rows in this stub, unlike the library, which draws them on a curved
     * 3D wheel.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        if (count == 0) return;
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - h / 2, getWidth(), centerY - h / 2, paintLine);
        canvas.drawLine(0, centerY + h / 2, getWidth(), centerY + h / 2, paintLine);
        Paint.FontMetrics m = paintCenter.getFontMetrics();
        float baseline = -(m.ascent + m.descent) / 2;
        int half = itemsVisible / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (isLoop) index = ((index % count) + count) % count;
            else if (index < 0 || index >= count) continue;
            float y = centerY + i * h + offset;
            Object item = adapter.getItem(index);
            canvas.drawText(String.valueOf(item), getWidth() / 2f, y + baseline, Math.abs(y - centerY) < h / 2 ? paintCenter : paintOuter);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * On release this stub jumps at once to the nearest item, with no fling or smooth scroll,
     * unlike the library, which keeps turning with inertia and animates into place.
     */
    private void settle() {
        int count = count();
        int target = currentItem - Math.round(offset / itemHeight());
        offset = 0;
        if (count > 0) {
            target = isLoop ? ((target % count) + count) % count : Math.max(0, Math.min(count - 1, target));
            boolean changed = target != currentItem;
            currentItem = target;
            if (changed && onItemSelectedListener != null) {
                final int selected = target;
                post(() -> onItemSelectedListener.onItemSelected(selected));
            }
        }
        invalidate();
    }
}
