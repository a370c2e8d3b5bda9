/*
 * Single-method callback that delivers one int id value via onResult.
 */
package app.device.callback;

public interface IntIdCallback {
    void onResult(int id);
}
