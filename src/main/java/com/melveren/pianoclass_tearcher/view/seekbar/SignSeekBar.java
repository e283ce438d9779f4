/*
 * Draws a rounded bubble with the current value above a seek bar's thumb and passes the bar's
 * events to a three-method listener. ConfigBuilder holds the sign settings. Its build() applies
 * the maximum, widens the top padding by the sign height so the bubble has room, and redraws.
 * onDraw draws the bar as usual and, when the sign is on, places the bubble in that padding band
 * over the thumb.
 */
package com.melveren.pianoclass_tearcher.view.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * SeekBar that can show a sign (a bubble with text) above the thumb. The sign's height, its
 * visibility and the maximum are set through getConfigBuilder()...build(); the text comes from
 * the value format listener, or is the progress itself.
 */
public class SignSeekBar extends AppCompatSeekBar {

    public interface OnProgressChangedListener {
        void onProgressChanged(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser);

        /**
         * Called from onStopTrackingTouch with the progress when the finger lifts; both progress
         * arguments carry the same integer.
         */
        void getProgressOnActionUp(SignSeekBar signSeekBar, int progress, float progressFloat);

        /**
         * Called right after onProgressChanged for every change, with the same arguments.
         */
        void getProgressOnFinally(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    public interface OnValueFormatListener {
        String format(float progress);
    }

    public class ConfigBuilder {
        private int signHeight;
        private boolean showSign;
        /**
         * Starts from the bar's maximum at construction; signHeight starts at 0 and showSign at
         * false, so no sign is drawn until both are set and build() runs.
         */
        private float max = getMax();

        public ConfigBuilder signHeight(int signHeight) {
            this.signHeight = signHeight;
            return this;
        }

        public int getSignHeight() {
            return signHeight;
        }

        public ConfigBuilder showSign(boolean showSign) {
            this.showSign = showSign;
            return this;
        }

        public ConfigBuilder max(float max) {
            this.max = max;
            return this;
        }

        public void build() {
            // The float maximum is truncated, so max(99.9f) gives 99.
            setMax((int) max);
            // Adds to the top padding captured in the constructor, so a second build() replaces
            // the added height instead of stacking it.
            setPadding(getPaddingLeft(), basePaddingTop + signHeight, getPaddingRight(), getPaddingBottom());
            invalidate();
        }
    }

    private final ConfigBuilder configBuilder;
    private final int basePaddingTop;
    private final Paint signPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF signRect = new RectF();
    private OnProgressChangedListener progressListener;
    private OnValueFormatListener valueFormatListener;

    public SignSeekBar(Context context) {
        this(context, null);
    }

    public SignSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.seekBarStyle);
    }

    public SignSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Read before any build() call; the bubble's top edge is drawn at this offset.
        basePaddingTop = getPaddingTop();
        configBuilder = new ConfigBuilder();
        signPaint.setColor(Color.parseColor("#CC333333"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(SignUtils.sp2px(12));
        // This internal listener is what feeds progressListener; it forwards nothing while no
        // listener is set.
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progressListener != null) {
                    progressListener.onProgressChanged(SignSeekBar.this, progress, progress, fromUser);
                    progressListener.getProgressOnFinally(SignSeekBar.this, progress, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (progressListener != null) {
                    progressListener.getProgressOnActionUp(SignSeekBar.this, getProgress(), getProgress());
                }
            }
        });
    }

    public ConfigBuilder getConfigBuilder() {
        return configBuilder;
    }

    public void setProgress(float progress) {
        // Math.round rounds halves up: 2.5 sets 3 and 2.4 sets 2.
        setProgress(Math.round(progress));
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.progressListener = listener;
    }

    public void setValueFormatListener(OnValueFormatListener listener) {
        this.valueFormatListener = listener;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int signHeight = configBuilder.signHeight;
        // The max check also keeps the thumb position below from dividing by zero.
        if (!configBuilder.showSign || signHeight <= 0 || getMax() <= 0) {
            return;
        }
        String text = valueFormatListener != null ? valueFormatListener.format(getProgress()) : String.valueOf(getProgress());
        float trackWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // E.g. width 300 with 20 px side padding gives a 260 px track; progress 50 of 100 puts the
        // thumb at 20 + 130 = 150.
        float thumbX = getPaddingLeft() + trackWidth * getProgress() / getMax();
        // Half the bubble width is half the text width plus a third of the sign height as side
        // margin.
        float halfWidth = textPaint.measureText(text) / 2 + signHeight / 3f;
        // Keeps the bubble inside the view: thumb 10 with half width 30 gives left 0 instead of
        // −20, and near the right edge it stops at width minus bubble width; a bubble wider than
        // the view starts at 0.
        float left = Math.max(0, Math.min(thumbX - halfWidth, getWidth() - 2 * halfWidth));
        // The bubble takes the top 80 percent of the sign height, with corner radii of a quarter
        // of it.
        signRect.set(left, basePaddingTop, left + 2 * halfWidth, basePaddingTop + signHeight * 0.8f);
        canvas.drawRoundRect(signRect, signHeight / 4f, signHeight / 4f, signPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Subtracting (top+bottom)/2 from the bubble's centre puts the text's vertical middle on
        // that centre.
        canvas.drawText(text, signRect.centerX(), signRect.centerY() - (fm.top + fm.bottom) / 2, textPaint);
    }
}
