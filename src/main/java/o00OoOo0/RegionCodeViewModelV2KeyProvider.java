package o00OoOo0;

import javax.inject.Provider;

import app.inject.support.OooO0o_2;

public final class RegionCodeViewModelV2KeyProvider implements Provider {
  /**
   * Static so callers can skip the Provider; get() delegates here.
   */
  public static String resolveViewModelKey() {
    return OooO0o_2.OooO0Oo(RegionCodeViewModelV2KeyModule.provideViewModelKey());
  }

  @Override
  public String get() {
    return resolveViewModelKey();
  }
}
