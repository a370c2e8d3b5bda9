package ble.appsettings;

import app.device.callback.StringSettingCallback;

/**
 * Holds the callback that receives the app settings read from the watch.
 */
public class AppSettingsManager {
    private static final AppSettingsManager INSTANCE = new AppSettingsManager();

    private volatile StringSettingCallback callback;

    public static AppSettingsManager getInstance() {
        return INSTANCE;
    }

    public void setCallback(StringSettingCallback callback) {
        this.callback = callback;
    }

    public StringSettingCallback getCallback() {
        return callback;
    }
}
