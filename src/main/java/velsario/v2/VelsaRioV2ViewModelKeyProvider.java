/*
 * Wraps the VelsaRio v2 view model key in a javax Provider; get delegates to the static
 * getViewModelKey, which returns the module's string after a not-null check.
 */
package velsario.v2;

import javax.inject.Provider;

import app.inject.support.Preconditions;

public final class VelsaRioV2ViewModelKeyProvider implements Provider<String> {
  @Override
  public String get() {
    return getViewModelKey();
  }

  public static String getViewModelKey() {
    return Preconditions.checkNotNullProvided(VelsaRioV2ViewModelKeyModule.provideViewModelName());
  }
}
