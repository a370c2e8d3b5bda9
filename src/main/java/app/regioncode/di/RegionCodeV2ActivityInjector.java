/*
 * Members-injection entry point through which a Dagger component fills RegionCodeActivityV2's
 * injected members.
 */
package app.regioncode.di;

import com.valrevo.regioncode.v2.RegionCodeActivityV2;

public interface RegionCodeV2ActivityInjector {
  void injectRegionCodeActivityV2(RegionCodeActivityV2 activity);
}
