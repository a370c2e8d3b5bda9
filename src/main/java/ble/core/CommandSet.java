package ble.core;

import ble.command.RawCommand;
import ble.settings.HeartRateSettings;

/**
 * The commands of one connection that carry state: the heart-rate settings in force, and whether an
 * app-settings read is awaiting its reply.
 */
public class CommandSet {
    public HeartRateSettings heartRateSettings;
    public boolean appSettingsPending;

    /** Makes the watch ring and vibrate. */
    public void findDevice() {
        BleManager.getInstance().write(RawCommand.create(0x46, new byte[0]));
    }

    public void setHeartRateSettings(HeartRateSettings heartRateSettings) {
        this.heartRateSettings = heartRateSettings;
    }

    public void setAppSettingsFlag() {
        appSettingsPending = true;
    }
}
