/*
 * Loads a picture with Glide and fits it centred into the view. Above it sit a stroke layer the
 * same size as the picture and a list of selectable items drawn last. Touches reach the
 * DoodleTouchDetector given to setDefaultTouchDetector, whose gesture listener calls toX, toY,
 * startStroke, moveStroke, endStroke and findItemAt. Nothing is drawn or touchable until
 * setPicture has run; setPicture also sets the default pen size and reports onReady. onDraw and
 * save share drawAll: onDraw applies the fit transform, and save draws at picture scale.
 */
package cn.hzw.doodle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleSelectableItem;

/**
 * A picture (local path or URL) fitted into the view, with a drawing layer of hand-written strokes
 * (the eraser clears them) and texts/pictures on top. Coordinates of strokes and items are picture
 * pixels; save() hands the picture with everything on it to the listener.
 */
public class DoodleView extends View implements IDoodle {
    private final IDoodleListener mListener;
    /**
     * Null until Glide delivers the picture; onDraw, onTouchEvent and save check this field.
     */
    private Bitmap mBitmap;
    private Bitmap mDoodleBitmap;
    private Canvas mDoodleCanvas;
    private final List<Stroke> mStrokes = new ArrayList<>();
    /**
     * Draw order: later items are painted over earlier ones, and findItemAt searches from the end
     * so the topmost item wins.
     */
    private final List<IDoodleSelectableItem> mItems = new ArrayList<>();
    private Stroke mCurrent;
    private DoodlePen mPen = DoodlePen.BRUSH;
    private DoodleShape mShape = DoodleShape.HAND_WRITE;
    private DoodleColor mColor = new DoodleColor(Color.RED);
    /**
     * Negative until the picture arrives; setPicture then sets it to one dp in picture pixels,
     * unless setSize already gave a value of zero or more.
     */
    private float mSize = -1;
    private boolean mEditMode;
    private boolean mIsDrawableOutside;
    /**
     * Set by save and cleared only through the listener's callback, so another save before then is
     * ignored.
     */
    private boolean mIsSaving;
    /**
     * Picture-to-view mapping: a view coordinate equals the picture coordinate times mScale plus
     * mTransX or mTransY. fit sets these values.
     */
    private float mScale = 1;
    private float mTransX;
    private float mTransY;
    private DoodleTouchDetector mTouchDetector;

    public DoodleView(Context context, String imagePath, IDoodleListener listener) {
        super(context);
        mListener = listener;
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        Glide.with(context).asBitmap().load(imagePath).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // The picture used is an immutable ARGB_8888 copy of what Glide loaded.
                setPicture(resource.copy(Bitmap.Config.ARGB_8888, false));
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private void setPicture(Bitmap bitmap) {
        mBitmap = bitmap;
        // The stroke layer matches the picture pixel for pixel, so strokes use the same
        // coordinates as the picture.
        mDoodleBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        mDoodleCanvas = new Canvas(mDoodleBitmap);
        fit();
        // Example: a density of 3 at scale 0.5 gives 6 picture pixels, a stroke one dp wide on
        // screen.
        if (mSize < 0) mSize = getUnitSize();
        redrawLayer();
        invalidate();
        if (mListener != null) mListener.onReady(this);
    }

    private void fit() {
        // Both onSizeChanged and setPicture call this method, so whichever runs last, with a
        // picture and a laid-out view, sets the transform.
        if (mBitmap == null || getWidth() == 0 || getHeight() == 0) return;
        // Fits the whole picture and centres it. Example: a 1080x1920 view and a 2160x1440 picture
        // give scale min(0.5, 1.33) = 0.5 and a drawn size of 1080x720, so mTransX is 0 and
        // mTransY is (1920 - 720) / 2 = 600.
        mScale = Math.min(getWidth() / (float) mBitmap.getWidth(), getHeight() / (float) mBitmap.getHeight());
        mTransX = (getWidth() - mBitmap.getWidth() * mScale) / 2;
        mTransY = (getHeight() - mBitmap.getHeight() * mScale) / 2;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBitmap == null) return;
        canvas.save();
        canvas.translate(mTransX, mTransY);
        canvas.scale(mScale, mScale);
        drawAll(canvas);
        canvas.restore();
    }

    private void drawAll(Canvas canvas) {
        // Draws in picture coordinates: the picture first, then the stroke layer, then the items
        // in list order.
        canvas.drawBitmap(mBitmap, 0, 0, null);
        canvas.drawBitmap(mDoodleBitmap, 0, 0, null);
        for (IDoodleSelectableItem item : mItems) {
            item.draw(canvas);
        }
    }

    private void redrawLayer() {
        // clear() can run before the picture loads, when no layer exists yet.
        if (mDoodleCanvas == null) return;
        // The layer is wiped and every stroke replayed in order after each change, so an eraser
        // stroke clears only strokes drawn before it and never the picture.
        mDoodleBitmap.eraseColor(Color.TRANSPARENT);
        for (Stroke s : mStrokes) {
            s.draw(mDoodleCanvas);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Until the picture loads or a detector is set, touches get View's default handling.
        if (mTouchDetector == null || mBitmap == null) return super.onTouchEvent(event);
        return mTouchDetector.onTouchEvent(event);
    }

    /* ------------------------------------------------ used by the touch listener */

    float toX(float viewX) {
        // Inverse of the fit transform. Example: at scale 0.5 with mTransX 0, view x 540 maps to
        // picture x 1080.
        return (viewX - mTransX) / mScale;
    }

    float toY(float viewY) {
        return (viewY - mTransY) / mScale;
    }

    boolean insidePicture(float x, float y) {
        // The edges count as inside, so a picture 100 pixels wide accepts x from 0 to 100.
        return mBitmap != null && x >= 0 && y >= 0 && x <= mBitmap.getWidth() && y <= mBitmap.getHeight();
    }

    void startStroke(float x, float y) {
        // With drawing outside turned off, a press off the picture starts no stroke, and
        // moveStroke then ignores the moves because mCurrent stays null.
        if (!mIsDrawableOutside && !insidePicture(x, y)) return;
        // Pen, colour and size are copied into the stroke's paint now, so changing them later
        // leaves existing strokes unchanged.
        mCurrent = new Stroke(mPen == DoodlePen.ERASER, mColor.getColor(), mSize);
        mCurrent.path.moveTo(x, y);
        // The zero-length segment lets a tap without movement leave a round dot.
        mCurrent.path.lineTo(x, y);
        // The stroke is added before it is finished, so each redraw shows it growing.
        mStrokes.add(mCurrent);
        redrawLayer();
        invalidate();
    }

    void moveStroke(float x, float y) {
        if (mCurrent == null) return;
        // Extends the same Path held in mStrokes, then rebuilds the whole layer.
        mCurrent.path.lineTo(x, y);
        redrawLayer();
        invalidate();
    }

    void endStroke() {
        // The finished stroke stays in mStrokes; only further extension stops.
        mCurrent = null;
    }

    IDoodleSelectableItem findItemAt(float x, float y) {
        for (int i = mItems.size() - 1; i >= 0; i--) {
            if (mItems.get(i).contains(x, y)) return mItems.get(i);
        }
        return null;
    }

    /* ------------------------------------------------ public API */

    public void setPen(DoodlePen pen) {
        mPen = pen;
    }

    public DoodlePen getPen() {
        return mPen;
    }

    public void setShape(DoodleShape shape) {
        mShape = shape;
    }

    public DoodleShape getShape() {
        return mShape;
    }

    @Override
    public void setSize(float size) {
        mSize = size;
    }

    @Override
    public float getSize() {
        return mSize;
    }

    @Override
    public float getUnitSize() {
        return getResources().getDisplayMetrics().density / mScale;
    }

    @Override
    public void setIsDrawableOutside(boolean isDrawableOutside) {
        mIsDrawableOutside = isDrawableOutside;
    }

    public void setColor(DoodleColor color) {
        mColor = color;
    }

    public DoodleColor getColor() {
        return mColor;
    }

    /** In edit mode touches select and move items instead of drawing. */
    public void setEditMode(boolean editMode) {
        mEditMode = editMode;
    }

    public boolean isEditMode() {
        return mEditMode;
    }

    public void addItem(IDoodleSelectableItem item) {
        // Ignores null and an item already on the board.
        if (item != null && !mItems.contains(item)) {
            mItems.add(item);
            invalidate();
        }
    }

    public void removeItem(IDoodleSelectableItem item) {
        mItems.remove(item);
        invalidate();
    }

    /** Brings the item to the front. */
    public void topItem(IDoodleSelectableItem item) {
        // Only an item already on the board moves to the end; for any other item, remove returns
        // false and nothing changes.
        if (mItems.remove(item)) {
            mItems.add(item);
            invalidate();
        }
    }

    public void clear() {
        mStrokes.clear();
        mItems.clear();
        mCurrent = null;
        redrawLayer();
        invalidate();
    }

    public void refresh() {
        invalidate();
    }

    /** The picture drawn on. */
    public Bitmap getBitmap() {
        return mBitmap;
    }

    /** The drawing layer, the size of the picture. */
    public Bitmap getDoodleBitmap() {
        return mDoodleBitmap;
    }

    public void setDefaultTouchDetector(DoodleTouchDetector detector) {
        mTouchDetector = detector;
    }

    /** Hands the picture with strokes and items to the listener; ignored while a save is pending. */
    public void save() {
        if (mBitmap == null || mIsSaving) return;
        mIsSaving = true;
        // Items draw their own selection frames, so selected items are deselected for the capture
        // and reselected afterwards.
        List<IDoodleSelectableItem> selected = new ArrayList<>();
        for (IDoodleSelectableItem item : mItems) {
            if (item.isSelected()) selected.add(item);
            item.setSelected(false);
        }
        // The result has the picture's pixel size, and drawAll draws with no fit transform, so
        // nothing is scaled.
        Bitmap result = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        drawAll(new Canvas(result));
        for (IDoodleSelectableItem item : selected) item.setSelected(true);
        // The listener gets the bitmap and a callback that allows saving again.
        if (mListener != null) mListener.onSaved(this, result, () -> mIsSaving = false);
    }

    private static class Stroke {
        final Path path = new Path();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Stroke(boolean eraser, int color, float size) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(size);
            paint.setColor(color);
            // CLEAR mode zeroes the layer pixels the path covers.
            if (eraser) paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        void draw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }
    }
}
