// Stand-in for the CRP watch SDK (com.crrepa.ble), which no registry serves: a day of blood pressure records.
package com.crrepa.ble.conn.bean;

import java.util.List;

public class CRPBloodPressureInfo {
    public enum TimeType { TODAY, YESTERDAY }

    public final long timestamp;
    public final TimeType timeType;
    /** One slot per record; a null slot holds no record for this day. */
    public final List<BpBean> bpList;
    public final int timeInterval;

    public CRPBloodPressureInfo(long timestamp, TimeType timeType, List<BpBean> bpList, int timeInterval) {
        this.timestamp = timestamp;
        this.timeType = timeType;
        this.bpList = bpList;
        this.timeInterval = timeInterval;
    }

    public static class BpBean {
        public final int sbp;
        public final int dbp;

        public BpBean(int sbp, int dbp) {
            this.sbp = sbp;
            this.dbp = dbp;
        }
    }
}
