/*
 * Declares one method that receives a DrinkingActivity so an injector can fill its members.
 */
package drinking;

import com.valrevo.device.drinking.DrinkingActivity;

public interface DrinkingActivityInjector {
  void injectActivity(DrinkingActivity activity);
}
