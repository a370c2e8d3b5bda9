/*
 * Dagger module that adds RemotePictureViewModel to a multibound ViewModel map, keyed by its fully
 * qualified class name.
 */
package app.di.remotepicture;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.remotepicture.RemotePictureViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract class RemotePictureViewModelModule {

    private RemotePictureViewModelModule() {
    }

    /**
     * The string key is the same as the name that RemotePictureViewModelNameModule provides, so
     * the two stay in step.
     */
    @Binds
    @IntoMap
    @StringKey("com.valrevo.device.remotepicture.RemotePictureViewModel")
    public abstract ViewModel bindViewModel(RemotePictureViewModel remotePictureViewModel);

}
