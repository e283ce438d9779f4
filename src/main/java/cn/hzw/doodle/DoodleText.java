/*
 * Draws a single line of text with its top-left corner at the item location; the colour and text
 * size are fixed at construction.
 */
package cn.hzw.doodle;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import cn.hzw.doodle.core.IDoodle;

/**
 * A line of text; its location is the top-left corner, size the text size in picture pixels.
 */
public class DoodleText extends DoodleSelectableItemBase {
    private final String mText;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mTextRect = new Rect();

    public DoodleText(IDoodle doodle, String text, float size, DoodleColor color, float x, float y) {
        super(doodle, size, x, y);
        // A null text becomes empty, which has zero width and can never be hit.
        mText = text == null ? "" : text;
        mPaint.setColor(color.getColor());
        mPaint.setTextSize(size);
    }

    public String getText() {
        return mText;
    }

    @Override
    protected RectF getBounds() {
        mPaint.getTextBounds(mText, 0, mText.length(), mTextRect);
        // The width is the ink width of the glyphs; the height spans the font's top to bottom, so
        // the frame covers the full line height.
        return new RectF(mX, mY, mX + mTextRect.width(), mY + mPaint.getFontMetrics().bottom - mPaint.getFontMetrics().top);
    }

    @Override
    protected void drawContent(Canvas canvas) {
        // Font-metrics top is negative, so the baseline sits below mY. Example: a top of -40 at mY
        // 100 puts the baseline at 140, with the glyph tops near 100.
        canvas.drawText(mText, mX, mY - mPaint.getFontMetrics().top, mPaint);
    }
}
