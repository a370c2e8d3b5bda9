/*
 * Provides a plain String binding that holds the same class name used as the map key.
 */
package brilenia;

import dagger.Provides;

@dagger.Module
public final class BrileNiaViewModelNameModule {
  private BrileNiaViewModelNameModule() {}

  @Provides
  public static String provideViewModelName() {
    return "com.valrevo.device.dial.detail.BrileNiaViewModel";
  }
}
