package app.privacysetting.di;

import javax.inject.Provider;

import app.inject.support.OooO0o_2;

public final class PrivacySettingViewModelKeyProvider implements Provider {
  /**
   * get() returns the same value: the module key passed through OooO0o_2.OooO0Oo.
   */
  public static String resolveViewModelKey() {
    return OooO0o_2.OooO0Oo(PrivacySettingViewModelKeyModule.provideViewModelKey());
  }

  @Override
  public String get() {
    return resolveViewModelKey();
  }
}
