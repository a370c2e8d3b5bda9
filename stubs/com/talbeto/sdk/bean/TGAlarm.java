// Stand-in for the TG watch SDK (com.talbeto.sdk, not served by any registry): a bean of the
// virtual watch, with only the members the project calls.
package com.talbeto.sdk.bean;

public class TGAlarm {
    public int id, type, hour, minute, repeat, snooze;
    public boolean show;

    public void setId(int id) { this.id = id; }
    public void setShow(boolean show) { this.show = show; }
    public void setType(int type) { this.type = type; }
    public void setHour(int hour) { this.hour = hour; }
    public void setMinute(int minute) { this.minute = minute; }
    public void setRepeat(int repeat) { this.repeat = repeat; }
    public void setSnooze(int snooze) { this.snooze = snooze; }
}
