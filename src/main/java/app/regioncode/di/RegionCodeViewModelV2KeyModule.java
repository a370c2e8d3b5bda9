/*
 * Provides, as a String binding, the literal that RegionCodeViewModelV2Module also uses as its map
 * key.
 */
package app.regioncode.di;

import dagger.Provides;

@dagger.Module
public final class RegionCodeViewModelV2KeyModule {
  private RegionCodeViewModelV2KeyModule() {
  }

  @Provides
  public static String provideViewModelKey() {
    return "com.valrevo.regioncode.v2.RegionCodeViewModelV2";
  }
}
