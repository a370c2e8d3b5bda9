/*
 * Declares one method that receives a HeartRateActivity so an injector can fill its members.
 */
package heartrate;

import com.valrevo.device.heartrate.HeartRateActivity;

public interface HeartRateActivityInjector {
  void injectActivity(HeartRateActivity activity);
}
