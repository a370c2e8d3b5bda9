/*
 * Builds two raw watch commands through RawCommand.create: opcode 0x32 with a five-byte alarm
 * payload, and opcode 0x33 with an empty one.
 */
package ble.command;

import com.crrepa.ble.conn.bean.CRPAlarmClockInfo;

/**
 * Sets one alarm clock, and reads the blood-oxygen settings.
 */
public final class AlarmCommand {
    private AlarmCommand() {
    }

    public static byte[] create(CRPAlarmClockInfo info) {
        // Payload order is id, enable flag, hour, minute, repeat mode; casts keep only each int's
        // low byte.
        return RawCommand.create(0x32, new byte[]{(byte) info.id, RawCommand.bool(info.enable),
                (byte) info.hour, (byte) info.minute, (byte) info.repeatMode});
    }

    public static byte[] bloodOxygen() {
        return RawCommand.create(0x33, new byte[0]);
    }
}
