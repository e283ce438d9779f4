/*
 * Draws a radar chart from the list given to setDataList, which copies the entries and asks for a
 * redraw. onDraw first strokes four concentric web polygons. It then makes one pass per axis that
 * draws the spoke, adds the clamped value point to the path and writes the title beyond the
 * spoke's end. Last it fills and outlines the value polygon. The single Path object is reused for
 * every shape, so each shape resets it first.
 */
package com.melveren.pianoclass_tearcher.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Radar chart: one axis per RadarData, first axis straight up, values out of 100 joined into a
 * filled polygon over a web of concentric polygons, titles outside the ends of the axes.
 */
public class RadarView extends View {
    private static final int LEVELS = 4;
    private static final float MAX_VALUE = 100f;
    /**
     * Holds its own copy of the entries, so later changes to the caller's list are not seen until
     * setDataList is called again.
     */
    private final List<RadarData> dataList = new ArrayList<>();
    private final Paint webPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        webPaint.setStyle(Paint.Style.STROKE);
        webPaint.setColor(Color.parseColor("#DDDDDD"));
        webPaint.setStrokeWidth(density);
        valuePaint.setColor(Color.parseColor("#FFB400"));
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setDataList(List<RadarData> list) {
        dataList.clear();
        if (list != null) dataList.addAll(list);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = dataList.size();
        // Fewer than three axes can't form a polygon, so nothing is drawn.
        if (count < 3) return;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Leaves two and a half text sizes of margin for the titles, which sit 1.2 text sizes
        // outside the radius; e.g. a 300×200 px view with 24 px text gets radius 100 − 60 = 40,
        // and a view too small for the margin draws nothing.
        float radius = Math.min(getWidth(), getHeight()) / 2f - textPaint.getTextSize() * 2.5f;
        if (radius <= 0) return;
        // Axis i lies at angle i·step clockwise from straight up: x adds sin and y subtracts cos
        // because screen y grows downward. With 4 axes step is π/2, so axis 1 points right and
        // axis 2 down.
        double step = 2 * Math.PI / count;

        for (int level = 1; level <= LEVELS; level++) {
            // The rings sit at 25, 50, 75 and 100 percent of the radius.
            float r = radius * level / LEVELS;
            path.reset();
            for (int i = 0; i < count; i++) {
                float x = cx + (float) (r * Math.sin(i * step));
                float y = cy - (float) (r * Math.cos(i * step));
                if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
            }
            path.close();
            canvas.drawPath(path, webPaint);
        }

        path.reset();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < count; i++) {
            double angle = i * step;
            float sin = (float) Math.sin(angle);
            float cos = (float) Math.cos(angle);
            canvas.drawLine(cx, cy, cx + radius * sin, cy - radius * cos, webPaint);
            RadarData data = dataList.get(i);
            // Values are clamped to 0..100 before scaling, so 150 draws at the rim and −5 at the
            // centre; 50 with radius 40 lands 20 px out.
            float r = radius * Math.max(0, Math.min(MAX_VALUE, data.getValue())) / MAX_VALUE;
            float x = cx + r * sin;
            float y = cy - r * cos;
            if (i == 0) path.moveTo(x, y); else path.lineTo(x, y);
            float tr = radius + textPaint.getTextSize() * 1.2f;
            // Shifting the baseline by −(ascent+descent)/2 centres the title vertically on its
            // anchor point; a null title draws as nothing.
            canvas.drawText(data.getTitle() == null ? "" : data.getTitle(), cx + tr * sin,
                    cy - tr * cos - (fm.ascent + fm.descent) / 2, textPaint);
        }
        path.close();
        // Style and alpha stay set on the paint, so both are set again every frame: a translucent
        // fill goes first, then an opaque outline twice the web's stroke width is drawn over it.
        valuePaint.setStyle(Paint.Style.FILL);
        valuePaint.setAlpha(110);
        canvas.drawPath(path, valuePaint);
        valuePaint.setStyle(Paint.Style.STROKE);
        valuePaint.setAlpha(255);
        valuePaint.setStrokeWidth(webPaint.getStrokeWidth() * 2);
        canvas.drawPath(path, valuePaint);
    }
}
