/*
 * Adds LoginRegistViewModel to Dagger's String-keyed ViewModel map, so a lookup by that class name
 * yields this view model.
 */
package auth.social;

import androidx.lifecycle.ViewModel;

import com.valrevo.loginregist.LoginRegistViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;
import dagger.Module;

@Module
public abstract class LoginRegistViewModelModule {

    private LoginRegistViewModelModule() {
    }

    /**
     * The key must equal the string from LoginRegistViewModelKeyModule, or lookups by that key
     * find no entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.valrevo.loginregist.LoginRegistViewModel")
    public abstract ViewModel bindViewModel(LoginRegistViewModel viewModel);
}
