/*
 * Callback that delivers one int together with an int array result.
 */
package app.device.callback;

public interface IntArrayCallback {
    void onResult(int value0, int[] value1);
}
