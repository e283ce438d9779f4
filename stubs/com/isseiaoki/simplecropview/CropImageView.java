// Stand-in for SimpleCropView, which no registry serves: an image view with a crop frame of a fixed aspect ratio: the frame starts as the largest centred one, can be dragged over the image, and the framed part is cut out, scaled to the output size and saved as JPEG.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.isseiaoki.simplecropview.callback.CropCallback;
import com.isseiaoki.simplecropview.callback.SaveCallback;

import java.io.OutputStream;

public class CropImageView extends ImageView {
    /**
     * This stub has only three modes, while SimpleCropView also offers others, such as RATIO_4_3,
     * RATIO_16_9, FIT_IMAGE and CIRCLE.
     */
    public enum CropMode {
        FREE(0, 0), SQUARE(1, 1), RATIO_3_4(3, 4);

        final int w, h;

        CropMode(int w, int h) {
            this.w = w;
            this.h = h;
        }
    }

    public enum RotateDegrees {
        ROTATE_90D(90), ROTATE_180D(180), ROTATE_270D(270);

        final int degrees;

        RotateDegrees(int degrees) {
            this.degrees = degrees;
        }
    }

    private CropMode cropMode = CropMode.SQUARE;
    private int outputWidth, outputHeight;
    private Bitmap source;
    private final RectF frame = new RectF();
    private final RectF imageRect = new RectF();
    private float lastX, lastY;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint maskPaint = new Paint();

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        maskPaint.setColor(0xBB000000);
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        resetFrame();
    }

    public void setOutputWidth(int width) {
        outputWidth = width;
    }

    public void setOutputHeight(int height) {
        outputHeight = height;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        source = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
        resetFrame();
    }

    public void rotateImage(RotateDegrees degrees) {
        if (source == null) return;
        Matrix m = new Matrix();
        m.postRotate(degrees.degrees);
        setImageBitmap(Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), m, true));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(this::resetFrame);
    }

    private boolean updateImageRect() {
        Drawable d = getDrawable();
        if (d == null || source == null) return false;
        imageRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        getImageMatrix().mapRect(imageRect);
        imageRect.offset(getPaddingLeft(), getPaddingTop());
        return imageRect.width() > 0 && imageRect.height() > 0;
    }

    private void resetFrame() {
        if (frame == null) return;
        if (!updateImageRect()) {
            frame.setEmpty();
            invalidate();
            return;
        }
        float w = imageRect.width(), h = imageRect.height();
        if (cropMode != CropMode.FREE) {
            float ratio = (float) cropMode.w / cropMode.h;
            if (w / h > ratio) w = h * ratio;
            else h = w / ratio;
        }
        frame.set(imageRect.centerX() - w / 2, imageRect.centerY() - h / 2, imageRect.centerX() + w / 2, imageRect.centerY() + h / 2);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (frame.isEmpty()) return;
        Path mask = new Path();
        mask.addRect(imageRect, Path.Direction.CW);
        mask.addRect(frame, Path.Direction.CCW);
        canvas.drawPath(mask, maskPaint);
        canvas.drawRect(frame, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // In this stub a touch can only move the frame, kept inside the image, and never resize
        // it; SimpleCropView also resizes the frame by its corner handles and keeps the mode's
        // ratio.
        if (frame.isEmpty()) return super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.max(imageRect.left - frame.left, Math.min(imageRect.right - frame.right, event.getX() - lastX));
                float dy = Math.max(imageRect.top - frame.top, Math.min(imageRect.bottom - frame.bottom, event.getY() - lastY));
                frame.offset(dx, dy);
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** The framed part of the image, scaled to the output size (one side set keeps the ratio); null with no image. */
    public Bitmap getCroppedBitmap() {
        if (source == null || frame.isEmpty() || !updateImageRect()) return null;
        float scale = source.getWidth() / imageRect.width();
        Rect r = new Rect(Math.round((frame.left - imageRect.left) * scale), Math.round((frame.top - imageRect.top) * scale),
                Math.round((frame.right - imageRect.left) * scale), Math.round((frame.bottom - imageRect.top) * scale));
        if (!r.intersect(0, 0, source.getWidth(), source.getHeight())) return null;
        Bitmap cropped = Bitmap.createBitmap(source, r.left, r.top, r.width(), r.height());
        int w = outputWidth, h = outputHeight;
        if (w <= 0 && h <= 0) return cropped;
        if (w <= 0) w = Math.round((float) h * r.width() / r.height());
        if (h <= 0) h = Math.round((float) w * r.height() / r.width());
        return Bitmap.createScaledBitmap(cropped, w, h, true);
    }

    /** Crops and writes a JPEG to saveUri, then reports on the main thread. */
    public void startCrop(Uri saveUri, CropCallback cropCallback, SaveCallback saveCallback) {
        // This stub crops, compresses and writes on the calling thread, so a call from the main
        // thread blocks it until the write ends; SimpleCropView does this work on a background
        // thread and then calls back.
        Handler main = new Handler(Looper.getMainLooper());
        Bitmap cropped = getCroppedBitmap();
        if (cropped == null) {
            if (saveCallback != null) main.post(saveCallback::onError);
            return;
        }
        if (cropCallback != null) main.post(() -> cropCallback.onSuccess(cropped));
        try (OutputStream out = getContext().getContentResolver().openOutputStream(saveUri)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            if (saveCallback != null) main.post(saveCallback::onError);
            return;
        }
        if (saveCallback != null) main.post(() -> saveCallback.onSuccess(saveUri));
    }
}
