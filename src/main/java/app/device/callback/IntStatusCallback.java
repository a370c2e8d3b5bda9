/*
 * Single-method callback that delivers one int status value via onResult.
 */
package app.device.callback;

public interface IntStatusCallback {
    void onResult(int value);
}
