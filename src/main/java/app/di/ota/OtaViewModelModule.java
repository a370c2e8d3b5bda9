package app.di.ota;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.ota.OtaViewModel;

import dagger.Binds;

@dagger.Module
public abstract class OtaViewModelModule {

    private OtaViewModelModule() {
    }

    /**
     * Lets OtaViewModel be supplied as a plain ViewModel; needs no body.
     */
    @Binds
    public abstract ViewModel bindViewModel(OtaViewModel otaViewModel);

}
