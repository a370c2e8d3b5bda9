/*
 * Single-method callback that hands a boolean status back through onResult.
 */
package app.device.callback;

public interface BooleanStatusCallback {
    void onResult(boolean value);
}
