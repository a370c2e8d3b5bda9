/*
 * Builds two raw commands: 0x2C carries the watch-face layout, and 0x2D asks for the notification
 * settings with no payload.
 */
package ble.command;

import com.crrepa.ble.conn.bean.CRPWatchFaceLayoutInfo;

/**
 * The watch-face layout, and the read of the notification settings.
 */
public final class ConfigMapper {
    private ConfigMapper() {
    }

    public static byte[] layout(CRPWatchFaceLayoutInfo info) {
        // Text color is split big-endian into three bytes: 0x12AB34 gives 0x12, 0xAB, 0x34; any
        // higher byte is dropped.
        return RawCommand.create(0x2C, new byte[]{(byte) info.timePosition, (byte) info.timeTopContent,
                (byte) info.timeBottomContent, (byte) (info.textColor >> 16), (byte) (info.textColor >> 8),
                (byte) info.textColor});
    }

    public static byte[] notifications() {
        return RawCommand.create(0x2D, new byte[0]);
    }
}
