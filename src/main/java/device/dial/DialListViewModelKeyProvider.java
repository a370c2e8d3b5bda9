/*
 * Wraps the dial list view model key in a javax Provider; get delegates to the static
 * getViewModelKey, which returns the module's string after a not-null check.
 */
package device.dial;

import javax.inject.Provider;

import app.inject.support.Preconditions;

public final class DialListViewModelKeyProvider implements Provider<String> {
  @Override
  public String get() {
    return getViewModelKey();
  }

  public static String getViewModelKey() {
    return Preconditions.checkNotNullProvided(DialListViewModelKeyModule.provideViewModelName());
  }
}
