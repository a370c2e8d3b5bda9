package app.weather.city;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.weather.city.SelectPlaceViewModel;

import dagger.Binds;
import dagger.Module;

/**
 * Dagger module that binds SelectPlaceViewModel as a ViewModel.
 */
@Module
public abstract class SelectPlaceViewModelModule {

    private SelectPlaceViewModelModule() {
    }

    /**
     * Makes SelectPlaceViewModel satisfy the unqualified ViewModel key; a second such binding in
     * one component conflicts.
     */
    @Binds
    public abstract ViewModel bindViewModel(SelectPlaceViewModel viewModel);
}
