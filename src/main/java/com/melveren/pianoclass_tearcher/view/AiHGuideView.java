/*
 * Set up through chained setters, then attached with show(), which adds the overlay at full size
 * to the activity's decor view. dismiss() removes it and then calls the dismiss listener. Each
 * onDraw recomputes the cut-out from the highlighted view's current window position, so the hole
 * follows that view. When the view is not attached, the hole and border are left out.
 */
package com.melveren.pianoclass_tearcher.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Overlay over the activity that dims the screen and cuts out one highlighted view, framed by a
 * glowing border. Built with builder(activity, cancelable, maskWidth): a cancelable guide closes
 * on a tap, otherwise touches pass through to the views below; a maskWidth above 0 limits the dim
 * area to that many pixels from the left edge.
 */
public class AiHGuideView extends View {
    public interface OnDismissListener {
        void onDismiss();
    }

    public static final int STYLE_RECT = 0;
    public static final int STYLE_CIRCLE = 1;

    private final Activity mActivity;
    private final boolean cancelable;
    private final int maskWidth;
    private final float density;
    private View highLightView;
    private int borderWidth;
    private float stokeWidth = 2;
    private int blurRadius;
    private int highLightStyle = STYLE_RECT;
    private boolean isDouble;
    private OnDismissListener onDismissListener;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();
    private final RectF hole = new RectF();
    private final int[] location = new int[2];
    private final int[] selfLocation = new int[2];

    private AiHGuideView(Activity activity, boolean cancelable, int maskWidth) {
        super(activity);
        this.mActivity = activity;
        this.cancelable = cancelable;
        this.maskWidth = maskWidth;
        this.density = activity.getResources().getDisplayMetrics().density;
        // Software rendering is needed for BlurMaskFilter, which hardware-accelerated canvases
        // ignore.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // Black at alpha 0x99, about 60% opacity.
        maskPaint.setColor(0x99000000);
        // Even-odd fill leaves unpainted the area covered by both the mask rectangle and the hole,
        // which produces the cut-out.
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public static AiHGuideView builder(Activity activity, boolean cancelable, int maskWidth) {
        return new AiHGuideView(activity, cancelable, maskWidth);
    }

    public AiHGuideView addHighLightGuidView(View view) {
        this.highLightView = view;
        return this;
    }

    /** Gap in dp between the highlighted view and the border. */
    public AiHGuideView setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        return this;
    }

    /** Width in dp of the border line. */
    public AiHGuideView setStokeWidth(float stokeWidth) {
        this.stokeWidth = stokeWidth;
        return this;
    }

    /** Glow of the border in dp. */
    public AiHGuideView setBlurRadius(int blurRadius) {
        this.blurRadius = blurRadius;
        return this;
    }

    /** STYLE_RECT or STYLE_CIRCLE. */
    public AiHGuideView setHighLightStyle(int highLightStyle) {
        this.highLightStyle = highLightStyle;
        return this;
    }

    /** A two-way (one-to-one) highlight gets its own border colour. */
    public AiHGuideView setIsDouble(boolean isDouble) {
        this.isDouble = isDouble;
        return this;
    }

    public AiHGuideView setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    public void show() {
        // Skipped when the guide is already attached, so repeated calls add it once, and skipped
        // when the activity is finishing.
        if (getParent() != null || mActivity.isFinishing()) return;
        ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
        decor.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        // Only an attached guide is removed, so the listener fires once per show.
        if (getParent() == null) return;
        ((ViewGroup) getParent()).removeView(this);
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example, maskWidth 600 on a view 1080 px wide dims only x 0 to 600, while 0 or less
        // dims the full width.
        float right = maskWidth > 0 ? maskWidth : getWidth();
        maskPath.reset();
        maskPath.addRect(0, 0, right, getHeight(), Path.Direction.CW);
        // A detached view is not measured against the window, so the whole area is dimmed with no
        // hole or border.
        boolean hasHole = highLightView != null && highLightView.isAttachedToWindow();
        if (hasHole) {
            highLightView.getLocationInWindow(location);
            getLocationInWindow(selfLocation);
            float gap = borderWidth * density;
            // Window positions are subtracted to get coordinates inside this overlay; at density 3
            // and borderWidth 4, the hole grows by 12 px on every side.
            float left = location[0] - selfLocation[0];
            float top = location[1] - selfLocation[1];
            hole.set(left - gap, top - gap, left + highLightView.getWidth() + gap, top + highLightView.getHeight() + gap);
            if (highLightStyle == STYLE_CIRCLE) {
                maskPath.addOval(hole, Path.Direction.CW);
            } else {
                maskPath.addRect(hole, Path.Direction.CW);
            }
        }
        // The mask is drawn before the border, so the border stroke sits on top of the dimmed
        // edge.
        canvas.drawPath(maskPath, maskPaint);
        if (hasHole) {
            borderPaint.setColor(isDouble ? Color.parseColor("#34C759") : Color.parseColor("#FFB400"));
            borderPaint.setStrokeWidth(stokeWidth * density);
            // SOLID blur keeps the stroke opaque and adds a glow outside it; a radius of 0 clears
            // any filter left from an earlier draw.
            borderPaint.setMaskFilter(blurRadius > 0 ? new BlurMaskFilter(blurRadius * density, BlurMaskFilter.Blur.SOLID) : null);
            if (highLightStyle == STYLE_CIRCLE) {
                canvas.drawOval(hole, borderPaint);
            } else {
                canvas.drawRect(hole, borderPaint);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the event unconsumed, so the decor view passes it on to the views
        // beneath.
        if (!cancelable) return false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            dismiss();
        }
        // A cancelable guide consumes every event, so nothing below reacts while it is shown.
        return true;
    }
}
