/*
 * Supplies the BaseViewModel class name as a String binding for code that asks for this view
 * model's key.
 */
package mvvm;

import dagger.Module;
import dagger.Provides;

@Module
public final class BaseViewModelKeyModule {

    private BaseViewModelKeyModule() {
    }

    @Provides
    public static String provideViewModelKey() {
        return "com.valrevo.mvvm.base.BaseViewModel";
    }
}
