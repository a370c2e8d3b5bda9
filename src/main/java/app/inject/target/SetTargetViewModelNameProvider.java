/*
 * Provider of the SetTargetViewModel class name, read from SetTargetViewModelName and passed
 * through Preconditions.checkNotNullProvided; get() and resolveClassName() return the same value.
 */
package app.inject.target;

import javax.inject.Provider;

import app.inject.support.Preconditions;

public final class SetTargetViewModelNameProvider implements Provider<String> {
  public static String resolveClassName() {
    return Preconditions.checkNotNullProvided(SetTargetViewModelName.provideClassName());
  }

  @Override
  public String get() {
    return resolveClassName();
  }
}
