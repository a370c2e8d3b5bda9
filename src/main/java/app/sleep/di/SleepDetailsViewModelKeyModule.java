/*
 * Provides, as a String binding, the literal that SleepDetailsViewModelModule also uses as its map
 * key.
 */
package app.sleep.di;

import dagger.Provides;

@dagger.Module
public final class SleepDetailsViewModelKeyModule {
  private SleepDetailsViewModelKeyModule() {
  }

  @Provides
  public static String provideViewModelKey() {
    return "com.valrevo.sleep.SleepDetailsViewModel";
  }
}
