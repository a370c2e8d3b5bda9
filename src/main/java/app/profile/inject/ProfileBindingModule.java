package app.profile.inject;

import androidx.lifecycle.ViewModel;

import com.valrevo.user.profile.ProfileViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Dagger module that adds ProfileViewModel to a String-keyed ViewModel map, using the same
 * class-name string that ProfileModule provides as its key.
 */
@dagger.Module
public abstract class ProfileBindingModule {

    private ProfileBindingModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.valrevo.user.profile.ProfileViewModel")
    public abstract ViewModel bindViewModel(final ProfileViewModel profileViewModel);
}
