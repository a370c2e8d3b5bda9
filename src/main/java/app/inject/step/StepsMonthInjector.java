/*
 * Declares the single entry point for injecting dependencies into a given StepsMonthFragment.
 */
package app.inject.step;

import com.valrevo.step.fragment.StepsMonthFragment;

public interface StepsMonthInjector {
  void injectStepsMonthFragment(StepsMonthFragment instance);
}
