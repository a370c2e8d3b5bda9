/*
 * Wraps the weight key in javax.inject.Provider; get() delegates to static resolveViewModelKey(),
 * which returns the module literal after Preconditions.checkNotNullProvided.
 */
package app.persondata.di;

import javax.inject.Provider;

import app.inject.support.Preconditions;

public final class WeightViewModelKeyProvider implements Provider {
  public static String resolveViewModelKey() {
    return Preconditions.checkNotNullProvided(WeightViewModelKeyModule.provideViewModelKey());
  }

  @Override
  public String get() {
    return resolveViewModelKey();
  }
}
