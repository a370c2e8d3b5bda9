package app.jallario;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the fully-qualified class name of WonmanHealthViewModel.
 */
@Module
public final class WonmanHealthViewModelNameModule {

    private WonmanHealthViewModelNameModule() {
    }

    @Provides
    public static String provideViewModelName() {
        // Must match WonmanHealthViewModel's package and class name exactly, spelling included, or
        // lookups by name fail.
        return "com.valrevo.device.jallario.WonmanHealthViewModel";
    }
}
