package ble.command;

import com.crrepa.ble.conn.bean.CRPSedentaryReminderPeriodInfo;

/**
 * The sedentary reminder: minutes, steps (2 bytes), start and end hour.
 */
public final class SedentaryReminderCommand {
    private SedentaryReminderCommand() {
    }

    public static byte[] create(CRPSedentaryReminderPeriodInfo info) {
        byte[] steps = RawCommand.int16(info.steps);
        return RawCommand.create(0x39, new byte[]{(byte) info.period, steps[0], steps[1],
                (byte) info.startHour, (byte) info.endHour});
    }
}
