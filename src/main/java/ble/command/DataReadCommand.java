package ble.command;

/**
 * Reads of the watch's data: today's activity, the battery level.
 */
public final class DataReadCommand {
    private DataReadCommand() {
    }

    public static byte[] activityData() {
        return RawCommand.create(0x30, new byte[0]);
    }

    public static byte[] batteryLevel() {
        return RawCommand.create(0x31, new byte[0]);
    }
}
