/*
 * Provider that returns the EditNicknameViewModel name from EditNicknameModule after a not-null
 * check; get simply delegates to the static resolveName.
 */
package app.profile.inject;

import javax.inject.Provider;

import app.inject.support.Preconditions;

public final class EditNicknameViewModelNameProvider implements Provider {
    @Override
    public String get() {
        return resolveName();
    }

    public static String resolveName() {
        return Preconditions.checkNotNullProvided(EditNicknameModule.provideEditNicknameViewModelName());
    }
}
