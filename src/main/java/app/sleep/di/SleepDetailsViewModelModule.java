package app.sleep.di;

import androidx.lifecycle.ViewModel;

import com.valrevo.sleep.SleepDetailsViewModel;

import dagger.Binds;

@dagger.Module
public abstract class SleepDetailsViewModelModule {
  private SleepDetailsViewModelModule() {
  }

  @Binds
  public abstract ViewModel bindSleepDetailsViewModel(SleepDetailsViewModel target);
}
