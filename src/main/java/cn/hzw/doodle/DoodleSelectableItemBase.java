/*
 * Base for items placed on the board. Subclasses supply bounds and content drawing; this class
 * adds a dashed frame while selected, hit-testing against the same bounds, and location-change
 * notifications. Coordinates and frame sizes are in picture pixels because DoodleView draws items
 * inside its fit transform.
 */
package cn.hzw.doodle;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleItemListener;
import cn.hzw.doodle.core.IDoodleSelectableItem;

/**
 * Location, listeners and the selection frame shared by text and picture items.
 */
abstract class DoodleSelectableItemBase implements IDoodleSelectableItem {
    protected final IDoodle mDoodle;
    protected float mX;
    protected float mY;
    protected float mSize;
    private boolean mSelected;
    private final List<IDoodleItemListener> mListeners = new ArrayList<>();
    /**
     * A dashed grey outline, drawn only while selected. The dash lengths are in picture pixels, so
     * they grow and shrink with the view's scale.
     */
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    DoodleSelectableItemBase(IDoodle doodle, float size, float x, float y) {
        mDoodle = doodle;
        mSize = size;
        mX = x;
        mY = y;
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setColor(Color.GRAY);
        mFramePaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));
    }

    /** The item's bounds at its location. */
    protected abstract RectF getBounds();

    protected abstract void drawContent(Canvas canvas);

    @Override
    public void draw(Canvas canvas) {
        drawContent(canvas);
        if (mSelected) {
            // The width follows getUnitSize, which keeps it about one dp on screen at any scale.
            mFramePaint.setStrokeWidth(mDoodle.getUnitSize());
            canvas.drawRect(getBounds(), mFramePaint);
        }
    }

    @Override
    public boolean contains(float x, float y) {
        // RectF.contains includes the left and top edges but not the right and bottom, and is
        // false for an empty rectangle, so an item of zero width is never hit.
        return getBounds().contains(x, y);
    }

    @Override
    public void addItemListener(IDoodleItemListener listener) {
        // Null and listeners already added are ignored.
        if (listener != null && !mListeners.contains(listener)) mListeners.add(listener);
    }

    @Override
    public void removeItemListener(IDoodleItemListener listener) {
        mListeners.remove(listener);
    }

    @Override
    public float getLocationX() {
        return mX;
    }

    @Override
    public float getLocationY() {
        return mY;
    }

    @Override
    public void setLocation(float x, float y) {
        mX = x;
        mY = y;
        // Iterates a copy, so a listener may add or remove listeners while it is being notified.
        for (IDoodleItemListener l : new ArrayList<>(mListeners)) {
            l.onPropertyChanged(IDoodleItemListener.PROPERTY_LOCATION);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        mSelected = selected;
    }

    @Override
    public boolean isSelected() {
        return mSelected;
    }
}
