/*
 * Single-method callback that reports one int index value through onIndex.
 */
package app.device.callback;

public interface IntIndexCallback {
    void onIndex(int index);
}
