/*
 * Dagger module that places SetTargetViewModel into the component's ViewModel map.
 */
package app.inject.target;

import androidx.lifecycle.ViewModel;

import com.valrevo.sport.target.SetTargetViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public abstract class SetTargetViewModelModule {
  private SetTargetViewModelModule() {
  }

  @Binds
  @IntoMap
  @StringKey("com.valrevo.sport.target.SetTargetViewModel")
  public abstract ViewModel bindViewModel(SetTargetViewModel vm);
}
