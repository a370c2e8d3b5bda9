/*
 * Dagger module that adds NotDisturbViewModel to a multibound ViewModel map, keyed by its fully
 * qualified class name.
 */
package app.di.notdisturb;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.notdisturb.NotDisturbViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract class NotDisturbViewModelModule {

    /**
     * The constructor is private, so no subclass can be declared outside this class.
     */
    private NotDisturbViewModelModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.valrevo.device.notdisturb.NotDisturbViewModel")
    public abstract ViewModel bindViewModel(NotDisturbViewModel notDisturbViewModel);

}
