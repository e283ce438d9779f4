/*
 * Clips the image drawn by AppCompatImageView to the largest circle centred in the padded content
 * area and can stroke a ring over it. onDraw rebuilds the reused clip path on every frame from the
 * current size and padding. The ring's paint is set through the two setters, each of which calls
 * invalidate so the change shows.
 */
package ysgq.yuehyf.com.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView drawn inside the largest circle that fits its bounds (avatars).
 */
public class CircleImageView extends AppCompatImageView {

    private final Path clip = new Path();
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        clip.reset();
        clip.addCircle(getPaddingLeft() + w / 2f, getPaddingTop() + h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        // The canvas state is saved around the image draw so that the clip is removed again before
        // the ring is drawn.
        int save = canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        // A new Paint has stroke width 0, so no ring is drawn until setBorderWidth is given a
        // positive value.
        if (border.getStrokeWidth() > 0) {
            // The radius is pulled in by half the stroke so the ring stays inside the circle:
            // 100×60 content with a 4 px border gives r = 30 − 2 = 28, so the stroke covers radii
            // 26 to 30.
            float r = Math.min(w, h) / 2f - border.getStrokeWidth() / 2f;
            canvas.drawCircle(getPaddingLeft() + w / 2f, getPaddingTop() + h / 2f, r, border);
        }
    }

    public void setBorderWidth(int px) {
        // STROKE style is needed because the default FILL style would paint a solid disc over the
        // image.
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(px);
        invalidate();
    }

    public void setBorderColor(int color) {
        border.setColor(color);
        invalidate();
    }
}
