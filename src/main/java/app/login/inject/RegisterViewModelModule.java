/*
 * Binds RegisterViewModel into the map of ViewModels keyed by class-name string.
 */
package app.login.inject;

import androidx.lifecycle.ViewModel;

import com.valrevo.login.RegisterViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;
import dagger.Module;

@Module
public abstract class RegisterViewModelModule {
  private RegisterViewModelModule() {
  }

  @Binds
  @IntoMap
  @StringKey("com.valrevo.login.RegisterViewModel")
  public abstract ViewModel bindViewModel(RegisterViewModel registerViewModel);
}
