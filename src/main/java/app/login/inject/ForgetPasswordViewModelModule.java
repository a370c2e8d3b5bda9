/*
 * Binds ForgetPasswordViewModel into the map of ViewModels keyed by class-name string.
 */
package app.login.inject;

import androidx.lifecycle.ViewModel;

import com.valrevo.login.ForgetPasswordViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;
import dagger.Module;

@Module
public abstract class ForgetPasswordViewModelModule {
  private ForgetPasswordViewModelModule() {
  }

  @Binds
  @IntoMap
  @StringKey("com.valrevo.login.ForgetPasswordViewModel")
  public abstract ViewModel bindViewModel(ForgetPasswordViewModel forgetPasswordViewModel);
}
