// Stand-in for MPAndroidChart (com.github.PhilJay), which no registry here serves: the chart's legend.
package com.github.mikephil.charting.components;

public class Legend {
    private boolean enabled = true;

    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
}
