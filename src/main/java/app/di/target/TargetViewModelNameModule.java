/*
 * Dagger module that provides the TargetViewModel class name as an unqualified String binding.
 */
package app.di.target;

import dagger.Provides;

@dagger.Module
public final class TargetViewModelNameModule {

    private TargetViewModelNameModule() {
    }

    @Provides
    public static String provideViewModelName() {
        return "com.valrevo.device.target.TargetViewModel";
    }

}
