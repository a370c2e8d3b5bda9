package app.weather.city;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the fully-qualified class name of SelectPlaceViewModel.
 */
@Module
public final class SelectPlaceViewModelNameModule {

    private SelectPlaceViewModelNameModule() {
    }

    @Provides
    public static String provideViewModelName() {
        // Must stay equal to SelectPlaceViewModel's package plus class name; update it if the
        // class moves.
        return "com.valrevo.device.weather.city.SelectPlaceViewModel";
    }
}
