// Stand-in for the CRP watch SDK (com.crrepa.ble), which no registry serves: the layout of a watch face.
package com.crrepa.ble.conn.bean;

public class CRPWatchFaceLayoutInfo {
    public final int timePosition;
    public final int timeTopContent;
    public final int timeBottomContent;
    /** RGB, 8 bits a channel. */
    public final int textColor;

    public CRPWatchFaceLayoutInfo(int timePosition, int timeTopContent, int timeBottomContent, int textColor) {
        this.timePosition = timePosition;
        this.timeTopContent = timeTopContent;
        this.timeBottomContent = timeBottomContent;
        this.textColor = textColor;
    }
}
