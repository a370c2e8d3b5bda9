package ble.log;

import log.Logger;

/**
 * The BLE layer's log, through the app's Logger.
 */
public final class BleLog {
    private BleLog() {
    }

    public static void log(String message) {
        Logger.debug(message);
    }
}
