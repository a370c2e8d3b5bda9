package app.persondata.di;

import androidx.lifecycle.ViewModel;

import com.valrevo.persondata.WeighttViewModel;

import dagger.Binds;

@dagger.Module
public abstract class WeightViewModelModule {
  private WeightViewModelModule() {
  }

  /**
   * Target class is WeighttViewModel with double t, unlike this module's name.
   */
  @Binds
  public abstract ViewModel bindWeightViewModel(WeighttViewModel target);
}
