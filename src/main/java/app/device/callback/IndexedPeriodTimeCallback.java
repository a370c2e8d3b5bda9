/*
 * Callback that delivers a period time info object paired with an index.
 */
package app.device.callback;

import com.crrepa.ble.conn.bean.CRPPeriodTimeInfo;

public interface IndexedPeriodTimeCallback {
    void onPeriodTime(int index, CRPPeriodTimeInfo info);
}
