/*
 * Callback that receives one watch face layout info object when reported.
 */
package app.device.callback;

import com.crrepa.ble.conn.bean.CRPWatchFaceLayoutInfo;

public interface WatchFaceLayoutCallback {
    void onWatchFaceLayout(CRPWatchFaceLayoutInfo info);
}
