/*
 * Provides, as a String binding, the literal that BodyHeightViewModelModule also uses as its map
 * key.
 */
package app.persondata.di;

import dagger.Provides;

@dagger.Module
public final class BodyHeightViewModelKeyModule {
  private BodyHeightViewModelKeyModule() {
  }

  @Provides
  public static String provideViewModelKey() {
    return "com.valrevo.persondata.BodyHeightViewModel";
  }
}
