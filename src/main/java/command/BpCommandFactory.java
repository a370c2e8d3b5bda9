package command;

import ble.command.RawCommand;

/**
 * Asks the watch for one packet of its blood pressure history.
 */
public final class BpCommandFactory {
    private BpCommandFactory() {
    }

    public static byte[] buildCommand(byte index) {
        return RawCommand.create(0x49, new byte[]{index});
    }
}
