package app.inject.state;

import androidx.lifecycle.ViewModel;

import com.valrevo.state.detail.HealthDetailViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/** The view model of a detail screen's period tab (and of the steps, heart-rate and SpO2 screens). */
@Module
public abstract class HealthDetailViewModelModule {
  private HealthDetailViewModelModule() {
  }

  @Binds
  @IntoMap
  @StringKey("com.valrevo.state.detail.HealthDetailViewModel")
  public abstract ViewModel bindViewModel(HealthDetailViewModel vm);
}
