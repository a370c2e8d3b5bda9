package app.user.inject;

import com.valrevo.device.DeviceStateModel;
import com.valrevo.user.UserFragment;

import dagger.MembersInjector;

public final class UserFragmentMembersInjector implements MembersInjector<UserFragment> {

    /**
     * Writes the field directly, so deviceStateModel must stay non-private; a null argument is
     * stored as is.
     */
    public static void injectDeviceStateModel(final UserFragment userFragment,
                                              final DeviceStateModel deviceStateModel) {
        userFragment.deviceStateModel = deviceStateModel;
    }
}
