/*
 * Dagger module that places SportRecordViewModel into the component's ViewModel map.
 */
package app.inject.sportrecord;

import androidx.lifecycle.ViewModel;

import com.valrevo.sport.record.detail.SportRecordViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public abstract class SportRecordViewModelModule {
  private SportRecordViewModelModule() {
  }

  @Binds
  @IntoMap
  @StringKey("com.valrevo.sport.record.detail.SportRecordViewModel")
  public abstract ViewModel bindViewModel(SportRecordViewModel vm);
}
