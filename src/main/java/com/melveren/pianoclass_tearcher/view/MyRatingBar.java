/*
 * Draws five star images in a horizontal row and keeps the selected count in one field. refresh
 * repaints every star from that count and the current drawables, and each setter calls it. Tapping
 * star i sets the count to i + 1 and then tells the listener.
 */
package com.melveren.pianoclass_tearcher.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melveren.pianoclass_tearcher.R;

/**
 * A row of five stars; tapping a star selects it and every star before it. Starts with all five
 * selected.
 */
public class MyRatingBar extends LinearLayout {
    public interface OnStarChangeListener {
        /**
         * @param mSelectedNumber number of selected stars, 1 to 5
         * @param position        index of the tapped star, 0 to 4
         */
        void OnStarChanged(float mSelectedNumber, int position);
    }

    private static final int STAR_COUNT = 5;
    /**
     * Kept as a float although only whole numbers are stored; refresh compares star indexes
     * against it.
     */
    private float mSelectedNumber = STAR_COUNT;
    private OnStarChangeListener mOnStarChangeListener;
    private Drawable mStarNormal;
    private Drawable mStarSelected;

    public MyRatingBar(Context context) {
        this(context, null);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Four density-independent pixels on each side of every star, which is 8 pixels at density
        // 2.
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < STAR_COUNT; i++) {
            final int position = i;
            ImageView star = new ImageView(context);
            star.setPadding(gap, 0, gap, 0);
            star.setOnClickListener(v -> {
                // A disabled bar ignores taps and leaves both the count and the listener alone.
                if (!isEnabled()) return;
                setSelectedNumber(position + 1);
                if (mOnStarChangeListener != null) {
                    mOnStarChangeListener.OnStarChanged(mSelectedNumber, position);
                }
            });
            addView(star, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        refresh();
    }

    public void setmOnStarChangeListener(OnStarChangeListener listener) {
        this.mOnStarChangeListener = listener;
    }

    public float getmSelectedNumber() {
        return mSelectedNumber;
    }

    public void setSelectedNumber(int selectedNumber) {
        // Clamped to 0..5; 0 clears all stars, although a tap never gives less than 1.
        mSelectedNumber = Math.max(0, Math.min(STAR_COUNT, selectedNumber));
        refresh();
    }

    public void setStarNormal(Drawable drawable) {
        mStarNormal = drawable;
        refresh();
    }

    public void setStarSelected(Drawable drawable) {
        mStarSelected = drawable;
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            ImageView star = (ImageView) getChildAt(i);
            // Star i is lit while i is below the count, so a count of 3 lights stars 0, 1 and 2.
            boolean selected = i < mSelectedNumber;
            Drawable d = selected ? mStarSelected : mStarNormal;
            if (d != null) {
                // A new drawable from the constant state gives each star its own instance, so one
                // star's bounds and state do not move the others.
                star.setImageDrawable(d.getConstantState() != null ? d.getConstantState().newDrawable() : d);
            } else {
                // With no drawable set, the app's own star resources are used.
                star.setImageResource(selected ? R.drawable.star_selected : R.drawable.star_default);
            }
        }
    }
}
