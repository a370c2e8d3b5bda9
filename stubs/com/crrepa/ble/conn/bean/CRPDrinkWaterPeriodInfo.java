// Stand-in for the CRP watch SDK (com.crrepa.ble), which no registry serves: the drink-water reminder.
package com.crrepa.ble.conn.bean;

public class CRPDrinkWaterPeriodInfo {
    public final boolean enable;
    public final int startHour;
    public final int startMinute;
    /** Reminders a day, and minutes between them. */
    public final int count;
    public final int period;

    public CRPDrinkWaterPeriodInfo(boolean enable, int startHour, int startMinute, int count, int period) {
        this.enable = enable;
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.count = count;
        this.period = period;
    }
}
