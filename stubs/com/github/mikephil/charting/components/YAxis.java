// A stand-in for MPAndroidChart's y axis (not the real library): it keeps whether it is enabled and
// the limit lines it is given, which the chart draws; the axis itself is not drawn.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

public class YAxis {

    private boolean enabled = true;
    private final List<LimitLine> limitLines = new ArrayList<>();

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Labels are not drawn, so the count is not kept. */
    public void setLabelCount(int count, boolean force) {
    }

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public void removeAllLimitLines() {
        limitLines.clear();
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }
}
