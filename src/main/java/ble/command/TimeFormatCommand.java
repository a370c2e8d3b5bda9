/*
 * Frames command 0x21 with the time-format byte as its only payload byte.
 */
package ble.command;

/**
 * 12- or 24-hour clock.
 */
public final class TimeFormatCommand {
    private TimeFormatCommand() {
    }

    public static byte[] create(byte timeFormat) {
        return RawCommand.create(0x21, new byte[]{timeFormat});
    }
}
