/*
 * Reads the reminder with an empty 0x27 command and writes it with a five-byte 0x28 command.
 */
package ble.command;

import com.crrepa.ble.conn.bean.CRPDrinkWaterPeriodInfo;

/**
 * Reads and sets the drink-water reminder.
 */
public final class DrinkWaterCommand {
    private DrinkWaterCommand() {
    }

    public static byte[] read() {
        return RawCommand.create(0x27, new byte[0]);
    }

    public static byte[] create(CRPDrinkWaterPeriodInfo info) {
        // Byte order is enable flag, start hour, start minute, count, period; larger ints keep
        // only their low byte.
        return RawCommand.create(0x28, new byte[]{RawCommand.bool(info.enable), (byte) info.startHour,
                (byte) info.startMinute, (byte) info.count, (byte) info.period});
    }
}
