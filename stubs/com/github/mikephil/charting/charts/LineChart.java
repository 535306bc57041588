// A stand-in for MPAndroidChart's LineChart (not the real library, which no registry here serves): a
// plain view that holds the data, axes, legend and description it is given, and draws each data set
// as a straight-segment line and the left axis' limit lines with their labels; nothing else.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * A plain `View` here, whereas MPAndroidChart's charts extend `ViewGroup` through `Chart`, and it
 * draws no axes, grid, legend or description.
 */
public class LineChart extends View {

    private LineData data;
    private Description description = new Description();
    private final Legend legend = new Legend();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextAlign(Paint.Align.RIGHT);
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public boolean isScaleEnabled() {
        return scaleEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    /** There is no zoom, so the option is not kept. */
    public void setPinchZoom(boolean enabled) {
    }

    /** No grid background is drawn, so the option is not kept. */
    public void setDrawGridBackground(boolean enabled) {
    }

    /** The chart is drawn whole at once, with no animation. */
    public void animateXY(int durationMillisX, int durationMillisY) {
    }

    /**
     * x runs from the smallest to the largest entry x across the width inside the padding, y from 0
     * at the bottom to the largest entry y or left limit line at the top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            return;
        }
        float minX = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float maxY = 0f;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry entry : set.getValues()) {
                minX = Math.min(minX, entry.getX());
                maxX = Math.max(maxX, entry.getX());
                maxY = Math.max(maxY, entry.getY());
            }
        }
        if (minX > maxX) {
            return;
        }
        for (LimitLine line : axisLeft.getLimitLines()) {
            maxY = Math.max(maxY, line.getLimit());
        }
        float left = getPaddingLeft();
        float bottom = getHeight() - getPaddingBottom();
        float width = getWidth() - getPaddingRight() - left;
        float height = bottom - getPaddingTop();
        float spanX = maxX > minX ? maxX - minX : 1f;
        // The y range always starts at 0, whereas MPAndroidChart's axis fits its minimum to the
        // data unless one is set.
        float spanY = maxY > 0f ? maxY : 1f;
        float density = getResources().getDisplayMetrics().density;

        linePaint.setPathEffect(null);
        for (LineDataSet set : data.getDataSets()) {
            path.reset();
            for (Entry entry : set.getValues()) {
                float x = left + (entry.getX() - minX) / spanX * width;
                float y = bottom - entry.getY() / spanY * height;
                if (path.isEmpty()) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(set.getLineWidth() * density);
            canvas.drawPath(path, linePaint);
        }

        for (LimitLine line : axisLeft.getLimitLines()) {
            float y = bottom - line.getLimit() / spanY * height;
            path.reset();
            path.moveTo(left, y);
            path.lineTo(left + width, y);
            // Each limit line is stroked in its label's text colour, whereas MPAndroidChart draws
            // it in the limit line's own line colour.
            linePaint.setColor(line.getTextColor());
            linePaint.setStrokeWidth(line.getLineWidth() * density);
            linePaint.setPathEffect(line.getDashPathEffect());
            canvas.drawPath(path, linePaint);

            textPaint.setColor(line.getTextColor());
            textPaint.setTextSize(line.getTextSize() * density);
            float gap = line.getLineWidth() * density + 2f * density;
            float textY = line.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_BOTTOM
                    ? y + gap + textPaint.getTextSize() : y - gap;
            canvas.drawText(line.getLabel(), left + width, textY, textPaint);
        }
    }
}
