package ble.command;

/**
 * Reads the watch-face support (the camera settings request).
 */
public final class CameraCommand {
    private CameraCommand() {
    }

    public static byte[] create() {
        return RawCommand.create(0x3F, new byte[0]);
    }
}
