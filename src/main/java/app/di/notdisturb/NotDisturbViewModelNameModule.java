/*
 * Dagger module that provides the NotDisturbViewModel class name, the same string as the StringKey
 * in NotDisturbViewModelModule.
 */
package app.di.notdisturb;

import dagger.Provides;

@dagger.Module
public final class NotDisturbViewModelNameModule {

    private NotDisturbViewModelNameModule() {
    }

    @Provides
    public static String provideViewModelName() {
        return "com.valrevo.device.notdisturb.NotDisturbViewModel";
    }

}
