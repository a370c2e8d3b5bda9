/*
 * Dagger module that provides the SedentaryViewModel class name as an unqualified String binding.
 */
package app.di.sedentary;

import dagger.Provides;

@dagger.Module
public final class SedentaryViewModelNameModule {

    private SedentaryViewModelNameModule() {
    }

    @Provides
    public static String provideViewModelName() {
        return "com.valrevo.device.sedentary.SedentaryViewModel";
    }

}
