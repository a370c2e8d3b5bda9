/*
 * Provider of the StateViewModel class name, read from StateViewModelName and passed through
 * Preconditions.checkNotNullProvided; get() delegates to resolveClassName().
 */
package app.inject.state;

import javax.inject.Provider;

import app.inject.support.Preconditions;

public final class StateViewModelNameProvider implements Provider<String> {
  public static String resolveClassName() {
    return Preconditions.checkNotNullProvided(StateViewModelName.provideClassName());
  }

  @Override
  public String get() {
    return resolveClassName();
  }
}
