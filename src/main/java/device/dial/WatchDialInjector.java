/*
 * Declares the one method through which a WatchDialActivity receives its injected dependencies.
 */
package device.dial;

import com.valrevo.device.dial.WatchDialActivity;

public interface WatchDialInjector {
  void inject(WatchDialActivity activity);
}
