/*
 * Callback that receives one watch face list info object when reported.
 */
package app.device.callback;

import com.crrepa.ble.conn.bean.CRPWatchFaceListInfo;

public interface WatchFaceListCallback {
    void onWatchFaceList(CRPWatchFaceListInfo info);
}
