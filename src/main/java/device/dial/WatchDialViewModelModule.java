package device.dial;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.dial.WatchDialViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class WatchDialViewModelModule {
  /**
   * Hands out WatchDialViewModel wherever this component needs a ViewModel.
   */
  @Binds
  public abstract ViewModel bindViewModel(WatchDialViewModel viewModel);

  private WatchDialViewModelModule() {
  }
}
