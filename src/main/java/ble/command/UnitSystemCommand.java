/*
 * Frames command 0x20; the unit byte goes through unchecked, so any value is sent.
 */
package ble.command;

/**
 * Metric (0) or imperial (1) units.
 */
public final class UnitSystemCommand {
    private UnitSystemCommand() {
    }

    public static byte[] create(byte unitSystem) {
        return RawCommand.create(0x20, new byte[]{unitSystem});
    }
}
