package device.inject;

import com.valrevo.device.DeviceFragment;

/**
 * Fills the device tab's @Inject fields.
 */
public interface DeviceFragmentInjector {
    void injectDeviceFragment(DeviceFragment deviceFragment);
}
