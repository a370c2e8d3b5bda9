package ble.command;

/**
 * Whether the screen lights when the wrist turns.
 */
public final class WristScreenCommand {
    private WristScreenCommand() {
    }

    public static byte[] create(boolean on) {
        return RawCommand.create(0x2F, new byte[]{RawCommand.bool(on)});
    }
}
