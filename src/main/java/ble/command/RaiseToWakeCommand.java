package ble.command;

/**
 * Whether raising the wrist wakes the screen.
 */
public final class RaiseToWakeCommand {
    private RaiseToWakeCommand() {
    }

    public static byte[] create(boolean on) {
        return RawCommand.create(0x38, new byte[]{RawCommand.bool(on)});
    }
}
