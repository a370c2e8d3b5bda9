package ble.command;

import java.nio.charset.StandardCharsets;

/**
 * A text of a given type (UTF-8), and the start of a measurement.
 */
public final class CommandBuilder {
    private CommandBuilder() {
    }

    public static byte[] text(byte type, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        byte[] payload = new byte[bytes.length + 1];
        payload[0] = type;
        System.arraycopy(bytes, 0, payload, 1, bytes.length);
        return RawCommand.create(0x34, payload);
    }

    public static byte[] startMeasurement() {
        return RawCommand.create(0x50, new byte[0]);
    }
}
