/*
 * Callback that receives one sedentary reminder period info object when reported.
 */
package app.device.callback;

import com.crrepa.ble.conn.bean.CRPSedentaryReminderPeriodInfo;

public interface SedentaryReminderPeriodCallback {
    void onSedentaryReminderPeriod(CRPSedentaryReminderPeriodInfo info);
}
