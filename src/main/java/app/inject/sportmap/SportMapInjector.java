/*
 * Declares the single entry point for injecting dependencies into a given SportMapActivity.
 */
package app.inject.sportmap;

import com.valrevo.sport.map.SportMapActivity;

public interface SportMapInjector {
  void injectSportMapActivity(SportMapActivity instance);
}
