/*
 * Dagger module that puts SearchDeviceViewModel into a multibound Map<String, ViewModel>, reusing
 * that class's own binding through @Binds.
 */
package app.bind.search;

import androidx.lifecycle.ViewModel;

import com.valrevo.bind.search.SearchDeviceViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract class SearchDeviceViewModelBindingModule {

  private SearchDeviceViewModelBindingModule() {
  }

  @Binds
  @IntoMap
  @StringKey("com.valrevo.bind.search.SearchDeviceViewModel")
  public abstract ViewModel bindViewModel(SearchDeviceViewModel viewModel);
}
