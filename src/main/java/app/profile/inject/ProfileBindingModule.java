package app.profile.inject;

import androidx.lifecycle.ViewModel;

import com.valrevo.user.profile.ProfileViewModel;

import dagger.Binds;

@dagger.Module
public abstract class ProfileBindingModule {

    private ProfileBindingModule() {
    }

    /**
     * Binds ProfileViewModel to ViewModel; the private constructor blocks instantiation.
     */
    @Binds
    public abstract ViewModel bindViewModel(final ProfileViewModel profileViewModel);
}
