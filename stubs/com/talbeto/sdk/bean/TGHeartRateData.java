// Stand-in for the TG watch SDK (com.talbeto.sdk, not served by any registry): a bean of the
// virtual watch, with only the members the project calls.
package com.talbeto.sdk.bean;

import java.util.List;

/** One day of heart rate: the first item at startMinute (from midnight), each next offset minutes later. */
public class TGHeartRateData {
    public int year, month, day, startMinute;
    public List<Item> items;

    public static class Item {
        public int value, offset;
    }
}
