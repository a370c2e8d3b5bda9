package ble.command;

/**
 * The sync command and its value forms: a start of sync, an int value (the step goal), a mode
 * byte, a flag byte and the heart-rate history day.
 */
public final class SyncCommand {
    private SyncCommand() {
    }

    public static byte[] sync() {
        return RawCommand.create(0x40, new byte[0]);
    }

    public static byte[] byValue(int value) {
        return RawCommand.create(0x41, RawCommand.int32(value));
    }

    public static byte[] byMode(byte mode) {
        return RawCommand.create(0x42, new byte[]{mode});
    }

    public static byte[] byFlag(byte flag) {
        return RawCommand.create(0x43, new byte[]{flag});
    }

    public static byte[] historyRate(int day) {
        return RawCommand.create(0x44, new byte[]{(byte) day});
    }
}
