/*
 * Sets UserFragment's deviceStateModel field: the constructor keeps a provider, and injectMembers
 * pulls an instance and hands it to the static setter, which any caller can also use directly.
 */
package app.user.inject;

import com.valrevo.device.DeviceStateModel;
import com.valrevo.user.UserFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserFragmentMembersInjector implements MembersInjector<UserFragment> {
    private final Provider<DeviceStateModel> deviceStateModelProvider;

    public UserFragmentMembersInjector(Provider<DeviceStateModel> deviceStateModelProvider) {
        this.deviceStateModelProvider = deviceStateModelProvider;
    }

    @Override
    public void injectMembers(UserFragment instance) {
        // Calls get on each injection, so whether fragments share one DeviceStateModel depends on
        // the provider's scope.
        injectDeviceStateModel(instance, deviceStateModelProvider.get());
    }

    public static void injectDeviceStateModel(final UserFragment userFragment,
                                              final DeviceStateModel deviceStateModel) {
        userFragment.deviceStateModel = deviceStateModel;
    }
}
