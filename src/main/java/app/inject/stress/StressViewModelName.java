/*
 * Dagger module that supplies the StressViewModel class name as an unqualified String binding.
 */
package app.inject.stress;

import dagger.Module;
import dagger.Provides;

@Module
public final class StressViewModelName {
  private StressViewModelName() {
  }

  @Provides
  public static String provideClassName() {
    return "com.valrevo.stress.StressViewModel";
  }
}
