/*
 * Callback that receives one supported watch face info object when reported.
 */
package app.device.callback;

import com.crrepa.ble.conn.bean.CRPSupportWatchFaceInfo;

public interface SupportWatchFaceCallback {
    void onSupportWatchFace(CRPSupportWatchFaceInfo info);
}
