/*
 * Keeps one process-wide sleep settings object; the field is volatile, so a value set on one
 * thread is seen by a later get on another, and get returns null until set.
 */
package ble.sleep;

import ble.settings.SleepSettings;

/**
 * Holds the sleep settings of the current session.
 */
public class SleepSettingsManager {
    private static final SleepSettingsManager INSTANCE = new SleepSettingsManager();

    private volatile SleepSettings sleepSettings;

    public static SleepSettingsManager getInstance() {
        return INSTANCE;
    }

    public void setSleepSettings(SleepSettings sleepSettings) {
        this.sleepSettings = sleepSettings;
    }

    public SleepSettings getSleepSettings() {
        return sleepSettings;
    }
}
