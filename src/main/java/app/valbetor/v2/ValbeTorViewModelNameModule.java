package app.valbetor.v2;

import dagger.Module;
import dagger.Provides;

/**
 * Dagger module that provides the fully-qualified class name of ValbeTorViewModel_v2.
 */
@Module
public final class ValbeTorViewModelNameModule {

    private ValbeTorViewModelNameModule() {
    }

    @Provides
    public static String provideViewModelName() {
        // Must equal ValbeTorViewModel_v2's package plus class name; change it whenever that
        // class moves.
        return "com.valrevo.device.jallario.v2.ValbeTorViewModel_v2";
    }
}
