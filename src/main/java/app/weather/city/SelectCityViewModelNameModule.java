package app.weather.city;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the fully-qualified class name of SelectCityViewModel.
 */
@Module
public final class SelectCityViewModelNameModule {

    private SelectCityViewModelNameModule() {
    }

    @Provides
    public static String provideViewModelName() {
        // Must match SelectCityViewModel's package and class name exactly, or the name no longer
        // names it.
        return "com.valrevo.device.weather.city.SelectCityViewModel";
    }
}
