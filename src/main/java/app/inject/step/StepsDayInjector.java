/*
 * Declares the single entry point for injecting dependencies into a given StepsDayFragment.
 */
package app.inject.step;

import com.valrevo.step.fragment.StepsDayFragment;

public interface StepsDayInjector {
  void injectStepsDayFragment(StepsDayFragment instance);
}
