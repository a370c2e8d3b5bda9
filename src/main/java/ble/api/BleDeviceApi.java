package ble.api;

import bleconnection.BleWatchCommander;

/**
 * A watch reachable over BLE.
 */
public interface BleDeviceApi {
    boolean isConnected();

    String getAddress();

    /** Opens a connection and returns the commander that talks to the watch over it. */
    BleWatchCommander connect();

    void disconnect();

    String getName();
}
