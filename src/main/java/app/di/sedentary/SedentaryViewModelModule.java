/*
 * Dagger module that adds SedentaryViewModel to a multibound ViewModel map, keyed by its fully
 * qualified class name.
 */
package app.di.sedentary;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.sedentary.SedentaryViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract class SedentaryViewModelModule {

    /**
     * The constructor is private, so no subclass can be declared outside this class.
     */
    private SedentaryViewModelModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.valrevo.device.sedentary.SedentaryViewModel")
    public abstract ViewModel bindViewModel(SedentaryViewModel sedentaryViewModel);

}
