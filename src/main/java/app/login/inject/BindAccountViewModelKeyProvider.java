/*
 * Provider returning the BindAccountViewModel key and failing if it is null.
 */
package app.login.inject;

import javax.inject.Provider;

import app.inject.support.Preconditions;

public final class BindAccountViewModelKeyProvider implements Provider {
  public static String getKeyValue() {
    // checkNotNullProvided throws NullPointerException on a null key.
    return Preconditions.checkNotNullProvided(BindAccountViewModelKeyModule.provideKey());
  }

  @Override
  public String get() {
    return getKeyValue();
  }
}
