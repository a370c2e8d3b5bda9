/*
 * Single-method callback that receives one RectF rectangle through onRect.
 */
package app.image.callback;

import android.graphics.RectF;

public interface RectCallback {
    void onRect(RectF rect);
}
