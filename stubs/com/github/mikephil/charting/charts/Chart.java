// Stand-in for MPAndroidChart (com.github.PhilJay), which no registry here serves: a chart as a plain view that holds its axes and data (nothing is drawn).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;

public class Chart<T extends ChartData<?>> extends View {
    private T data;
    private final XAxis xAxis = new XAxis();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private String noDataText = "No chart data available.";

    public Chart(Context context) { super(context); }

    public Chart(Context context, AttributeSet attrs) { super(context, attrs); }

    public T getData() { return data; }

    public void setData(T data) { this.data = data; }

    public XAxis getXAxis() { return xAxis; }
    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public String getNoDataText() { return noDataText; }
    public void setNoDataText(String text) { noDataText = text; }
    public void setNoDataTextColor(int color) {}
    public void setTouchEnabled(boolean enabled) {}
    public void setDrawGridBackground(boolean enabled) {}
    /**
     * animateY and notifyDataSetChanged do nothing here, whereas MPAndroidChart animates the
     * drawing and recalculates the axis ranges from the data.
     */
    public void animateY(int durationMillis) {}
    public void notifyDataSetChanged() {}

    /** Drops the data. */
    public void clear() {
        data = null;
        invalidate();
    }
}
