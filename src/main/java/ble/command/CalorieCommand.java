package ble.command;

/**
 * The daily calorie goal (kcal).
 */
public final class CalorieCommand {
    private CalorieCommand() {
    }

    public static byte[] create(int calorie) {
        return RawCommand.create(0x26, RawCommand.int32(calorie));
    }
}
