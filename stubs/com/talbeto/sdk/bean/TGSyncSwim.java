// Stand-in for the TG watch SDK (com.talbeto.sdk, not served by any registry): a bean of the
// virtual watch, with only the members the project calls.
package com.talbeto.sdk.bean;

import java.util.Date;
import java.util.List;

public class TGSyncSwim {
    public Date date;
    public int type, calories, distance, confirmDistance, trips, duration, avgSwolf, totalStrokes, posture, poolDistance;
    public List<ItemBean> items;

    public static class ItemBean {
        public int swolf, strokesNum, posture, duration, distance;
    }
}
