package app.sleep.di;

import javax.inject.Provider;

import app.inject.support.Preconditions;

public final class SleepDetailsViewModelKeyProvider implements Provider<String> {
  /**
   * Same key as get() returns; the module string through Preconditions.checkNotNullProvided.
   */
  public static String resolveViewModelKey() {
    return Preconditions.checkNotNullProvided(SleepDetailsViewModelKeyModule.provideViewModelKey());
  }

  @Override
  public String get() {
    return resolveViewModelKey();
  }
}
