package app.persondata.di;

import javax.inject.Provider;

import app.inject.support.OooO0o_2;

public final class HeightViewModelKeyProvider implements Provider {
  /**
   * Same key as get() returns; the module string through OooO0o_2.OooO0Oo.
   */
  public static String resolveViewModelKey() {
    return OooO0o_2.OooO0Oo(HeightViewModelKeyModule.provideViewModelKey());
  }

  @Override
  public String get() {
    return resolveViewModelKey();
  }
}
