/*
 * Single-method callback that hands back one boolean value via onResult.
 */
package app.device.callback;

public interface BooleanResultCallback {
    void onResult(boolean value);
}
