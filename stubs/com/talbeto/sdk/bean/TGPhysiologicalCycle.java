// Stand-in for the TG watch SDK (com.talbeto.sdk, not served by any registry): a bean of the
// virtual watch, with only the members the project calls.
package com.talbeto.sdk.bean;

import java.util.Date;

public class TGPhysiologicalCycle {
    public boolean enable;
    public Date lastDate;
    public int menstrualDuration, menstrualCycleDays, remindOvulation, remindMenstrual, remindHour, remindMinute;

    public void setLastDate(Date lastDate) { this.lastDate = lastDate; }
}
