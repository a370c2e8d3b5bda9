package ble.command;

import com.crrepa.ble.conn.bean.CRPUserInfo;

/**
 * The wearer's profile: weight, height, gender and age.
 */
public final class UserInfoCommand {
    private UserInfoCommand() {
    }

    public static byte[] create(CRPUserInfo info) {
        return RawCommand.create(0x37, new byte[]{(byte) info.weight, (byte) info.height,
                (byte) info.gender, (byte) info.age});
    }
}
