/*
 * Single-method callback that delivers one int mode value via onResult.
 */
package app.device.callback;

public interface IntModeCallback {
    void onResult(int mode);
}
