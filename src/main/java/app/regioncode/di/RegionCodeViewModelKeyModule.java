/*
 * Provides, as a String binding, the literal that RegionCodeViewModelModule also uses as its map
 * key.
 */
package app.regioncode.di;

import dagger.Provides;

@dagger.Module
public final class RegionCodeViewModelKeyModule {
  private RegionCodeViewModelKeyModule() {
  }

  @Provides
  public static String provideViewModelKey() {
    return "com.valrevo.regioncode.RegionCodeViewModel";
  }
}
