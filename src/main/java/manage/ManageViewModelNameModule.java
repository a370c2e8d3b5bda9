/*
 * Provides a plain String binding that holds the same class name used as the map key.
 */
package manage;

import dagger.Provides;

@dagger.Module
public final class ManageViewModelNameModule {
  private ManageViewModelNameModule() {}

  @Provides
  public static String provideViewModelName() {
    return "com.valrevo.device.manage.ManageViewModel";
  }
}
