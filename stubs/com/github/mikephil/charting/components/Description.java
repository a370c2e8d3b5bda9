// Stand-in for MPAndroidChart (com.github.PhilJay), which no registry here serves: the chart's description label.
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;

    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
}
