// Stand-in for the Realtek DFU SDK (com.realsil.sdk), which no registry serves: what the watch reports before an OTA (an obfuscated name, as the code calls it).
package com.realsil.sdk.dfu.t;

public class g {
    private final int appVersion;
    private final int batteryLevel;
    private final byte[] mac;

    public g(int appVersion, int batteryLevel, byte[] mac) {
        this.appVersion = appVersion;
        this.batteryLevel = batteryLevel;
        this.mac = mac;
    }

    /** The firmware version. */
    public int OooOOOO() {
        return appVersion;
    }

    /** Battery, percent. */
    public int OooOOo0() {
        return batteryLevel;
    }

    public byte[] OooOoO0() {
        return mac;
    }
}
