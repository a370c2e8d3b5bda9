/*
 * Provides, as a String binding, the exact literal that PrivacySettingViewModelModule also uses as
 * its map key.
 */
package app.privacysetting.di;

import dagger.Provides;

@dagger.Module
public final class PrivacySettingViewModelKeyModule {
  private PrivacySettingViewModelKeyModule() {
  }

  @Provides
  public static String provideViewModelKey() {
    return "com.valrevo.privacysetting.PrivacySettingViewModel";
  }
}
