/*
 * Provider that returns the name string from TargetViewModelNameModule after passing it through
 * Preconditions.checkNotNullProvided.
 */
package app.di.target;

import javax.inject.Provider;

import app.inject.support.Preconditions;

public final class TargetViewModelNameProvider implements Provider<String> {

  public static String resolveViewModelName() {
    return Preconditions.checkNotNullProvided(TargetViewModelNameModule.provideViewModelName());
  }

  @Override
  public String get() {
    // Gives the same result as a static resolveViewModelName call.
    return resolveViewModelName();
  }
}
