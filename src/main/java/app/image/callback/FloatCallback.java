/*
 * Single-method callback that reports one float value through onFloat.
 */
package app.image.callback;

public interface FloatCallback {
    void onFloat(float value);
}
