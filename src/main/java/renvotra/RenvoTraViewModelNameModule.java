/*
 * Provides a plain String binding that holds the same class name used as the map key.
 */
package renvotra;

import dagger.Provides;

@dagger.Module
public final class RenvoTraViewModelNameModule {
  private RenvoTraViewModelNameModule() {}

  @Provides
  public static String provideViewModelName() {
    return "com.valrevo.device.dial.custom.zh.style.RenvoTraViewModel";
  }
}
