package app.persondata.di;

import androidx.lifecycle.ViewModel;

import com.valrevo.persondata.HeightViewModel;

import dagger.Binds;

@dagger.Module
public abstract class HeightViewModelModule {
  private HeightViewModelModule() {
  }

  /**
   * Binds HeightViewModel; separate from the BodyHeightViewModel binding.
   */
  @Binds
  public abstract ViewModel bindHeightViewModel(HeightViewModel target);
}
