/*
 * Declares the one method through which a CalorieMonthFragment receives its injected dependencies.
 */
package calorie.fragment;

import com.valrevo.calorie.fragment.CalorieMonthFragment;

public interface CalorieMonthFragmentInjector {
  void inject(CalorieMonthFragment fragment);
}
