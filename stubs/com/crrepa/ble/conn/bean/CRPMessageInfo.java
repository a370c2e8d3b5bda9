// Stand-in for the CRP watch SDK (com.crrepa.ble), which no registry serves: a phone notification pushed to the watch.
package com.crrepa.ble.conn.bean;

public class CRPMessageInfo {
    /** The app the message comes from (the SDK's message type). */
    public final int type;
    public final String message;

    public CRPMessageInfo(int type, String message) {
        this.type = type;
        this.message = message;
    }
}
