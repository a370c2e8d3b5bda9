/*
 * Provider of the OutdoorSportViewModel class name, read from OutdoorSportViewModelName and passed
 * through Preconditions.checkNotNullProvided; get() and resolveClassName() return the same value.
 */
package app.inject.outdoor;

import javax.inject.Provider;

import app.inject.support.Preconditions;

public final class OutdoorSportViewModelNameProvider implements Provider<String> {
  public static String resolveClassName() {
    return Preconditions.checkNotNullProvided(OutdoorSportViewModelName.provideClassName());
  }

  @Override
  public String get() {
    return resolveClassName();
  }
}
