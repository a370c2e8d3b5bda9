// Stand-in for the CRP watch SDK (com.crrepa.ble), which no registry serves: the menstrual cycle settings.
package com.crrepa.ble.conn.bean;

import java.util.Date;

public class CRPPhysiologcalPeriodInfo {
    /** Cycle and period lengths in days. */
    public final int physiologcalPeriod;
    public final int menstrualPeriod;
    public final Date startDate;
    public final int reminderHour;
    public final int reminderMinute;

    public CRPPhysiologcalPeriodInfo(int physiologcalPeriod, int menstrualPeriod, Date startDate,
                                     int reminderHour, int reminderMinute) {
        this.physiologcalPeriod = physiologcalPeriod;
        this.menstrualPeriod = menstrualPeriod;
        this.startDate = startDate;
        this.reminderHour = reminderHour;
        this.reminderMinute = reminderMinute;
    }
}
