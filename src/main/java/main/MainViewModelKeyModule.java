/*
 * Supplies the MainViewModel map key as a String binding, the same text MainViewModelModule uses
 * in its @StringKey.
 */
package main;

import dagger.Module;
import dagger.Provides;

@Module
public final class MainViewModelKeyModule {

    private MainViewModelKeyModule() {
    }

    @Provides
    public static String provideViewModelKey() {
        return "com.valrevo.main.MainViewModel";
    }
}
