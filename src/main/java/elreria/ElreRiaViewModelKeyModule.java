package elreria;

import dagger.Module;
import dagger.Provides;

@Module
public final class ElreRiaViewModelKeyModule {

    private ElreRiaViewModelKeyModule() {
    }

    @Provides
    public static String provideViewModelKey() {
        // Literal matches ElreRiaViewModel's full class name; a rename or move leaves it
        // stale.
        return "com.valrevo.device.dial.custom.my.ElreRiaViewModel";
    }
}
