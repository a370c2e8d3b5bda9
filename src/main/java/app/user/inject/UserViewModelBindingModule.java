package app.user.inject;

import androidx.lifecycle.ViewModel;

import com.valrevo.user.UserViewModel;

import dagger.Binds;

@dagger.Module
public abstract class UserViewModelBindingModule {

    private UserViewModelBindingModule() {
    }

    /**
     * Lets UserViewModel be supplied wherever a plain ViewModel is requested.
     */
    @Binds
    public abstract ViewModel bindViewModel(final UserViewModel userViewModel);
}
