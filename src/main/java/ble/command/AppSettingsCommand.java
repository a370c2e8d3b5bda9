package ble.command;

/**
 * Reads the app settings kept on the watch.
 */
public final class AppSettingsCommand {
    private AppSettingsCommand() {
    }

    public static byte[] create() {
        return RawCommand.create(0x45, new byte[0]);
    }
}
