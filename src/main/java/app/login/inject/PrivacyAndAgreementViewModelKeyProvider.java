/*
 * Provider returning the PrivacyAndAgreementViewModel key and failing if it is null.
 */
package app.login.inject;

import javax.inject.Provider;

import app.inject.support.Preconditions;

public final class PrivacyAndAgreementViewModelKeyProvider implements Provider {
  public static String getKeyValue() {
    // checkNotNullProvided throws NullPointerException on a null key.
    return Preconditions.checkNotNullProvided(PrivacyAndAgreementViewModelKeyModule.provideKey());
  }

  @Override
  public String get() {
    return getKeyValue();
  }
}
