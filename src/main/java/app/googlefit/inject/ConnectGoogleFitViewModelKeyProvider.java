/*
 * Provider that returns the ConnectGoogleFitViewModel key and fails if the module yields null.
 */
package app.googlefit.inject;

import javax.inject.Provider;

import app.inject.support.Preconditions;

public final class ConnectGoogleFitViewModelKeyProvider implements Provider<String> {
  public static String getKeyValue() {
    // checkNotNullProvided throws NullPointerException if provideKey returns null.
    return Preconditions.checkNotNullProvided(ConnectGoogleFitViewModelKeyModule.provideKey());
  }

  @Override
  public String get() {
    return getKeyValue();
  }
}
