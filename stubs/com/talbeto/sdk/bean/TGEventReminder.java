// Stand-in for the TG watch SDK (com.talbeto.sdk, not served by any registry): a bean of the
// virtual watch, with only the members the project calls.
package com.talbeto.sdk.bean;

/** month is 0-based; weekRepeat holds Monday..Sunday, empty when the reminder does not repeat weekly. */
public class TGEventReminder {
    public int id, year, month, day, hour, minute;
    public boolean[] weekRepeat = new boolean[0];
    public boolean isMonthRepeat, isYearRepeat, isEnable;
    public String content;
}
