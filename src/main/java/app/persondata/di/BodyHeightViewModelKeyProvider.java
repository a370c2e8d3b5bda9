package app.persondata.di;

import javax.inject.Provider;

import app.inject.support.OooO0o_2;

public final class BodyHeightViewModelKeyProvider implements Provider {
  /**
   * Key comes from BodyHeightViewModelKeyModule, passed through OooO0o_2.OooO0Oo.
   */
  public static String resolveViewModelKey() {
    return OooO0o_2.OooO0Oo(BodyHeightViewModelKeyModule.provideViewModelKey());
  }

  @Override
  public String get() {
    return resolveViewModelKey();
  }
}
