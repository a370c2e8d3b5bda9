/*
 * Frames command 0x25, whose payload is just the goal byte, unchanged.
 */
package ble.command;

/**
 * The sedentary goal.
 */
public final class SedentaryGoalCommand {
    private SedentaryGoalCommand() {
    }

    public static byte[] create(byte goal) {
        return RawCommand.create(0x25, new byte[]{goal});
    }
}
