/*
 * Provider returning the RegisterViewModel key and failing if it is null.
 */
package app.login.inject;

import javax.inject.Provider;

import app.inject.support.Preconditions;

public final class RegisterViewModelKeyProvider implements Provider {
  public static String getKeyValue() {
    // checkNotNullProvided throws NullPointerException on a null key.
    return Preconditions.checkNotNullProvided(RegisterViewModelKeyModule.provideKey());
  }

  @Override
  public String get() {
    return getKeyValue();
  }
}
