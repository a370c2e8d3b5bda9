/*
 * Dagger module that provides the QuickReplyViewModel class name as an unqualified String binding.
 */
package app.di.quickreply;

import dagger.Provides;

@dagger.Module
public final class QuickReplyViewModelNameModule {

    private QuickReplyViewModelNameModule() {
    }

    @Provides
    public static String provideViewModelName() {
        return "com.valrevo.device.quickreply.QuickReplyViewModel";
    }

}
