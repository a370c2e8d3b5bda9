package app.jallario;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the fully-qualified class name of WomanHealthViewModel.
 */
@Module
public final class WomanHealthViewModelNameModule {

    private WomanHealthViewModelNameModule() {
    }

    @Provides
    public static String provideViewModelName() {
        // Must match WomanHealthViewModel's package and class name exactly, or
        // lookups by name fail.
        return "com.valrevo.device.jallario.WomanHealthViewModel";
    }
}
