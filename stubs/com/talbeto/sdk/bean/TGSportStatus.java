// Stand-in for the TG watch SDK (com.talbeto.sdk, not served by any registry): a bean of the
// virtual watch, with only the members the project calls.
package com.talbeto.sdk.bean;

/** sportType 0: no workout running. */
public class TGSportStatus {
    public int sportType;
    public boolean isNeedAppGpsData;
}
