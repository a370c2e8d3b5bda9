/*
 * Dagger module that adds RaiseWristViewModel to a multibound ViewModel map, keyed by its fully
 * qualified class name.
 */
package app.di.raisewrist;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.raisewrist.RaiseWristViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract class RaiseWristViewModelModule {

    private RaiseWristViewModelModule() {
    }

    /**
     * Binds reuses RaiseWristViewModel's own binding and exposes it as ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.valrevo.device.raisewrist.RaiseWristViewModel")
    public abstract ViewModel bindViewModel(RaiseWristViewModel raiseWristViewModel);

}
