/*
 * Single-method callback that hands one int result back via onResult.
 */
package app.device.callback;

public interface IntResultCallback {
    void onResult(int value);
}
