/*
 * Returns the name module's string passed through Preconditions.checkNotNullProvided, both
 * statically and via get, which recomputes it on every call.
 */
package brilenia;

import javax.inject.Provider;

import app.inject.support.Preconditions;

public final class BrileNiaViewModelNameProvider implements Provider<String> {
  public static String resolveViewModelName() {
    return Preconditions.checkNotNullProvided(BrileNiaViewModelNameModule.provideViewModelName());
  }

  @Override
  public String get() {
    return resolveViewModelName();
  }
}
