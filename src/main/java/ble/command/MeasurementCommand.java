package ble.command;

/**
 * The vibration mode, and the stop of a measurement.
 */
public final class MeasurementCommand {
    private MeasurementCommand() {
    }

    public static byte[] vibration(byte mode) {
        return RawCommand.create(0x2B, new byte[]{mode});
    }

    public static byte[] stop() {
        return RawCommand.create(0x51, new byte[0]);
    }
}
