/*
 * Callback that receives one drink water period info object when reported.
 */
package app.device.callback;

import com.crrepa.ble.conn.bean.CRPDrinkWaterPeriodInfo;

public interface DrinkWaterPeriodCallback {
    void onDrinkWaterPeriod(CRPDrinkWaterPeriodInfo info);
}
