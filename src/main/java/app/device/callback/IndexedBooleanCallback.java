/*
 * Callback that delivers a boolean result paired with an integer index.
 */
package app.device.callback;

public interface IndexedBooleanCallback {
    void onResult(int index, boolean value);
}
