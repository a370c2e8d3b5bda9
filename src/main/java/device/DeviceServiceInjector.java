/*
 * Takes a DeviceService so that its injected members can be filled.
 */
package device;

import com.valrevo.device.DeviceService;

public interface DeviceServiceInjector {
  void injectDeviceService(DeviceService service);
}
