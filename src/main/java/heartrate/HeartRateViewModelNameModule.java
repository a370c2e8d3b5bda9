/*
 * Provides a plain String binding that holds the same class name used as the map key.
 */
package heartrate;

import dagger.Provides;

@dagger.Module
public final class HeartRateViewModelNameModule {
  private HeartRateViewModelNameModule() {}

  @Provides
  public static String provideViewModelName() {
    return "com.valrevo.device.heartrate.HeartRateViewModel";
  }
}
