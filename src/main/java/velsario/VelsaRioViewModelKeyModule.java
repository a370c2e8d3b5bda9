package velsario;

import dagger.Module;
import dagger.Provides;

@Module
public final class VelsaRioViewModelKeyModule {

    private VelsaRioViewModelKeyModule() {
    }

    @Provides
    public static String provideViewModelKey() {
        // Literal matches VelsaRioViewModel's full class name; a rename or move leaves it
        // stale.
        return "com.valrevo.device.dial.custom.tg.VelsaRioViewModel";
    }
}
