/*
 * Declares one void inject method that takes a DeviceListActivity for an implementation to
 * populate.
 */
package app.bind.devicelist;

import com.valrevo.bind.devicelist.DeviceListActivity;

public interface DeviceListActivitySubcomponent {
  void inject(DeviceListActivity activity);
}
