package ble.command;

import java.util.TimeZone;

/**
 * The phone's time (seconds since 1970 and the zone offset in quarter hours) and the menu
 * style.
 */
public final class MenuCommand {
    private MenuCommand() {
    }

    public static byte[] syncTime() {
        long now = System.currentTimeMillis();
        byte[] payload = new byte[5];
        System.arraycopy(RawCommand.int32((int) (now / 1000)), 0, payload, 0, 4);
        payload[4] = (byte) (TimeZone.getDefault().getOffset(now) / (15 * 60 * 1000));
        return RawCommand.create(0x23, payload);
    }

    public static byte[] menuStyle(byte menuStyle) {
        return RawCommand.create(0x24, new byte[]{menuStyle});
    }
}
