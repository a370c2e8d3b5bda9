// Stand-in for the TG watch SDK (com.talbeto.sdk, not served by any registry): a bean of the
// virtual watch, with only the members the project calls.
package com.talbeto.sdk.bean;

import java.util.List;

/** One workout as the watch hands it over. */
public class TGWorkoutRecord {
    public Summary summary = new Summary();
    public List<Integer> hearts;
    public List<Gps> gpsData;
    public TGSyncSwim swimData;
    public List<Pace> paceData;

    /** startTime in UTC seconds, duration in seconds, distance in metres, calories in kcal. */
    public static class Summary {
        public int type, duration, distance, steps, avgHeartRate;
        public long startTime;
        public float calories;
        public List<Integer> hearts;
    }

    public static class Gps {
        public double latitude, longitude;
        public int offset;
    }

    /** type 5: seconds per km, 6: seconds per mile. */
    public static class Pace {
        public int type, value;
    }
}
