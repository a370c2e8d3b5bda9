/*
 * Single-method callback that delivers one String result through onResult.
 */
package app.device.callback;

public interface StringCallback {
    void onResult(String value);
}
