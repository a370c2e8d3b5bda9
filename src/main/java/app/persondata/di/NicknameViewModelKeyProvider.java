package app.persondata.di;

import javax.inject.Provider;

import app.inject.support.Preconditions;

public final class NicknameViewModelKeyProvider implements Provider {
  /**
   * Same key as get() returns; the module string through Preconditions.checkNotNullProvided.
   */
  public static String resolveViewModelKey() {
    return Preconditions.checkNotNullProvided(NicknameViewModelKeyModule.provideViewModelKey());
  }

  @Override
  public String get() {
    return resolveViewModelKey();
  }
}
