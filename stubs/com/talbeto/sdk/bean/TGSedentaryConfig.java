// Stand-in for the TG watch SDK (com.talbeto.sdk, not served by any registry): a bean of the
// virtual watch, with only the members the project calls.
package com.talbeto.sdk.bean;

/** repeat: bit 0 on/off, bits 1-7 the week days. */
public class TGSedentaryConfig {
    public int startHour, startMinute, stopHour, stopMinute, interval, repeat;
    public boolean isNoontimeOnOff;
    public int noontimeStartHour, noontimeStartMinute, noontimeStopHour, noontimeStopMinute;
}
