// Stand-in for the CRP watch SDK (com.crrepa.ble), which no registry serves: one alarm clock of the watch.
package com.crrepa.ble.conn.bean;

public class CRPAlarmClockInfo {
    public final int id;
    public final boolean enable;
    public final int hour;
    public final int minute;
    /** Weekdays as bits, Sunday first; 0 rings once. */
    public final int repeatMode;

    public CRPAlarmClockInfo(int id, boolean enable, int hour, int minute, int repeatMode) {
        this.id = id;
        this.enable = enable;
        this.hour = hour;
        this.minute = minute;
        this.repeatMode = repeatMode;
    }
}
