/*
 * Provides, as a String binding, the literal that WeightViewModelModule also uses as its map key.
 */
package app.persondata.di;

import dagger.Provides;

@dagger.Module
public final class WeightViewModelKeyModule {
  private WeightViewModelKeyModule() {
  }

  @Provides
  public static String provideViewModelKey() {
    return "com.valrevo.persondata.WeighttViewModel";
  }
}
