// Stand-in for the TG watch SDK (com.talbeto.sdk, not served by any registry): a bean of the
// virtual watch, with only the members the project calls.
package com.talbeto.sdk.bean;

import java.util.List;

/** One night, ending on the given day at endHour:endMinute; status 2 awake, 3 light, 4 deep, 5 REM. */
public class TGSleepData {
    public int year, month, day, endHour, endMinute;
    public List<Item> items;

    public static class Item {
        public int status, minutes;
    }
}
