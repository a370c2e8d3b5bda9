/*
 * Provider of the StressViewModel class name, read from StressViewModelName and passed through
 * Preconditions.checkNotNullProvided; get() delegates to resolveClassName().
 */
package app.inject.stress;

import javax.inject.Provider;

import app.inject.support.Preconditions;

public final class StressViewModelNameProvider implements Provider<String> {
  public static String resolveClassName() {
    return Preconditions.checkNotNullProvided(StressViewModelName.provideClassName());
  }

  @Override
  public String get() {
    return resolveClassName();
  }
}
