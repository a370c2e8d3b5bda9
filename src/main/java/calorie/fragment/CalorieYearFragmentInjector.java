/*
 * Declares the one method through which a CalorieYearFragment receives its injected dependencies.
 */
package calorie.fragment;

import com.valrevo.calorie.fragment.CalorieYearFragment;

public interface CalorieYearFragmentInjector {
  void inject(CalorieYearFragment fragment);
}
