// Stand-in for the TG watch SDK (com.talbeto.sdk, not served by any registry): a bean of the
// virtual watch, with only the members the project calls.
package com.talbeto.sdk.bean;

/** mode 136: monitoring on, 85: off. */
public class TGHeartRateMonitoringModeConfig {
    public int interval, mode;
    public boolean hasRange;

    public void setInterval(int interval) { this.interval = interval; }
    public void setMode(int mode) { this.mode = mode; }
    public void setHasRange(boolean hasRange) { this.hasRange = hasRange; }
}
