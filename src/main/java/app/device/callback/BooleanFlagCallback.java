/*
 * Single-method callback that reports one boolean flag through onFlag.
 */
package app.device.callback;

public interface BooleanFlagCallback {
    void onFlag(boolean flag);
}
