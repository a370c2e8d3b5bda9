package app.di.target;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.target.TargetViewModel;

import dagger.Binds;

@dagger.Module
public abstract class TargetViewModelModule {

    private TargetViewModelModule() {
    }

    /**
     * Lets TargetViewModel be supplied as a plain ViewModel; needs no body.
     */
    @Binds
    public abstract ViewModel bindViewModel(TargetViewModel targetViewModel);

}
