/*
 * Dagger module that provides the OtaViewModel class name as an unqualified String binding.
 */
package app.di.ota;

import dagger.Provides;

@dagger.Module
public final class OtaViewModelNameModule {

    private OtaViewModelNameModule() {
    }

    @Provides
    public static String provideViewModelName() {
        return "com.valrevo.device.ota.OtaViewModel";
    }

}
