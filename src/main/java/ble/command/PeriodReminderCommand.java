package ble.command;

import com.crrepa.ble.conn.bean.CRPPeriodTimeInfo;

/**
 * The time span in which reminders are given.
 */
public final class PeriodReminderCommand {
    private PeriodReminderCommand() {
    }

    public static byte[] create(CRPPeriodTimeInfo info) {
        return RawCommand.create(0x3B, PeriodTimeCommand.span(info));
    }
}
