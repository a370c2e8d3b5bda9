package app.inject.stress;

import androidx.lifecycle.ViewModel;

import com.valrevo.stress.StressViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StressViewModelModule {
  private StressViewModelModule() {
  }

  /**
   * Lets Dagger supply StressViewModel wherever this module's ViewModel binding is requested.
   */
  @Binds
  public abstract ViewModel bindViewModel(StressViewModel vm);
}
