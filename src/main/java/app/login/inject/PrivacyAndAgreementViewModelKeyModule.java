/*
 * Supplies the string key for the PrivacyAndAgreementViewModel map binding.
 */
package app.login.inject;

import dagger.Module;
import dagger.Provides;

@Module
public final class PrivacyAndAgreementViewModelKeyModule {
  private PrivacyAndAgreementViewModelKeyModule() {
  }

  @Provides
  public static String provideKey() {
    // This must equal the @StringKey in PrivacyAndAgreementViewModelModule.
    return "com.valrevo.login.PrivacyAndAgreementViewModel";
  }
}
