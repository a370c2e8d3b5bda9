/*
 * Dagger module supplying the ProfileViewModel class name string, matching ProfileBindingModule's
 * map key.
 */
package app.profile.inject;

import dagger.Provides;

@dagger.Module
public final class ProfileModule {

    private ProfileModule() {
    }

    @Provides
    public static String provideProfileViewModelName() {
        return "com.valrevo.user.profile.ProfileViewModel";
    }
}
