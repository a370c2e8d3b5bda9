package app.di.remotepicture;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.remotepicture.RemotePictureViewModel;

import dagger.Binds;

@dagger.Module
public abstract class RemotePictureViewModelModule {

    private RemotePictureViewModelModule() {
    }

    /**
     * Lets RemotePictureViewModel be supplied as a plain ViewModel; needs no body.
     */
    @Binds
    public abstract ViewModel bindViewModel(RemotePictureViewModel remotePictureViewModel);

}
