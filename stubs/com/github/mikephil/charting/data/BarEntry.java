// Stand-in for MPAndroidChart (com.github.PhilJay), which no registry here serves: one bar; a stacked one is the sum of its values.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    private float[] yVals;

    public BarEntry(float x, float y) { super(x, y); }

    public BarEntry(float x, float y, Object data) { super(x, y, data); }

    public float[] getYVals() { return yVals; }

    public void setVals(float[] vals) {
        yVals = vals;
        float sum = 0f;
        if (vals != null) for (float v : vals) sum += v;
        setY(sum);
    }
}
