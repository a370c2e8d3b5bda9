package app.di.sedentary;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.sedentary.SedentaryViewModel;

import dagger.Binds;

@dagger.Module
public abstract class SedentaryViewModelModule {

    private SedentaryViewModelModule() {
    }

    /**
     * Lets SedentaryViewModel be supplied as a plain ViewModel; needs no body.
     */
    @Binds
    public abstract ViewModel bindViewModel(SedentaryViewModel sedentaryViewModel);

}
