/*
 * Supplies the DataViewModel class name as a String binding for code that asks for this view
 * model's key.
 */
package mvvm;

import dagger.Module;
import dagger.Provides;

@Module
public final class DataViewModelKeyModule {

    private DataViewModelKeyModule() {
    }

    @Provides
    public static String provideViewModelKey() {
        return "com.valrevo.mvvm.base.DataViewModel";
    }
}
