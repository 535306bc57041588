// A stand-in for MPAndroidChart's limit line (not the real library): it holds its value, label, the
// label options set through properties, its line width and its dash pattern, if any.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

public class LimitLine {

    /**
     * Only two of the library's positions are here; the library also has LEFT_TOP and LEFT_BOTTOM.
     */
    public enum LimitLabelPosition {
        RIGHT_TOP,
        RIGHT_BOTTOM
    }

    private final float limit;
    private final String label;
    private LimitLabelPosition labelPosition = LimitLabelPosition.RIGHT_TOP;
    private float textSize;
    private int textColor;
    private float lineWidth = 1f;
    private DashPathEffect dashPathEffect;

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    public float getLimit() {
        return limit;
    }

    public String getLabel() {
        return label;
    }

    public LimitLabelPosition getLabelPosition() {
        return labelPosition;
    }

    public void setLabelPosition(LimitLabelPosition position) {
        labelPosition = position;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    /** In dp. */
    public void setLineWidth(float width) {
        // Kept as given, unlike the library, which clamps the width to between 0.2 and 12 dp and
        // stores it in pixels.
        lineWidth = width;
    }

    /** The dash pattern, or null for a solid line. */
    public DashPathEffect getDashPathEffect() {
        return dashPathEffect;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        dashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }
}
