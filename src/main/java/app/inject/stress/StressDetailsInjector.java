/*
 * Declares the single entry point for injecting dependencies into a given StressDetailsActivity.
 */
package app.inject.stress;

import com.valrevo.stress.StressDetailsActivity;

public interface StressDetailsInjector {
  void injectStressDetailsActivity(StressDetailsActivity instance);
}
