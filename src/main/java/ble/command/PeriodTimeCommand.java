/*
 * Frames the do-not-disturb span as command 0x3A; span, also used by the reminder command, lays
 * out start hour, start minute, end hour and end minute, each cut to one byte.
 */
package ble.command;

import com.crrepa.ble.conn.bean.CRPPeriodTimeInfo;

/**
 * The do-not-disturb time span.
 */
public final class PeriodTimeCommand {
    private PeriodTimeCommand() {
    }

    public static byte[] create(CRPPeriodTimeInfo info) {
        return RawCommand.create(0x3A, span(info));
    }

    static byte[] span(CRPPeriodTimeInfo info) {
        return new byte[]{(byte) info.startHour, (byte) info.startMinute, (byte) info.endHour,
                (byte) info.endMinute};
    }
}
