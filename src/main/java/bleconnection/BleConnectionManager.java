package bleconnection;

import ble.BleDevice;

public interface BleConnectionManager {

    /**
     * Returns the commander for the given device.
     */
    BleWatchCommander connect(BleDevice dev);

    /**
     * Takes no device, so it cannot choose among several connections.
     */
    void disconnect();
}
