package ble.command;

/**
 * Builds one frame of the watch protocol: head 0xFE, the frame's length (2 bytes), the command id,
 * then the payload. Every other builder in this package goes through it.
 */
public final class RawCommand {
    public static final byte HEAD = (byte) 0xFE;

    private RawCommand() {
    }

    public static byte[] create(int cmd, byte[] payload) {
        byte[] frame = new byte[4 + payload.length];
        frame[0] = HEAD;
        frame[1] = (byte) (frame.length >> 8);
        frame[2] = (byte) frame.length;
        frame[3] = (byte) cmd;
        System.arraycopy(payload, 0, frame, 4, payload.length);
        return frame;
    }

    /** Big-endian bytes of an int. */
    static byte[] int32(int value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    static byte[] int16(int value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    static byte bool(boolean on) {
        return (byte) (on ? 1 : 0);
    }
}
