/*
 * Provider that returns the name string from TopContactsViewModelNameModule after passing it
 * through Preconditions.checkNotNullProvided.
 */
package app.di.topcontacts;

import javax.inject.Provider;

import app.inject.support.Preconditions;

public final class TopContactsViewModelNameProvider implements Provider<String> {

  /**
   * Static, so the name can be fetched without creating a provider instance.
   */
  public static String resolveViewModelName() {
    return Preconditions.checkNotNullProvided(TopContactsViewModelNameModule.provideViewModelName());
  }

  @Override
  public String get() {
    return resolveViewModelName();
  }
}
