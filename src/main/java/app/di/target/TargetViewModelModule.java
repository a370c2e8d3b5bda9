/*
 * Dagger module that adds TargetViewModel to a multibound ViewModel map, keyed by its fully
 * qualified class name.
 */
package app.di.target;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.target.TargetViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract class TargetViewModelModule {

    private TargetViewModelModule() {
    }

    /**
     * Binds reuses TargetViewModel's own binding and exposes it as ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.valrevo.device.target.TargetViewModel")
    public abstract ViewModel bindViewModel(TargetViewModel targetViewModel);

}
