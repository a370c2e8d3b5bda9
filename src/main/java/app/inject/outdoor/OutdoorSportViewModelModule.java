/*
 * Dagger module that places OutdoorSportViewModel into the component's ViewModel map.
 */
package app.inject.outdoor;

import androidx.lifecycle.ViewModel;

import com.valrevo.sport.outdoor.OutdoorSportViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public abstract class OutdoorSportViewModelModule {
  private OutdoorSportViewModelModule() {
  }

  @Binds
  @IntoMap
  @StringKey("com.valrevo.sport.outdoor.OutdoorSportViewModel")
  public abstract ViewModel bindViewModel(OutdoorSportViewModel vm);
}
