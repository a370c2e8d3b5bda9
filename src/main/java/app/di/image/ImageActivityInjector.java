/*
 * Declares one inject method that accepts an ImageActivity for member injection.
 */
package app.di.image;

import com.valrevo.frame.image.ImageActivity;

public interface ImageActivityInjector {
    void inject(ImageActivity activity);
}
