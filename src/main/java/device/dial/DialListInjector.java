/*
 * Declares the one method through which a DialListFragment receives its injected dependencies.
 */
package device.dial;

import com.valrevo.device.dial.DialListFragment;

public interface DialListInjector {
  void inject(DialListFragment fragment);
}
