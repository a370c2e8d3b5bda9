/*
 * Members injector that copies its own injected DeviceStateModel into the deviceStateModel field
 * of a StateFragment.
 */
package app.inject.state;

import androidx.annotation.NonNull;

import com.valrevo.device.DeviceStateModel;
import com.valrevo.state.StateFragment;

import javax.inject.Inject;

import dagger.MembersInjector;

public final class StateFragmentMembersInjector implements MembersInjector<StateFragment> {
  @Inject
  DeviceStateModel deviceStateModel;

  @Override
  public void injectMembers(@NonNull StateFragment instance) {
    // When this injector's own field is still null, the fragment's field is left as it was rather
    // than overwritten with null.
    if (deviceStateModel != null)
    {
      injectDeviceStateModel(instance, deviceStateModel);
    }
  }

  /**
   * Static so it can be called without an injector instance; it writes the field directly, so that
   * field must be public.
   */
  public static void injectDeviceStateModel(StateFragment instance,
      DeviceStateModel deviceStateModel) {
    instance.deviceStateModel = deviceStateModel;
  }
}
