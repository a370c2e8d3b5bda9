/*
 * Single-method callback that delivers one int configuration value via onResult.
 */
package app.device.callback;

public interface IntConfigCallback {
    void onResult(int value);
}
