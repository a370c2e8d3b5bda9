package app.persondata.di;

import androidx.lifecycle.ViewModel;

import com.valrevo.persondata.BodyHeightViewModel;

import dagger.Binds;

@dagger.Module
public abstract class BodyHeightViewModelModule {
  private BodyHeightViewModelModule() {
  }

  /**
   * Binds BodyHeightViewModel, not HeightViewModel; the two are separate bindings.
   */
  @Binds
  public abstract ViewModel bindBodyHeightViewModel(BodyHeightViewModel target);
}
