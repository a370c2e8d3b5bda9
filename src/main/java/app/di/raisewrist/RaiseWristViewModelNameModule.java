/*
 * Dagger module that provides the RaiseWristViewModel class name as an unqualified String binding.
 */
package app.di.raisewrist;

import dagger.Provides;

@dagger.Module
public final class RaiseWristViewModelNameModule {

    private RaiseWristViewModelNameModule() {
    }

    @Provides
    public static String provideViewModelName() {
        return "com.valrevo.device.raisewrist.RaiseWristViewModel";
    }

}
