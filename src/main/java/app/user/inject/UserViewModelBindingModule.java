/*
 * Dagger module that adds UserViewModel to a String-keyed ViewModel map under its class name, the
 * same string UserViewModelModule provides.
 */
package app.user.inject;

import androidx.lifecycle.ViewModel;

import com.valrevo.user.UserViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract class UserViewModelBindingModule {

    private UserViewModelBindingModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.valrevo.user.UserViewModel")
    public abstract ViewModel bindViewModel(final UserViewModel userViewModel);
}
