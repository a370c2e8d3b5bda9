package device.dial;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.dial.DialListViewModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class DialListViewModelModule {
  /**
   * Hands out DialListViewModel wherever this component needs a ViewModel.
   */
  @Binds
  public abstract ViewModel bindViewModel(DialListViewModel viewModel);

  private DialListViewModelModule() {
  }
}
