/*
 * Provides AboutViewModel's map key as an unqualified String, equal to the @StringKey in
 * AboutViewModelBindsModule.
 */
package about;

import dagger.Module;
import dagger.Provides;

@Module
public final class AboutViewModelKeyModule {

    private AboutViewModelKeyModule() {
    }

    @Provides
    public static String provideViewModelKey() {
        return "com.valrevo.device.about.AboutViewModel";
    }
}
