/*
 * Declares the one method through which a CalorieWeekFragment receives its injected dependencies.
 */
package calorie.fragment;

import com.valrevo.calorie.fragment.CalorieWeekFragment;

public interface CalorieWeekFragmentInjector {
  void inject(CalorieWeekFragment fragment);
}
