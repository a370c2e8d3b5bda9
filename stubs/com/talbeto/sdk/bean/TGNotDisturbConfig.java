// Stand-in for the TG watch SDK (com.talbeto.sdk, not served by any registry): a bean of the
// virtual watch, with only the members the project calls.
package com.talbeto.sdk.bean;

public class TGNotDisturbConfig {
    public boolean on;
    public int startHour, startMinute, stopHour, stopMinute;

    public void setOn(boolean on) { this.on = on; }
}
