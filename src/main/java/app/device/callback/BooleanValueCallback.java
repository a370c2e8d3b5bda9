/*
 * Single-method callback that returns one boolean value through onResult.
 */
package app.device.callback;

public interface BooleanValueCallback {
    void onResult(boolean value);
}
