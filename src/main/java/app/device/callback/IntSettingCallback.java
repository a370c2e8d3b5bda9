/*
 * Single-method callback that delivers one int setting value via onResult.
 */
package app.device.callback;

public interface IntSettingCallback {
    void onResult(int value);
}
