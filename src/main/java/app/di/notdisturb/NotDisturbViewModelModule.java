package app.di.notdisturb;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.notdisturb.NotDisturbViewModel;

import dagger.Binds;

@dagger.Module
public abstract class NotDisturbViewModelModule {

    private NotDisturbViewModelModule() {
    }

    /**
     * Lets NotDisturbViewModel be supplied as a plain ViewModel; needs no body.
     */
    @Binds
    public abstract ViewModel bindViewModel(NotDisturbViewModel notDisturbViewModel);

}
