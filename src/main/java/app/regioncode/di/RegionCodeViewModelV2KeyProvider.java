/*
 * Wraps the V2 region-code key in javax.inject.Provider; get() delegates to static
 * resolveViewModelKey(), which returns the module literal after
 * Preconditions.checkNotNullProvided.
 */
package app.regioncode.di;

import javax.inject.Provider;

import app.inject.support.Preconditions;

public final class RegionCodeViewModelV2KeyProvider implements Provider {
  public static String resolveViewModelKey() {
    return Preconditions.checkNotNullProvided(RegionCodeViewModelV2KeyModule.provideViewModelKey());
  }

  @Override
  public String get() {
    return resolveViewModelKey();
  }
}
