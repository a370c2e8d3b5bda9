// Stand-in for the TG watch SDK (com.talbeto.sdk, not served by any registry): a bean of the
// virtual watch, with only the members the project calls.
package com.talbeto.sdk.bean;

/** event 1 ready, 2 start, 3 pause, 4 stop, 5 resume. */
public class TGSportStatusEvent {
    public int event;
    public boolean isNeedAppGpsData;
}
