/*
 * Supplies the MineViewModel map key as a String binding, the same text MineViewModelModule uses
 * in its @StringKey.
 */
package mine;

import dagger.Module;
import dagger.Provides;

@Module
public final class MineViewModelKeyModule {

    private MineViewModelKeyModule() {
    }

    @Provides
    public static String provideViewModelKey() {
        return "com.valrevo.mine.MineViewModel";
    }
}
