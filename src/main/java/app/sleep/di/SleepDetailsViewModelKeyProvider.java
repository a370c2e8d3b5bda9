package app.sleep.di;

import javax.inject.Provider;

import app.inject.support.OooO0o_2;

public final class SleepDetailsViewModelKeyProvider implements Provider {
  /**
   * Same key as get() returns; the module string through OooO0o_2.OooO0Oo.
   */
  public static String resolveViewModelKey() {
    return OooO0o_2.OooO0Oo(SleepDetailsViewModelKeyModule.provideViewModelKey());
  }

  @Override
  public String get() {
    return resolveViewModelKey();
  }
}
