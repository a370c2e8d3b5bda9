/*
 * Declares the single entry point for injecting dependencies into a given StepsWeekFragment.
 */
package app.inject.step;

import com.valrevo.step.fragment.StepsWeekFragment;

public interface StepsWeekInjector {
  void injectStepsWeekFragment(StepsWeekFragment instance);
}
