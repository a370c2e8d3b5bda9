/*
 * Single-method callback that delivers one int data value via onResult.
 */
package app.device.callback;

public interface IntDataCallback {
    void onResult(int data);
}
