/*
 * Dagger module that adds EditNicknameViewModel to a String-keyed map of ViewModel bindings, with
 * a private constructor so the class itself is never instantiated.
 */
package app.profile.inject;

import androidx.lifecycle.ViewModel;

import com.valrevo.user.profile.EditNicknameViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract class EditNicknameBindingModule {

    private EditNicknameBindingModule() {
    }

    /**
     * The map key equals the name EditNicknameModule provides, and Dagger rejects a second binding
     * under the same key.
     */
    @Binds
    @IntoMap
    @StringKey("com.valrevo.user.profile.EditNicknameViewModel")
    public abstract ViewModel bindViewModel(final EditNicknameViewModel editNicknameViewModel);
}
