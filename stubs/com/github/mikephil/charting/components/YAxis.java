// Stand-in for MPAndroidChart (com.github.PhilJay), which no registry here serves: a y axis, left or right.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency axisDependency;

    public YAxis(AxisDependency axisDependency) { this.axisDependency = axisDependency; }

    public AxisDependency getAxisDependency() { return axisDependency; }
}
