/*
 * Two-outcome image load callback: onLoaded gets a non-null bitmap, descriptor and source plus an
 * optional tag, while onFailure gets the exception.
 */
package app.image.callback;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import o00o0Oo0.o000O00_2;

public interface ImageLoadCallback {
    void onLoaded(@NonNull Bitmap bitmap, @NonNull o000O00_2 descriptor,
                  @NonNull String source, @Nullable String tag);

    void onFailure(@NonNull Exception exception);
}
