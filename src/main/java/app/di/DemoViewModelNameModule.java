/*
 * Provides DemoViewModel's fully qualified class name as an unqualified String binding.
 */
package app.di;

import dagger.Module;
import dagger.Provides;

@Module
public final class DemoViewModelNameModule {
    private DemoViewModelNameModule() {
    }

    @Provides
    public static String provideViewModelName() {
        return "com.valrevo.frame.DemoViewModel";
    }
}
