package app.bind.search;

import androidx.lifecycle.ViewModel;

import com.valrevo.bind.search.SearchDeviceViewModel;

import dagger.Binds;

@dagger.Module
public abstract class SearchDeviceViewModelBindingModule {

  private SearchDeviceViewModelBindingModule() {
  }

  /**
   * Exposes SearchDeviceViewModel as ViewModel; the method is abstract, so the module is never
   * instantiated.
   */
  @Binds
  public abstract ViewModel bindViewModel(SearchDeviceViewModel viewModel);
}
