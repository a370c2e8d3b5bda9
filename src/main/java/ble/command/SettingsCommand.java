package ble.command;

/**
 * The sedentary limit, and the read of the music settings.
 */
public final class SettingsCommand {
    private SettingsCommand() {
    }

    public static byte[] sedentaryLimit(int limit) {
        return RawCommand.create(0x3D, RawCommand.int16(limit));
    }

    public static byte[] music() {
        return RawCommand.create(0x3E, new byte[0]);
    }
}
