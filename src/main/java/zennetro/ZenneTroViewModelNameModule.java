/*
 * Provides a plain String binding that holds the same class name used as the map key.
 */
package zennetro;

import dagger.Provides;

@dagger.Module
public final class ZenneTroViewModelNameModule {
  private ZenneTroViewModelNameModule() {}

  @Provides
  public static String provideViewModelName() {
    return "com.valrevo.device.zennetro.ZenneTroViewModel";
  }
}
