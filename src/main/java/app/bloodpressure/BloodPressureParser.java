/*
 * Collects blood pressure readings that a BLE device sends in numbered packets, and shapes them
 * into per-day records. handleResponse drives a transfer: parseBpBeans decodes each packet's byte
 * pairs into the shared bpBeans list, and every packet before the last one makes it write a
 * request for the next packet. buildTodayInfo and buildYesterdayInfo split one such list at the
 * index from TimeUtil.getRecordLimit, blanking the other day's slots with null. dispatchBpPair
 * hands a single finished measurement to a callback.
 */
package app.bloodpressure;

import com.crrepa.ble.conn.bean.CRPBloodPressureInfo;

import java.util.ArrayList;
import java.util.List;

import util.ByteUtil;
import util.TimeUtil;
import callback.BpMeasurementCallback;
import ble.core.BleManager;
import command.BpCommandFactory;

/**
 * 血压数据解析工具
 */
public class BloodPressureParser {

    /**
     * Accumulates beans across the packets of one transfer. handleResponse returns this same list,
     * not a copy, so a caller that keeps it will see it cleared when the next packet 0 arrives.
     */
    public List<CRPBloodPressureInfo.BpBean> bpBeans;

    public BloodPressureParser() {
        bpBeans = new ArrayList<>();
    }

    /**
     * 今天
     *
     * @param bpBeans 血压
     * @return 血压
     */
    public CRPBloodPressureInfo buildTodayInfo(List<CRPBloodPressureInfo.BpBean> bpBeans) {
        long timestamp = TimeUtil.getTimestampOfDay(0);
        int recordLimit = TimeUtil.getRecordLimit();

        int needUpdateIndex = recordLimit;
        // The list must hold more entries than the limit, or no record is built. For example, with
        // a limit of 20 and 48 entries, slots 0–19 are kept and slots 20–47 become null.
        if (bpBeans.size() <= needUpdateIndex) {
            return null;
        }

        // Works on a copy so the caller's list is untouched. Setting slots to null instead of
        // removing them keeps every reading at its original position.
        List<CRPBloodPressureInfo.BpBean> result = new ArrayList<>(bpBeans);
        for (int index = needUpdateIndex; index < result.size(); index++) {
            // 将今天需要更新之后的数据，置为空
            result.set(index, null);
        }

        return new CRPBloodPressureInfo(timestamp,
                CRPBloodPressureInfo.TimeType.TODAY, result,
                1);
    }

    /**
     * 昨天
     *
     * @param bpBeans 血压
     * @return 血压
     */
    public CRPBloodPressureInfo buildYesterdayInfo(List<CRPBloodPressureInfo.BpBean> bpBeans) {
        long timestamp = TimeUtil.getTimestampOfDay(-1);
        int recordLimit = TimeUtil.getRecordLimit();

        int needUpdateIndex = recordLimit;
        // This mirrors the today case. With a limit of 20 and 48 entries, slots 0–19 become null
        // and slots 20–47 are kept, so the today and yesterday records together cover each slot
        // once.
        if (bpBeans.size() <= needUpdateIndex) {
            return null;
        }

        List<CRPBloodPressureInfo.BpBean> result = new ArrayList<>(bpBeans);
        for (int index = 0; index < needUpdateIndex; index++) {
            // 将昨天需要更新之前的数据，置为空
            result.set(index, null);
        }

        return new CRPBloodPressureInfo(timestamp,
                CRPBloodPressureInfo.TimeType.YESTERDAY, result,
                1);
    }

    /**
     * 解析血压数据
     *
     * @param array 数据
     * @return 血压数据
     */
    public final List<CRPBloodPressureInfo.BpBean> parseBpBeans(byte[] array) {
        List<CRPBloodPressureInfo.BpBean> bpBeans = new ArrayList<>();
        if (ByteUtil.isEmpty(array)) {
            // Empty input gives an empty list, never null.
            return bpBeans;
        }

        // Byte 0 is the packet index; each later pair is high then low, e.g. {2, 120, 80} gives
        // one bean (120, 80). A last byte without its pair is dropped.
        for (int index = 1; index + 1 < array.length; index += 2) {
            int high = ByteUtil.toUnsignedInt(array[index]);
            int low = ByteUtil.toUnsignedInt(array[index + 1]);
            bpBeans.add(new CRPBloodPressureInfo.BpBean(high, low));
        }

        return bpBeans;
    }

    /**
     * 血压完成计算
     *
     * @param uploadPair        数据
     * @param bpMeasureCallback 回调
     */
    public void dispatchBpPair(byte[] uploadPair,
                               BpMeasurementCallback bpMeasureCallback) {
        // Only a payload of exactly three bytes reaches the callback, and byte 0 is not read.
        // Anything else, or a null callback, is dropped without notice.
        if (bpMeasureCallback == null
                || ByteUtil.isEmpty(uploadPair)
                || uploadPair.length != 3) {
            return;
        }

        int high = ByteUtil.toUnsignedInt(uploadPair[1]);
        int low = ByteUtil.toUnsignedInt(uploadPair[2]);
        bpMeasureCallback.onResult(high, low);
    }

    /**
     * 处理响应
     *
     * @param array 响应数据
     * @return 血压
     */
    public List<CRPBloodPressureInfo.BpBean> handleResponse(byte[] array) {
        if (ByteUtil.isEmpty(array)) {
            return null;
        }

        // The first byte is read as a signed packet number.
        int index = array[0];
        if (0 == index) {
            // Packet 0 starts a new transfer, so results of an earlier one are discarded.
            bpBeans.clear();
        }

        bpBeans.addAll(parseBpBeans(array));
        // 最后一包数据
        if (0x13 == index) {
            return bpBeans;
        }

        // 请求下一包数据
        index = index + 1;
        byte[] command = BpCommandFactory.buildCommand((byte) index);
        BleManager.getInstance().write(command);
        // Null means more packets are pending, or the input was empty. The caller gets the list
        // only on the last packet.
        return null;
    }
}
