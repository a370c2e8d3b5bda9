package app.persondata.di;

import androidx.lifecycle.ViewModel;

import com.valrevo.persondata.BirthdayViewModel;

import dagger.Binds;

@dagger.Module
public abstract class BirthdayViewModelModule {
  private BirthdayViewModelModule() {
  }

  @Binds
  public abstract ViewModel bindBirthdayViewModel(BirthdayViewModel target);
}
