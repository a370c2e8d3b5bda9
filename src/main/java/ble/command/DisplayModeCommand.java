package ble.command;

/**
 * The screen's display mode.
 */
public final class DisplayModeCommand {
    private DisplayModeCommand() {
    }

    public static byte[] create(byte mode) {
        // The single mode byte is the whole payload of opcode 0x2A.
        return RawCommand.create(0x2A, new byte[]{mode});
    }
}
