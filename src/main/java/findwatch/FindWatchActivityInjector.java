/*
 * Declares one method that receives a FindWatchActivity so an injector can fill its members.
 */
package findwatch;

import com.valrevo.device.findwatch.FindWatchActivity;

public interface FindWatchActivityInjector {
  void injectActivity(FindWatchActivity activity);
}
