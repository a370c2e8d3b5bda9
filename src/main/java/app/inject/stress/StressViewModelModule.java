/*
 * Dagger module that places StressViewModel into the component's ViewModel map.
 */
package app.inject.stress;

import androidx.lifecycle.ViewModel;

import com.valrevo.stress.StressViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;
import dagger.Module;

@Module
public abstract class StressViewModelModule {
  private StressViewModelModule() {
  }

  @Binds
  @IntoMap
  @StringKey("com.valrevo.stress.StressViewModel")
  public abstract ViewModel bindViewModel(StressViewModel vm);
}
