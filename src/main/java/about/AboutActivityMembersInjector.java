/*
 * Sets AboutActivity's deviceStateModel field. injectMembers asks the provider for a value on each
 * call and passes it to the static injectDeviceStateModel, which does the assignment.
 */
package about;

import com.valrevo.device.DeviceStateModel;
import com.valrevo.device.about.AboutActivity;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AboutActivityMembersInjector implements MembersInjector<AboutActivity> {
    private final Provider<DeviceStateModel> deviceStateModelProvider;

    public AboutActivityMembersInjector(Provider<DeviceStateModel> deviceStateModelProvider) {
        this.deviceStateModelProvider = deviceStateModelProvider;
    }

    @Override
    public void injectMembers(AboutActivity instance) {
        injectDeviceStateModel(instance, deviceStateModelProvider.get());
    }

    public static void injectDeviceStateModel(AboutActivity instance,
                                               DeviceStateModel deviceStateModel) {
        // The field is written from another package, so it has to stay public for this line to
        // compile.
        instance.deviceStateModel = deviceStateModel;
    }
}
