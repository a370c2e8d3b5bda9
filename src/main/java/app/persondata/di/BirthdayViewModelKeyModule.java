/*
 * Provides, as a String binding, the literal that BirthdayViewModelModule also uses as its map
 * key.
 */
package app.persondata.di;

import dagger.Provides;

@dagger.Module
public final class BirthdayViewModelKeyModule {
  private BirthdayViewModelKeyModule() {
  }

  @Provides
  public static String provideViewModelKey() {
    return "com.valrevo.persondata.BirthdayViewModel";
  }
}
