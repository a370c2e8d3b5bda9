/*
 * Single-method callback that returns one String value through onResult.
 */
package app.device.callback;

public interface StringValueCallback {
    void onResult(String value);
}
