/*
 * Adds SelectPlaceViewModel to the String-keyed ViewModel map, keyed by its fully qualified class
 * name.
 */
package app.weather.city;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.weather.city.SelectPlaceViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Dagger module that binds SelectPlaceViewModel as a ViewModel.
 */
@Module
public abstract class SelectPlaceViewModelModule {

    /**
     * A private constructor stops instantiation; Dagger reads only the abstract binding.
     */
    private SelectPlaceViewModelModule() {
    }

    /**
     * The key equals SelectPlaceViewModelNameModule's string; Dagger fails the build if one
     * component binds the key twice.
     */
    @Binds
    @IntoMap
    @StringKey("com.valrevo.device.weather.city.SelectPlaceViewModel")
    public abstract ViewModel bindViewModel(SelectPlaceViewModel viewModel);
}
