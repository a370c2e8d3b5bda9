// Stand-in for the TG watch SDK (com.talbeto.sdk, not served by any registry): a bean of the
// virtual watch, with only the members the project calls.
package com.talbeto.sdk.bean;

import java.util.List;

/** One day of activity: distance in metres, calorie in kcal, duration in minutes. */
public class TGStepData {
    public int year, month, day, step, distance, calorie, duration, standNum;
    public List<Hour> items;

    public static class Hour {
        public int hour, step, calorie;
    }
}
