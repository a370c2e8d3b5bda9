/*
 * Single-method callback that delivers one boolean result to its caller.
 */
package app.device.callback;

public interface BooleanCallback {
    void onResult(boolean value);
}
