/*
 * Callback that delivers two int values, a primary and a secondary one.
 */
package app.device.callback;

public interface IntPairCallback {
    void onResult(int primary, int secondary);
}
