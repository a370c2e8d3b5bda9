package app.inject.sportrecord;

import androidx.lifecycle.ViewModel;

import com.valrevo.sport.record.detail.SportRecordViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SportRecordViewModelModule {
  private SportRecordViewModelModule() {
  }

  /**
   * Lets Dagger supply SportRecordViewModel wherever this module's ViewModel binding is requested.
   */
  @Binds
  public abstract ViewModel bindViewModel(SportRecordViewModel vm);
}
