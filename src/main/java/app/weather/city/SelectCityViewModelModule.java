package app.weather.city;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.weather.city.SelectCityViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Dagger module that binds SelectCityViewModel as a ViewModel.
 */
@Module
public abstract class SelectCityViewModelModule {

    private SelectCityViewModelModule() {
    }

    /**
     * ValbeTorViewModel_v2 binds the same unqualified ViewModel key, so both cannot share a
     * component.
     */
    @Binds
    @IntoMap
    @StringKey("com.valrevo.device.weather.city.SelectCityViewModel")
    public abstract ViewModel bindViewModel(SelectCityViewModel viewModel);
}
