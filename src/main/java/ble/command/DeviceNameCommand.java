package ble.command;

import java.nio.charset.StandardCharsets;

/**
 * The watch's name, in UTF-8.
 */
public final class DeviceNameCommand {
    private DeviceNameCommand() {
    }

    public static byte[] create(String name) {
        // Payload is just the name's UTF-8 bytes, with no terminator; a null name throws
        // NullPointerException.
        return RawCommand.create(0x29, name.getBytes(StandardCharsets.UTF_8));
    }
}
