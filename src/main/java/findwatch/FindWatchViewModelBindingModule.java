package findwatch;

import androidx.lifecycle.ViewModel;

import com.valrevo.device.findwatch.FindWatchViewModel;

import dagger.Binds;

@dagger.Module
public abstract class FindWatchViewModelBindingModule {
  private FindWatchViewModelBindingModule() {}

  @Binds
  public abstract ViewModel bindViewModel(FindWatchViewModel viewModel);
}
