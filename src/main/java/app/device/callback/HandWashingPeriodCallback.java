/*
 * Callback that receives one hand washing period info object when reported.
 */
package app.device.callback;

import com.crrepa.ble.conn.bean.CRPHandWashingPeriodInfo;

public interface HandWashingPeriodCallback {
    void onHandWashingPeriod(CRPHandWashingPeriodInfo info);
}
