/*
 * Binds ConnectGoogleFitViewModel into a map of ViewModels keyed by its class-name string.
 */
package app.googlefit.inject;

import androidx.lifecycle.ViewModel;

import com.valrevo.googlefit.ConnectGoogleFitViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;
import dagger.Module;

@Module
public abstract class ConnectGoogleFitViewModelModule {
  private ConnectGoogleFitViewModelModule() {
  }

  @Binds
  @IntoMap
  @StringKey("com.valrevo.googlefit.ConnectGoogleFitViewModel")
  public abstract ViewModel bindViewModel(ConnectGoogleFitViewModel connectGoogleFitViewModel);
}
