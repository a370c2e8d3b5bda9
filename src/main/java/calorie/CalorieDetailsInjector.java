/*
 * Declares the one method through which a CalorieDetailsActivity receives its injected
 * dependencies.
 */
package calorie;

import com.valrevo.calorie.CalorieDetailsActivity;

public interface CalorieDetailsInjector {
  void inject(CalorieDetailsActivity activity);
}
