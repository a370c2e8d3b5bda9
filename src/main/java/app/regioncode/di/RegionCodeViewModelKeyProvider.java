package app.regioncode.di;

import javax.inject.Provider;

import app.inject.support.OooO0o_2;

public final class RegionCodeViewModelKeyProvider implements Provider {
  /**
   * Static so callers can skip the Provider; get() delegates here.
   */
  public static String resolveViewModelKey() {
    return OooO0o_2.OooO0Oo(RegionCodeViewModelKeyModule.provideViewModelKey());
  }

  @Override
  public String get() {
    return resolveViewModelKey();
  }
}
