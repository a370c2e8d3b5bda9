/*
 * Dagger module that provides the TopContactsViewModel class name as an unqualified String
 * binding.
 */
package app.di.topcontacts;

import dagger.Provides;

@dagger.Module
public final class TopContactsViewModelNameModule {

    private TopContactsViewModelNameModule() {
    }

    @Provides
    public static String provideViewModelName() {
        return "com.valrevo.device.topcontacts.TopContactsViewModel";
    }

}
