// Stand-in for the TG watch SDK (com.talbeto.sdk, not served by any registry): a bean of the
// virtual watch, with only the members the project calls.
package com.talbeto.sdk.bean;

import java.util.List;

/** One day of stress readings, each at time (UTC seconds). */
public class TGStressData {
    public int year, month, day;
    public List<Item> items;

    public static class Item {
        public long time;
        public int value;
    }
}
