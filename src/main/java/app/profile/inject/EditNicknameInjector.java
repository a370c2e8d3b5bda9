/*
 * Declares one method that takes an EditNicknameActivity for member injection.
 */
package app.profile.inject;

import com.valrevo.user.profile.EditNicknameActivity;

public interface EditNicknameInjector {
    void injectEditNicknameActivity(EditNicknameActivity editNicknameActivity);
}
