/*
 * Crop callback: onCropped gets the output Uri plus four ints, and onError gets the throwable.
 */
package app.image.callback;

import android.net.Uri;

import androidx.annotation.NonNull;

public interface UriCropCallback {
    void onCropped(@NonNull Uri imageUris, int width, int height, int side, int startPoint);

    void onError(@NonNull Throwable e);
}
