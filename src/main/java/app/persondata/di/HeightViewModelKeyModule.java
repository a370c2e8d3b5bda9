/*
 * Provides the String that HeightViewModelModule also uses as its map key.
 */
package app.persondata.di;

import dagger.Provides;

@dagger.Module
public final class HeightViewModelKeyModule {
  private HeightViewModelKeyModule() {
  }

  @Provides
  public static String provideViewModelKey() {
    return "com.valrevo.persondata.HeightViewModel";
  }
}
