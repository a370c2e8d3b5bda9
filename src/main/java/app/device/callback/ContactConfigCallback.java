/*
 * Callback that receives one contact configuration info object through onContactConfig.
 */
package app.device.callback;

import com.crrepa.ble.conn.bean.CRPContactConfigInfo;

public interface ContactConfigCallback {
    void onContactConfig(CRPContactConfigInfo info);
}
