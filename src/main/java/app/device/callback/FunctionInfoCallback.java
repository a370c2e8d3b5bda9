/*
 * Callback that receives one function info object through onFunctionInfo.
 */
package app.device.callback;

import com.crrepa.ble.conn.bean.CRPFunctionInfo;

public interface FunctionInfoCallback {
    void onFunctionInfo(CRPFunctionInfo info);
}
