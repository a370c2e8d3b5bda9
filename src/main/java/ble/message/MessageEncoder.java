package ble.message;

import com.crrepa.ble.conn.bean.CRPMessageInfo;

import java.nio.charset.StandardCharsets;

import ble.command.RawCommand;

/**
 * Frames a phone notification (its type, then the text in UTF-8), and the end of pairing.
 */
public final class MessageEncoder {
    private MessageEncoder() {
    }

    public static byte[] encode(CRPMessageInfo info) {
        byte[] text = info.message == null ? new byte[0] : info.message.getBytes(StandardCharsets.UTF_8);
        byte[] payload = new byte[1 + text.length];
        payload[0] = (byte) info.type;
        System.arraycopy(text, 0, payload, 1, text.length);
        return RawCommand.create(0x47, payload);
    }

    public static byte[] stopPairing() {
        return RawCommand.create(0x48, new byte[0]);
    }
}
