/*
 * Places a bitmap on the board with its top-left corner at the item location, drawn unscaled in
 * picture pixels at the bitmap's own width and height.
 */
package cn.hzw.doodle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import cn.hzw.doodle.core.IDoodle;

/**
 * A picture (a stamp) at a location; drawn at its own pixel size.
 */
public class DoodleBitmap extends DoodleSelectableItemBase {
    private final Bitmap mBitmap;

    public DoodleBitmap(IDoodle doodle, Bitmap bitmap, float size, float x, float y) {
        super(doodle, size, x, y);
        mBitmap = bitmap;
    }

    @Override
    protected RectF getBounds() {
        // The bounds use the bitmap's width and height, which is the area drawContent paints.
        return new RectF(mX, mY, mX + mBitmap.getWidth(), mY + mBitmap.getHeight());
    }

    @Override
    protected void drawContent(Canvas canvas) {
        canvas.drawBitmap(mBitmap, mX, mY, null);
    }
}
