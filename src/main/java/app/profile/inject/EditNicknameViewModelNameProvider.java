package app.profile.inject;

import javax.inject.Provider;

import app.inject.support.OooO0o_2;

/**
 * Static resolveName() lets callers get the name without a Provider instance.
 */
public final class EditNicknameViewModelNameProvider implements Provider {
    @Override
    public String get() {
        return resolveName();
    }

    public static String resolveName() {
        return OooO0o_2.OooO0Oo(EditNicknameModule.provideEditNicknameViewModelName());
    }
}
