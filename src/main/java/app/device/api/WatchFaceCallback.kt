/*
 * Watch-face hooks with empty default bodies, so implementers override only the query, layout or
 * background callbacks they need.
 */
package app.device.api

import app.device.callback.WatchFaceLayoutCallback
import com.crrepa.ble.conn.bean.CRPWatchFaceBackgroundInfo
import com.crrepa.ble.conn.bean.CRPWatchFaceLayoutInfo

interface WatchFaceCallback {
    fun queryWatchFace(callback: WatchFaceLayoutCallback) {
    }

    fun onWatchFaceLayout(info: CRPWatchFaceLayoutInfo) {
    }

    fun onWatchFaceBackground(watchFaceInfo: CRPWatchFaceBackgroundInfo) {
    }
}
