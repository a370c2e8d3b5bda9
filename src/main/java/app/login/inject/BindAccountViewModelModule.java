/*
 * Binds BindAccountViewModel into the map of ViewModels keyed by class-name string.
 */
package app.login.inject;

import androidx.lifecycle.ViewModel;

import com.valrevo.login.BindAccountViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;
import dagger.Module;

@Module
public abstract class BindAccountViewModelModule {
  private BindAccountViewModelModule() {
  }

  @Binds
  @IntoMap
  @StringKey("com.valrevo.login.BindAccountViewModel")
  public abstract ViewModel bindViewModel(BindAccountViewModel bindAccountViewModel);
}
