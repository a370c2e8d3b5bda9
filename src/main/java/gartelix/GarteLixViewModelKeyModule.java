package gartelix;

import dagger.Module;
import dagger.Provides;

@Module
public final class GarteLixViewModelKeyModule {

    private GarteLixViewModelKeyModule() {
    }

    @Provides
    public static String provideViewModelKey() {
        // Literal matches GarteLixViewModel's full class name; a rename or move leaves it stale.
        return "com.valrevo.device.dial.custom.zh.GarteLixViewModel";
    }
}
