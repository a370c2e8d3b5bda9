/*
 * Declares the single entry point for injecting dependencies into a given OutdoorSportFragment.
 */
package app.inject.outdoor;

import com.valrevo.sport.outdoor.OutdoorSportFragment;

public interface OutdoorSportInjector {
  void injectOutdoorSportFragment(OutdoorSportFragment instance);
}
