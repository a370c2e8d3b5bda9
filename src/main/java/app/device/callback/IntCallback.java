/*
 * Single-method callback that delivers one int result to its caller.
 */
package app.device.callback;

public interface IntCallback {
    void onResult(int value);
}
