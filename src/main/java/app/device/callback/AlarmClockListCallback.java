/*
 * Callback interface that receives a list of alarm clock info objects.
 */
package app.device.callback;

import com.crrepa.ble.conn.bean.CRPAlarmClockInfo;

import java.util.List;

public interface AlarmClockListCallback {
    void onAlarmClockList(List<CRPAlarmClockInfo> alarmClockInfos);
}
