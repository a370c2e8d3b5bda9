package app.profile.inject;

import javax.inject.Provider;

import app.inject.support.OooO0o_2;

/**
 * Stateless provider; each get() just delegates to the static resolveName().
 */
public final class ProfileViewModelNameProvider implements Provider {
    @Override
    public String get() {
        return resolveName();
    }

    public static String resolveName() {
        return OooO0o_2.OooO0Oo(ProfileModule.provideProfileViewModelName());
    }
}
