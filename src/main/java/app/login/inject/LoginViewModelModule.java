/*
 * Binds LoginViewModel into the map of ViewModels keyed by class-name string.
 */
package app.login.inject;

import androidx.lifecycle.ViewModel;

import com.valrevo.login.LoginViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;
import dagger.Module;

@Module
public abstract class LoginViewModelModule {
  private LoginViewModelModule() {
  }

  @Binds
  @IntoMap
  @StringKey("com.valrevo.login.LoginViewModel")
  public abstract ViewModel bindViewModel(LoginViewModel loginViewModel);
}
