/*
 * Declares the single entry point for injecting dependencies into a given StepsYearFragment.
 */
package app.inject.step;

import com.valrevo.step.fragment.StepsYearFragment;

public interface StepsYearInjector {
  void injectStepsYearFragment(StepsYearFragment instance);
}
