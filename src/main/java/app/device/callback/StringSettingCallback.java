/*
 * Single-method callback that delivers one String setting value via onResult.
 */
package app.device.callback;

public interface StringSettingCallback {
    void onResult(String value);
}
