/*
 * Provides a plain String binding that holds the same class name used as the map key.
 */
package findwatch;

import dagger.Provides;

@dagger.Module
public final class FindWatchViewModelNameModule {
  private FindWatchViewModelNameModule() {}

  @Provides
  public static String provideViewModelName() {
    return "com.valrevo.device.findwatch.FindWatchViewModel";
  }
}
