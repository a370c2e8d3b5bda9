/*
 * Dagger module that places StateViewModel into the component's ViewModel map.
 */
package app.inject.state;

import androidx.lifecycle.ViewModel;

import com.valrevo.state.StateViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;
import dagger.Module;

@Module
public abstract class StateViewModelModule {
  private StateViewModelModule() {
  }

  @Binds
  @IntoMap
  @StringKey("com.valrevo.state.StateViewModel")
  public abstract ViewModel bindViewModel(StateViewModel vm);
}
