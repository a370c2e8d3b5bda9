package app.privacysetting.di;

import javax.inject.Provider;

import app.inject.support.Preconditions;

public final class PrivacySettingViewModelKeyProvider implements Provider {
  /**
   * get() returns the same value: the module key passed through Preconditions.checkNotNullProvided.
   */
  public static String resolveViewModelKey() {
    return Preconditions.checkNotNullProvided(PrivacySettingViewModelKeyModule.provideViewModelKey());
  }

  @Override
  public String get() {
    return resolveViewModelKey();
  }
}
