/*
 * Dagger module that adds TopContactsViewModel to a multibound ViewModel map, keyed by its fully
 * qualified class name.
 */
package app.di.topcontacts;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.topcontacts.TopContactsViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract class TopContactsViewModelModule {

    private TopContactsViewModelModule() {
    }

    /**
     * The string key is the same as the name that TopContactsViewModelNameModule provides.
     */
    @Binds
    @IntoMap
    @StringKey("com.valrevo.device.topcontacts.TopContactsViewModel")
    public abstract ViewModel bindViewModel(TopContactsViewModel topContactsViewModel);

}
