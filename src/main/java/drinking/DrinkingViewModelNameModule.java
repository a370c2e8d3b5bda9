/*
 * Provides a plain String binding that holds the same class name used as the map key.
 */
package drinking;

import dagger.Provides;

@dagger.Module
public final class DrinkingViewModelNameModule {
  private DrinkingViewModelNameModule() {}

  @Provides
  public static String provideViewModelName() {
    return "com.valrevo.device.drinking.DrinkingViewModel";
  }
}
