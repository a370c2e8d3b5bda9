/*
 * Callback that receives one physiological period info object when reported.
 */
package app.device.callback;

import com.crrepa.ble.conn.bean.CRPPhysiologcalPeriodInfo;

public interface PhysiologicalPeriodCallback {
    void onPhysiologicalPeriod(CRPPhysiologcalPeriodInfo info);
}
