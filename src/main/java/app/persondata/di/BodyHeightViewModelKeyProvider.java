/*
 * Supplies the body-height view-model key through javax.inject.Provider, so code can either take
 * this provider as a dependency or call the static method directly.
 */
package app.persondata.di;

import javax.inject.Provider;

import app.inject.support.Preconditions;

public final class BodyHeightViewModelKeyProvider implements Provider {
  /**
   * Key comes from BodyHeightViewModelKeyModule, passed through Preconditions.checkNotNullProvided.
   */
  public static String resolveViewModelKey() {
    return Preconditions.checkNotNullProvided(BodyHeightViewModelKeyModule.provideViewModelKey());
  }

  @Override
  public String get() {
    return resolveViewModelKey();
  }
}
