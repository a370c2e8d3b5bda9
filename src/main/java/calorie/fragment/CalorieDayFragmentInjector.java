/*
 * Declares the one method through which a CalorieDayFragment receives its injected dependencies.
 */
package calorie.fragment;

import com.valrevo.calorie.fragment.CalorieDayFragment;

public interface CalorieDayFragmentInjector {
  void inject(CalorieDayFragment fragment);
}
