// Stand-in for the CRP watch SDK (com.crrepa.ble), which no registry serves: the sedentary reminder.
package com.crrepa.ble.conn.bean;

public class CRPSedentaryReminderPeriodInfo {
    /** Minutes of sitting before a reminder, and the steps that count as moving. */
    public final int period;
    public final int steps;
    public final int startHour;
    public final int endHour;

    public CRPSedentaryReminderPeriodInfo(int period, int steps, int startHour, int endHour) {
        this.period = period;
        this.steps = steps;
        this.startHour = startHour;
        this.endHour = endHour;
    }
}
