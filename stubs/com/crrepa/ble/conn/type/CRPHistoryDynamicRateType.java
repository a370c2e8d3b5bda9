// Stand-in for the CRP watch SDK (com.crrepa.ble), which no registry serves: which day of heart-rate history to read.
package com.crrepa.ble.conn.type;

public enum CRPHistoryDynamicRateType {
    FIRST_HEART_RATE(0), SECOND_HEART_RATE(1), THIRD_HEART_RATE(2);

    private final int value;

    CRPHistoryDynamicRateType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
