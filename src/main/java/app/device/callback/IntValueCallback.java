/*
 * Single-method callback that returns one int value through onResult.
 */
package app.device.callback;

public interface IntValueCallback {
    void onResult(int value);
}
