package ble.command;

/**
 * Turns one feature of the watch on or off.
 */
public final class FeatureToggleCommand {
    private FeatureToggleCommand() {
    }

    public static byte[] create(byte feature, boolean on) {
        return RawCommand.create(0x2E, new byte[]{feature, RawCommand.bool(on)});
    }
}
