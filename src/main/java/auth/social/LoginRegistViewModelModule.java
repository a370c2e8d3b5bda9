package auth.social;

import androidx.lifecycle.ViewModel;

import com.valrevo.loginregist.LoginRegistViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LoginRegistViewModelModule {

    private LoginRegistViewModelModule() {
    }

    /**
     * Exposes LoginRegistViewModel as a ViewModel. It has no body, so the module is never
     * instantiated.
     */
    @Binds
    public abstract ViewModel bindViewModel(LoginRegistViewModel viewModel);
}
