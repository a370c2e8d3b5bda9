// Stand-in for the CRP watch SDK (com.crrepa.ble, not served by any registry): the bean that
// app.device.api.WatchFaceCallback names; the watch issue needs only the type.
package com.crrepa.ble.conn.bean;

public class CRPWatchFaceBackgroundInfo {
}
