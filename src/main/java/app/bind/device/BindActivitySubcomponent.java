/*
 * Declares one void inject method that takes a BindDeviceActivity for an implementation to
 * populate.
 */
package app.bind.device;

import com.valrevo.bind.bind.BindDeviceActivity;

public interface BindActivitySubcomponent {
  void inject(BindDeviceActivity activity);
}
