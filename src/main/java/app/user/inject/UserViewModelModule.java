/*
 * Dagger module supplying the UserViewModel class name as an injectable String.
 */
package app.user.inject;

import dagger.Provides;

@dagger.Module
public final class UserViewModelModule {

    private UserViewModelModule() {
    }

    @Provides
    public static String provideUserViewModelName() {
        return "com.valrevo.user.UserViewModel";
    }
}
