package app.di.image;

import androidx.lifecycle.ViewModel;

import com.valrevo.frame.image.ImageViewModel;

import dagger.Binds;

@dagger.Module
public abstract class ImageViewModelModule {

    private ImageViewModelModule() {
    }

    /**
     * Lets ImageViewModel be supplied as a plain ViewModel; needs no body.
     */
    @Binds
    public abstract ViewModel bindViewModel(ImageViewModel imageViewModel);

}
