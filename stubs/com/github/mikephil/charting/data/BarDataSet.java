// Stand-in for MPAndroidChart (com.github.PhilJay), which no registry here serves: the bars of a bar chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private int barShadowColor;

    public BarDataSet(List<BarEntry> values, String label) { super(values, label); }

    public int getBarShadowColor() { return barShadowColor; }
    public void setBarShadowColor(int color) { barShadowColor = color; }
}
