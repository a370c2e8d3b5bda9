// Stand-in for the CRP watch SDK (com.crrepa.ble), which no registry serves: a time span of a day (do-not-disturb, reminders).
package com.crrepa.ble.conn.bean;

public class CRPPeriodTimeInfo {
    public final int startHour;
    public final int startMinute;
    public final int endHour;
    public final int endMinute;

    public CRPPeriodTimeInfo(int startHour, int startMinute, int endHour, int endMinute) {
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
    }
}
