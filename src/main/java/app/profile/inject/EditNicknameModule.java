/*
 * Dagger module supplying the EditNicknameViewModel class name as an injectable String.
 */
package app.profile.inject;

import dagger.Provides;

@dagger.Module
public final class EditNicknameModule {

    private EditNicknameModule() {
    }

    @Provides
    public static String provideEditNicknameViewModelName() {
        // Must stay identical to the StringKey in EditNicknameBindingModule.
        return "com.valrevo.user.profile.EditNicknameViewModel";
    }
}
