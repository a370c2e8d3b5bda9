/*
 * Dagger module that provides the ImageViewModel class name as an unqualified String binding.
 */
package app.di.image;

import dagger.Provides;

@dagger.Module
public final class ImageViewModelNameModule {

  private ImageViewModelNameModule() {
    }

    @Provides
    public static String provideViewModelName() {
        return "com.valrevo.frame.image.ImageViewModel";
    }

}
