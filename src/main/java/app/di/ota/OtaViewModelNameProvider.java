/*
 * Provider that returns the name string from OtaViewModelNameModule after passing it through
 * Preconditions.checkNotNullProvided.
 */
package app.di.ota;

import javax.inject.Provider;

import app.inject.support.Preconditions;

public final class OtaViewModelNameProvider implements Provider<String> {

  public static String resolveViewModelName() {
    return Preconditions.checkNotNullProvided(OtaViewModelNameModule.provideViewModelName());
  }

  @Override
  public String get() {
    // Gives the same result as a static resolveViewModelName call.
    return resolveViewModelName();
  }
}
