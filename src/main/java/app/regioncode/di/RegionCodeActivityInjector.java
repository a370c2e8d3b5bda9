/*
 * Members-injection entry point through which a Dagger component fills RegionCodeActivity's
 * injected members.
 */
package app.regioncode.di;

import com.valrevo.regioncode.RegionCodeActivity;

public interface RegionCodeActivityInjector {
  void injectRegionCodeActivity(RegionCodeActivity activity);
}
