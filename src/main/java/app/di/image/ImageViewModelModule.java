/*
 * Dagger module that adds ImageViewModel to a multibound ViewModel map, keyed by its fully
 * qualified class name.
 */
package app.di.image;

import androidx.lifecycle.ViewModel;

import com.valrevo.frame.image.ImageViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract class ImageViewModelModule {

    private ImageViewModelModule() {
    }

    /**
     * Binds reuses ImageViewModel's own binding and exposes it as ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.valrevo.frame.image.ImageViewModel")
    public abstract ViewModel bindViewModel(ImageViewModel imageViewModel);

}
