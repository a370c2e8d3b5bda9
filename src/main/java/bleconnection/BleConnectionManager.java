package bleconnection;

import app.ble.GattCallback;

public interface BleConnectionManager {

    /**
     * Connects with the given GATT callback and returns the commander for the connection.
     */
    BleWatchCommander connect(GattCallback gattCallback);

    /**
     * Takes no device, so it cannot choose among several connections.
     */
    void disconnect();
}
