/*
 * Provides a plain String binding that holds the same class name used as the map key.
 */
package moresettings;

import dagger.Provides;

@dagger.Module
public final class MoreSettingsViewModelNameModule {
  private MoreSettingsViewModelNameModule() {}

  @Provides
  public static String provideViewModelName() {
    return "com.valrevo.device.moresettings.MoreSettingsViewModel";
  }
}
